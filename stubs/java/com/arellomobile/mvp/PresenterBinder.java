// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

/**
 * Lists the presenter fields of a view class; X$$PresentersBinder extends it for the class X.
 */
public abstract class PresenterBinder<PresentersContainer> {
    public abstract List<PresenterField<PresentersContainer>> getPresenterFields();
}
