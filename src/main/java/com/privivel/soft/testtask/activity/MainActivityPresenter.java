/*
 * Presenter that switches between the add and list screens through a Cicerone Router, and skips
 * navigation when the requested screen is already on top. It reads the current screen from the
 * name of the top FragmentManager back-stack entry, so it relies on those entry names matching the
 * Screens keys.
 */
package com.privivel.soft.testtask.activity;

import android.support.v4.app.FragmentManager;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.privivel.soft.testtask.cicerone.Screens;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class MainActivityPresenter extends MvpPresenter<MainActivityView> {

    private FragmentManager mFragmentManager;
    private Router mRouter;

    public MainActivityPresenter(Router router, FragmentManager fragmentManager) {
        mRouter = router;
        mFragmentManager = fragmentManager;
    }

    /**
     * Returns to the root of the chain, then opens the add screen on it.
     */
    public void loadStartFragment() {
        mRouter.newScreenChain(Screens.ADD_FRAGMENT);
    }

    public void showAddFragment() {
        if (!isActive(Screens.ADD_FRAGMENT)) {
            mRouter.navigateTo(Screens.ADD_FRAGMENT);
        }
    }

    /**
     * Example: with "ListFragment" as the top entry, isActive(LIST_FRAGMENT) is true and this does
     * nothing.
     */
    public void showListFragment() {
        if (!isActive(Screens.LIST_FRAGMENT)) {
            mRouter.navigateTo(Screens.LIST_FRAGMENT);
        }
    }

    private boolean isActive(String screenKey) {
        return screenKey.equals(getCurrentScreen());
    }

    /**
     * Returns "" when the back stack is empty, which matches neither key, so both show methods
     * navigate.
     */
    private String getCurrentScreen() {
        return mFragmentManager.getBackStackEntryCount() > 0
                ?
                mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1)
                        .getName()
                :
                "";
    }
}
