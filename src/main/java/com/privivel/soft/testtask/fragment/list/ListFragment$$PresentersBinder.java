/*
 * Tells the MVP library that ListFragment has one presenter field, mPresenter, and how to create a
 * presenter for it and assign it back.
 */
package com.privivel.soft.testtask.fragment.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ListFragment$$PresentersBinder extends PresenterBinder<ListFragment> {
  @Override
  public List<PresenterField<ListFragment>> getPresenterFields() {
    List<PresenterField<ListFragment>> list = new ArrayList<PresenterField<ListFragment>>();
    list.add(new mPresenterBinder());
    return list;
  }

  public class mPresenterBinder extends PresenterField<ListFragment> {
    public mPresenterBinder() {
      super("mPresenter", PresenterType.LOCAL, null, ListFragmentPresenter.class);
    }

    @Override
    public void bind(ListFragment target, MvpPresenter presenter) {
      // The cast holds because this field is registered with ListFragmentPresenter as its
      // presenter class.
      target.mPresenter = (ListFragmentPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ListFragment target) {
      // Creation is delegated to the fragment's own providePresenter, so the presenter receives
      // the fragment's injected router and Realm service.
      return target.providePresenter();
    }
  }
}
