/*
 * Tells the com.arellomobile.mvp library how to fill AddFragment's mPresenter field.
 * getPresenterFields returns one PresenterField that describes it as a LOCAL presenter of type
 * AddFragmentPresenter with no tag. The library obtains the instance through providePresenter,
 * which delegates to AddFragment.providePresenter, and then passes it to bind, which casts it and
 * stores it in the package-visible field.
 */
package com.privivel.soft.testtask.fragment.add;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddFragment$$PresentersBinder extends PresenterBinder<AddFragment> {
    @Override
    public List<PresenterField<AddFragment>> getPresenterFields() {
        List<PresenterField<AddFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<AddFragment> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, AddFragmentPresenter.class);
        }

        @Override
        public void bind(AddFragment target, MvpPresenter presenter) {
            target.mPresenter = (AddFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddFragment target) {
            return target.providePresenter();
        }
    }
}
