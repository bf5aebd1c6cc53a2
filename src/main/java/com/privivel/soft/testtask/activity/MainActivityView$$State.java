/*
 * Moxy view state for MainActivityView. Each view method wraps the call in a command, records it
 * in the command queue, forwards it to every attached view, then marks it applied. The queue lets
 * views that attach later receive the recorded calls.
 */
package com.privivel.soft.testtask.activity;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class MainActivityView$$State extends MvpViewState<MainActivityView> implements MainActivityView {

  @Override
  public void onMenuAddClick() {
    OnMenuAddClickCommand onMenuAddClickCommand = new OnMenuAddClickCommand();
    // Recorded before the empty-views check, so the call is kept even when no view is attached;
    // afterApply is then skipped.
    mViewCommands.beforeApply(onMenuAddClickCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainActivityView view : mViews) {
      view.onMenuAddClick();
    }

    mViewCommands.afterApply(onMenuAddClickCommand);
  }

  @Override
  public void onMenuListClick() {
    OnMenuListClickCommand onMenuListClickCommand = new OnMenuListClickCommand();
    mViewCommands.beforeApply(onMenuListClickCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainActivityView view : mViews) {
      view.onMenuListClick();
    }

    mViewCommands.afterApply(onMenuListClickCommand);
  }

  /**
   * Replays onMenuAddClick; AddToEndStrategy appends it to the queue rather than replacing earlier
   * commands.
   */
  public class OnMenuAddClickCommand extends ViewCommand<MainActivityView> {
    OnMenuAddClickCommand() {
      super("onMenuAddClick", AddToEndStrategy.class);
    }

    @Override
    public void apply(MainActivityView mvpView) {
      mvpView.onMenuAddClick();
    }
  }

  public class OnMenuListClickCommand extends ViewCommand<MainActivityView> {
    OnMenuListClickCommand() {
      super("onMenuListClick", AddToEndStrategy.class);
    }

    @Override
    public void apply(MainActivityView mvpView) {
      mvpView.onMenuListClick();
    }
  }
}
