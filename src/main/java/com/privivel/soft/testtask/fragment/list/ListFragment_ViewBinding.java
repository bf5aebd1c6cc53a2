/*
 * Binds ListFragment's container, toolbar back button, title and RecyclerView from the inflated
 * layout, and sends clicks on the back button to backClick. unbind nulls those fields and detaches
 * the listener.
 */
package com.privivel.soft.testtask.fragment.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.soft.testtask.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  private View view2131230821;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a wrong view type
   * throws here.
   */
  @UiThread
  public ListFragment_ViewBinding(final ListFragment target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    // The same view serves as the field mToolbarBack and as the trigger for backClick. Lookup
    // fails if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'mToolbarBack' and method 'backClick'");
    target.mToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'mToolbarBack'", ImageView.class);
    view2131230821 = view;
    // Debounced: clicks that arrive before the previous click's posted re-enable step runs are
    // dropped, so a double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    // Each binding can be unbound only once. onDestroyView calls unbind on every view teardown,
    // and onCreateView makes a new binding each time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the back button's reference to the fragment.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
  }
}
