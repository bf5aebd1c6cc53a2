// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Makes the view state of a presenter; P$$ViewStateProvider extends it for the presenter P.
 */
public abstract class ViewStateProvider {
    public abstract MvpViewState<? extends MvpView> getViewState();
}
