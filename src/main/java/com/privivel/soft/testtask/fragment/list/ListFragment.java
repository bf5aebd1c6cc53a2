/*
 * Shows the stored days in a scrolling list with a toolbar title and a back button. Dependencies
 * are injected in onCreate and the presenter is built from them. The presenter supplies the list
 * data once, when the fragment is created, and the adapter holding that data outlives each view.
 * Back, toolbar-back and a right swipe on the list all go through the presenter, which navigates
 * away.
 */
package com.privivel.soft.testtask.fragment.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.privivel.soft.testtask.App;
import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.fragment.BackListener;
import com.privivel.soft.testtask.fragment.OnSwipeTouchListener;
import com.privivel.soft.testtask.fragment.list.adapter.DaysAdapter;
import com.privivel.soft.testtask.realm.RealmService;

import javax.inject.Inject;

public class ListFragment extends MvpAppCompatFragment implements BackListener, ListFragmentView {

  @InjectPresenter
  ListFragmentPresenter mPresenter;

  @Inject
  AppRouter mRouter;

  @Inject
  RealmService mRealmService;

  @BindView(R.id.ll_container)
  LinearLayout mContainer;

  @BindView(R.id.iv_toolbar_back)
  ImageView mToolbarBack;

  @BindView(R.id.tv_toolbar_title)
  TextView mToolbarTitle;

  @BindView(R.id.rv_days)
  RecyclerView mRecyclerView;

  private DaysAdapter mAdapter;

  private Unbinder mUnbinder;

  /**
   * Called by the MVP library to build mPresenter, so mRouter and mRealmService must already be
   * injected by then.
   */
  @ProvidePresenter
  ListFragmentPresenter providePresenter() {
    return new ListFragmentPresenter(mRouter, mRealmService);
  }

  public static ListFragment newInstance() {
    return new ListFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection must come before super.onCreate, because the MVP base class creates the presenter
    // there through providePresenter.
    App.getAppComponent(getContext()).inject(this);
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so that mPresenter is set. Days are loaded once per fragment
    // instance, not each time the view is created.
    mAdapter = new DaysAdapter(mPresenter.loadDays());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_list, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    mToolbarTitle.setText(getString(R.string.title_list));
    // A right swipe on the list acts like the back button.
    mRecyclerView.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
      @Override
      public void onSwipeRight() {
        mPresenter.onBackPressed();
      }
    });
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Lets go of the views while the fragment waits on the back stack; the kept adapter too.
    mRecyclerView.setAdapter(null);
    mUnbinder.unbind();
  }

  @OnClick(R.id.iv_toolbar_back)
  public void backClick() {
    onBackPressed();
  }

  /**
   * Always returns true, reporting the press as handled here. Navigation itself is left to the
   * presenter.
   */
  @Override
  public boolean onBackPressed() {
    mPresenter.onBackPressed();
    return true;
  }
}
