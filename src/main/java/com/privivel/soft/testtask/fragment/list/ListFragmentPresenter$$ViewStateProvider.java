/*
 * Supplies the MVP library with a fresh ListFragmentView$$State object to serve as the presenter's
 * view state.
 */
package com.privivel.soft.testtask.fragment.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ListFragmentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ListFragmentView$$State();
  }
}
