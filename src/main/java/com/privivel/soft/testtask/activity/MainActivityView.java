/*
 * View contract with two menu-click callbacks, routed through its Moxy view state.
 */
package com.privivel.soft.testtask.activity;

import com.arellomobile.mvp.MvpView;

public interface MainActivityView extends MvpView {
    void onMenuAddClick();

    void onMenuListClick();
}
