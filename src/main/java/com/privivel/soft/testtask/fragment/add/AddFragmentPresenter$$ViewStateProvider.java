/*
 * Supplies a new AddFragmentView$$State each time getViewState() is called, so every call yields
 * its own command queue.
 */
package com.privivel.soft.testtask.fragment.add;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Viewstate generator target of {@link AddFragmentPresenter}
 */
public class AddFragmentPresenter$$ViewStateProvider extends ViewStateProvider
{

	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new AddFragmentView$$State();
	}
}
