/*
 * Stands in for the attached AddFragmentView. Each view call from the presenter is wrapped in a
 * command object, recorded in mViewCommands, then forwarded to every view in mViews. The command
 * classes at the end keep the call's arguments, so the same call can be made again on a view that
 * attaches later. Each command pairs a tag with the strategy class named on the matching interface
 * method, and that strategy decides whether the command stays queued for replay.
 */
package com.privivel.soft.testtask.fragment.add;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Viewstate class for {@link AddFragmentView}
 */
public class AddFragmentView$$State extends MvpViewState<AddFragmentView> implements AddFragmentView
{

	@Override
	public void setImage(Bitmap bitmap)
	{
		// Built before the view check, so the bitmap is captured even while no view is attached.
		SetImageCommand setImageCommand = new SetImageCommand(bitmap);
		// beforeApply runs ahead of the early return below, so a call made while mViews is null or
		// empty is still recorded and reaches the next view that attaches.
		mViewCommands.beforeApply(setImageCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.setImage(bitmap);
		}

		// Reached only after every view got the call; with no view attached it is skipped, leaving
		// the command as beforeApply recorded it.
		mViewCommands.afterApply(setImageCommand);
	}

	@Override
	public void setImage(Uri uri)
	{
		SetImage1Command setImage1Command = new SetImage1Command(uri);
		mViewCommands.beforeApply(setImage1Command);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.setImage(uri);
		}

		mViewCommands.afterApply(setImage1Command);
	}

	@Override
	public void setImage(Drawable drawable)
	{
		SetImage2Command setImage2Command = new SetImage2Command(drawable);
		mViewCommands.beforeApply(setImage2Command);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.setImage(drawable);
		}

		mViewCommands.afterApply(setImage2Command);
	}

	@Override
	public void setInfo(String info)
	{
		SetInfoCommand setInfoCommand = new SetInfoCommand(info);
		mViewCommands.beforeApply(setInfoCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.setInfo(info);
		}

		mViewCommands.afterApply(setInfoCommand);
	}

	@Override
	public void clearViews()
	{
		ClearViewsCommand clearViewsCommand = new ClearViewsCommand();
		// For this one-off command, afterApply is where its strategy drops it; skipping afterApply
		// when no view is attached keeps it queued, so it still runs once on the next view.
		mViewCommands.beforeApply(clearViewsCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.clearViews();
		}

		mViewCommands.afterApply(clearViewsCommand);
	}

	@Override
	public void showListFragment()
	{
		ShowListFragmentCommand showListFragmentCommand = new ShowListFragmentCommand();
		mViewCommands.beforeApply(showListFragmentCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.showListFragment();
		}

		mViewCommands.afterApply(showListFragmentCommand);
	}

	@Override
	public void lockUI()
	{
		// Locks and unlocks are both appended and never replace each other, so an attaching view
		// replays them in order and ends in the state of the last call: after loadImage's lockUI
		// then unlockUI, a new view is locked, then unlocked.
		LockUICommand lockUICommand = new LockUICommand();
		mViewCommands.beforeApply(lockUICommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.lockUI();
		}

		mViewCommands.afterApply(lockUICommand);
	}

	@Override
	public void unlockUI()
	{
		UnlockUICommand unlockUICommand = new UnlockUICommand();
		mViewCommands.beforeApply(unlockUICommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.unlockUI();
		}

		mViewCommands.afterApply(unlockUICommand);
	}

	@Override
	public void showProgress()
	{
		// save() sends showProgress and, 1200 ms later, hideProgress, so a view attaching within
		// that delay replays only showProgress and stays in that state until hideProgress arrives.
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		mViewCommands.beforeApply(showProgressCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.showProgress();
		}

		mViewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void hideProgress()
	{
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		mViewCommands.beforeApply(hideProgressCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for(AddFragmentView view : mViews)
		{
			view.hideProgress();
		}

		mViewCommands.afterApply(hideProgressCommand);
	}

	public class SetImageCommand extends ViewCommand<AddFragmentView>
	{
		/**
		 * Final, so a replayed call passes exactly the bitmap of the original call.
		 */
		public final Bitmap image;

		SetImageCommand(Bitmap bitmap)
		{
			// All three image overloads use the tag "setImage"; their classes differ only in the
			// argument type they hold and forward.
			super("setImage", AddToEndStrategy.class);
			image = bitmap;
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.setImage(image);
		}
	}

	/**
	 * The overloaded setImage needs a separate command class for each parameter type, hence the
	 * numbered name.
	 */
	public class SetImage1Command extends ViewCommand<AddFragmentView>
	{
		public final Uri uri;

		SetImage1Command(Uri uri)
		{
			super("setImage", AddToEndStrategy.class);
			this.uri = uri;
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.setImage(uri);
		}
	}

	public class SetImage2Command extends ViewCommand<AddFragmentView>
	{
		public final Drawable drawable;

		SetImage2Command(Drawable drawable)
		{
			super("setImage", AddToEndStrategy.class);
			this.drawable = drawable;
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.setImage(drawable);
		}
	}

	public class SetInfoCommand extends ViewCommand<AddFragmentView>
	{
		public final String info;

		SetInfoCommand(String info1)
		{
			super("setInfo", AddToEndStrategy.class);
			info = info1;
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.setInfo(info);
		}
	}

	public class ClearViewsCommand extends ViewCommand<AddFragmentView>
	{
		ClearViewsCommand()
		{
			// The tag is the method name, and the strategy matches the OneExecutionStateStrategy
			// annotation on clearViews in AddFragmentView.
			super("clearViews", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.clearViews();
		}
	}

	public class ShowListFragmentCommand extends ViewCommand<AddFragmentView>
	{
		ShowListFragmentCommand()
		{
			super("showListFragment", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.showListFragment();
		}
	}

	public class LockUICommand extends ViewCommand<AddFragmentView>
	{
		LockUICommand()
		{
			super("lockUI", AddToEndStrategy.class);
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.lockUI();
		}
	}

	public class UnlockUICommand extends ViewCommand<AddFragmentView>
	{
		UnlockUICommand()
		{
			super("unlockUI", AddToEndStrategy.class);
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.unlockUI();
		}
	}

	public class ShowProgressCommand extends ViewCommand<AddFragmentView>
	{
		ShowProgressCommand()
		{
			super("showProgress", AddToEndStrategy.class);
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.showProgress();
		}
	}

	public class HideProgressCommand extends ViewCommand<AddFragmentView>
	{
		HideProgressCommand()
		{
			// Like every command here, apply forwards to the view method of the same name, so a
			// replay reaches the view exactly as the original call would have.
			super("hideProgress", AddToEndStrategy.class);
		}

		@Override
		public void apply(AddFragmentView mvpView)
		{
			mvpView.hideProgress();
		}
	}
}
