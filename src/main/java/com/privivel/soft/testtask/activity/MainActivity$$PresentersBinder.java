/*
 * Tells the MVP library how MainActivity gets its presenter. getPresenterFields lists one field
 * binder. Its providePresenter asks the activity's @ProvidePresenter method for a new presenter,
 * and its bind writes that presenter into mPresenter.
 */
package com.privivel.soft.testtask.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the single presenter field mPresenter.
 */
public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {
  @Override
  public List<PresenterField<MainActivity>> getPresenterFields() {
    List<PresenterField<MainActivity>> list = new ArrayList<PresenterField<MainActivity>>();
    list.add(new mPresenterBinder());
    return list;
  }

  public class mPresenterBinder extends PresenterField<MainActivity> {
    public mPresenterBinder() {
      // Built by providePresenter, because MainActivityPresenter takes the router and the
      // fragment manager.
      super("mPresenter", PresenterType.LOCAL, null, MainActivityPresenter.class);
    }

    @Override
    public void bind(MainActivity target, MvpPresenter presenter) {
      // Writes the field directly, so mPresenter must stay non-private in MainActivity's package
      // and keep this type; a presenter of another class fails here with a ClassCastException.
      target.mPresenter = (MainActivityPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MainActivity target) {
      return target.providePresenter();
    }
  }
}
