/*
 * Supplies the Moxy view state for MainActivityPresenter; each getViewState call returns a fresh
 * MainActivityView$$State.
 */
package com.privivel.soft.testtask.activity;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainActivityPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MainActivityView$$State();
  }
}
