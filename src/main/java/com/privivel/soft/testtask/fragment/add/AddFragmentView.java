package com.privivel.soft.testtask.fragment.add;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Most commands use AddToEndStrategy: each call is appended to the state queue and replayed in
 * order when a view attaches, and none replaces an earlier one. clearViews and showListFragment
 * are one-off actions: they reach a view once and are not replayed.
 */
public interface AddFragmentView extends MvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void setImage(Bitmap bitmap);
    @StateStrategyType(AddToEndStrategy.class)
    void setImage(Uri uri);
    @StateStrategyType(AddToEndStrategy.class)
    void setImage(Drawable drawable);
    @StateStrategyType(AddToEndStrategy.class)
    void setInfo(String info);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void clearViews();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showListFragment();
    @StateStrategyType(AddToEndStrategy.class)
    void lockUI();
    @StateStrategyType(AddToEndStrategy.class)
    void unlockUI();
    @StateStrategyType(AddToEndStrategy.class)
    void showProgress();
    @StateStrategyType(AddToEndStrategy.class)
    void hideProgress();
}
