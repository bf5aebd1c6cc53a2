// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * A presenter talks to its views only through getViewState(), which queues each call for views
 * that attach later.
 */
public abstract class MvpPresenter<View extends MvpView> {
    private boolean mFirstLaunch = true;
    private MvpViewState<View> mViewState;

    @SuppressWarnings("unchecked")
    void setViewState(MvpViewState<? extends MvpView> viewState) {
        mViewState = (MvpViewState<View>) viewState;
    }

    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) mViewState;
    }

    /**
     * Throws when no view state is set, unlike Moxy, which then keeps the view itself.
     */
    public void attachView(View view) {
        mViewState.attachView(view);
        if (mFirstLaunch) {
            mFirstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        mViewState.detachView(view);
    }

    protected void onFirstViewAttach() {
    }

    public void onDestroy() {
    }
}
