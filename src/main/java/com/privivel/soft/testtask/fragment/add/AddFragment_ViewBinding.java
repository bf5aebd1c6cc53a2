/*
 * Wires the add screen's layout to an AddFragment. The constructor looks up each required view in
 * the source tree, stores it in the fragment's fields, and attaches click and editor-action
 * listeners that call the fragment's handler methods. unbind reverses this: it nulls the
 * fragment's view fields and detaches every listener the constructor attached, and it may run only
 * once per binding. Views that carry a listener are also kept in this class's own view fields, so
 * unbind can still reach them after the fragment's fields are cleared.
 */
package com.privivel.soft.testtask.fragment.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.soft.testtask.R;

public class AddFragment_ViewBinding implements Unbinder {
  private AddFragment target;

  /**
   * These view fields each hold a view that received a listener, and they stay non-null from the
   * constructor until unbind.
   */
  private View view2131230822;

  private View view2131230791;

  private View view2131230817;

  private View view2131230820;

  private View view2131230818;

  private View view2131230815;

  /**
   * Must run on the UI thread, since it touches views. If a required view is missing from source
   * or has the wrong type, the lookup throws, so the layout and the fragment's fields must agree.
   */
  @UiThread
  public AddFragment_ViewBinding(final AddFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mToolbarMenu field and the menuClick listener. The description
    // string appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'mToolbarMenu' and method 'menuClick'");
    target.mToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'mToolbarMenu'", ImageView.class);
    view2131230822 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its previously posted re-enable
    // step runs, so a fast double tap calls menuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mContainer'", ConstraintLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitle'", EditText.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mInfo'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.et_description, "field 'mDescription' and method 'onDescriptionEditorAction'");
    target.mDescription = Utils.castView(view, R.id.et_description, "field 'mDescription'", EditText.class);
    view2131230791 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded. The fragment's boolean result tells the EditText
        // whether the action was consumed.
        return target.onDescriptionEditorAction(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'mDownload' and method 'downloadPhoto'");
    target.mDownload = Utils.castView(view, R.id.iv_download, "field 'mDownload'", ImageView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shutter, "field 'mShutter' and method 'makePhoto'");
    target.mShutter = Utils.castView(view, R.id.iv_shutter, "field 'mShutter'", ImageView.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'mGallery' and method 'takeFromGallery'");
    target.mGallery = Utils.castView(view, R.id.iv_gallery, "field 'mGallery'", ImageView.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeFromGallery();
      }
    });
    target.mMainProgress = Utils.findRequiredViewAsType(source, R.id.pb_main_progress, "field 'mMainProgress'", ProgressBar.class);
    // iv_add has no field in the fragment. It is looked up only to attach the add listener, and it
    // is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFragment target = this.target;
    // A second unbind throws, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarMenu = null;
    target.mToolbarTitle = null;
    target.mContainer = null;
    target.mTitle = null;
    target.mInfo = null;
    target.mImage = null;
    target.mProgress = null;
    target.mDescription = null;
    target.mDownload = null;
    target.mShutter = null;
    target.mGallery = null;
    target.mMainProgress = null;

    // Each anonymous listener captures the fragment, so detaching them stops the views from
    // keeping the fragment reachable.
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    ((TextView) view2131230791).setOnEditorActionListener(null);
    view2131230791 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
