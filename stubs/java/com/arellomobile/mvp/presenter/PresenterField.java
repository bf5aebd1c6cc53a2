// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

/**
 * One presenter field of a view: how to build its presenter and how to set the field.
 */
public abstract class PresenterField<PresentersContainer> {
    private final Class<? extends MvpPresenter<?>> mPresenterClass;

    /**
     * Tag, type and id are dropped, unlike Moxy, which keeps them to find shared presenters.
     */
    public PresenterField(String tag, PresenterType presenterType, String presenterId,
                          Class<? extends MvpPresenter<?>> presenterClass) {
        mPresenterClass = presenterClass;
    }

    public abstract void bind(PresentersContainer container, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);

    public Class<? extends MvpPresenter<?>> getPresenterClass() {
        return mPresenterClass;
    }
}
