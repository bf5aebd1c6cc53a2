// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a view its presenters: it finds the checked-in X$$PresentersBinder of the view's class X,
 * builds each presenter with the view state of its P$$ViewStateProvider, binds it, and attaches,
 * detaches and destroys them with the view.
 */
public class MvpDelegate<Delegated> {
    private final Delegated mDelegated;
    private final List<MvpPresenter<? super MvpView>> mPresenters = new ArrayList<>();
    private boolean mAttached;

    public MvpDelegate(Delegated delegated) {
        mDelegated = delegated;
    }

    /**
     * Each delegate builds fresh presenters and reads no saved state. Moxy instead keeps
     * presenters in a store keyed by tag and restores them after recreation, so recreated views
     * here get new presenters.
     */
    @SuppressWarnings("unchecked")
    public void onCreate() {
        PresenterBinder<Delegated> binder = newInstance(mDelegated.getClass().getName() + "$$PresentersBinder");
        if (binder == null) {
            return;
        }
        for (PresenterField<Delegated> field : binder.getPresenterFields()) {
            MvpPresenter<? super MvpView> presenter = (MvpPresenter<? super MvpView>) field.providePresenter(mDelegated);
            ViewStateProvider provider = newInstance(field.getPresenterClass().getName() + "$$ViewStateProvider");
            presenter.setViewState(provider.getViewState());
            field.bind(mDelegated, presenter);
            mPresenters.add(presenter);
        }
    }

    public void onAttach() {
        if (mAttached) {
            return;
        }
        mAttached = true;
        for (MvpPresenter<? super MvpView> presenter : mPresenters) {
            presenter.attachView((MvpView) mDelegated);
        }
    }

    public void onDetach() {
        if (!mAttached) {
            return;
        }
        mAttached = false;
        for (MvpPresenter<? super MvpView> presenter : mPresenters) {
            presenter.detachView((MvpView) mDelegated);
        }
    }

    public void onDestroy() {
        onDetach();
        for (MvpPresenter<? super MvpView> presenter : mPresenters) {
            presenter.onDestroy();
        }
        mPresenters.clear();
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(String className) {
        try {
            return (T) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
