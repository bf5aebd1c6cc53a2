/*
 * Screen for composing an entry from a title, a description, an image and weather info. Every user
 * action goes to AddFragmentPresenter, and the fragment carries out the AddFragmentView commands
 * on its views. Dependencies are injected before super.onCreate, so the presenter factory can read
 * the router and Realm service. The camera output file is held by the presenter and travels
 * through the instance-state bundle. Views are bound with ButterKnife from onCreateView to
 * onDestroyView, and weather is requested on each view creation and again after the form is
 * cleared.
 */
package com.privivel.soft.testtask.fragment.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.privivel.soft.testtask.App;
import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.activity.MainActivity;
import com.privivel.soft.testtask.api.openweather.OpenWeatherAPI;
import com.privivel.soft.testtask.api.pixabay.PixabayAPI;
import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.fragment.BackListener;
import com.privivel.soft.testtask.fragment.OnSwipeTouchListener;
import com.privivel.soft.testtask.realm.RealmService;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

public class AddFragment extends MvpAppCompatFragment implements BackListener, AddFragmentView {

    /**
     * Request codes that onActivityResult uses to tell camera results from gallery picks, so the
     * two values must differ.
     */
    private static final int CAMERA_ACTION = 10;
    private static final int GALLERY_ACTION = 20;
    /**
     * Bundle key under which the presenter's camera output File is saved and restored.
     */
    private static final String OUTPUT = "output";

    @Inject
    AppRouter mRouter;

    @Inject
    RealmService mRealmService;

    @Inject
    @Named("pixabay")
    PixabayAPI mPixabay;

    @Inject
    @Named("openweather")
    OpenWeatherAPI mOpenWeather;

    @BindView(R.id.cl_container)
    ConstraintLayout mContainer;
    @BindView(R.id.iv_toolbar_menu)
    ImageView mToolbarMenu;
    @BindView(R.id.tv_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.et_title)
    EditText mTitle;
    @BindView(R.id.et_description)
    EditText mDescription;

    @BindView(R.id.iv_image)
    ImageView mImage;
    @BindView(R.id.iv_download)
    ImageView mDownload;
    @BindView(R.id.iv_shutter)
    ImageView mShutter;
    @BindView(R.id.iv_gallery)
    ImageView mGallery;
    @BindView(R.id.tv_info)
    TextView mInfo;
    @BindView(R.id.pb_progress)
    ProgressBar mProgress;
    @BindView(R.id.pb_main_progress)
    ProgressBar mMainProgress;

    private View mRootView;
    private Unbinder mUnbinder;

    @InjectPresenter
    AddFragmentPresenter mPresenter;

    /**
     * Passes the activity attached at presenter creation together with the injected router and
     * Realm service, which must already be set when the library calls this.
     */
    @ProvidePresenter
    AddFragmentPresenter providePresenter() {
        return new AddFragmentPresenter(getActivity(), mRouter, mRealmService);
    }

    public static AddFragment newInstance() {
        return new AddFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because that call lets the MVP library create
        // the presenter, and providePresenter reads mRouter and mRealmService.
        App.getAppComponent(getContext()).inject(this);
        super.onCreate(savedInstanceState);
        // A presenter made anew after the process died while the camera was open gets its target
        // back.
        if (savedInstanceState != null) {
            mPresenter.setOutput((File) savedInstanceState.getSerializable(OUTPUT));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The File is stored as a Serializable, matching the cast used when onCreate reads it
        // back.
        outState.putSerializable(OUTPUT, mPresenter.getOutput());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_add, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        mToolbarTitle.setText(getString(R.string.title_add));
        // clearViews destroys this drawing cache when the form is reset.
        mImage.buildDrawingCache(true);
        // Swipes are detected on the whole container. A left swipe opens the list through the
        // presenter.
        mContainer.setOnTouchListener(getSwipe());
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets go of the views while the fragment waits on the back stack.
        mUnbinder.unbind();
        mRootView = null;
    }

    @NonNull
    private View.OnTouchListener getSwipe() {
        return new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeLeft() {
                showListFragment();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Weather is requested each time the view is created, which includes coming back from the
        // back stack.
        mPresenter.loadWeather(mOpenWeather);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the camera or the picker
        // leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_ACTION) {
                mPresenter.cameraResult();
            } else if (requestCode == GALLERY_ACTION) {
                // Only the gallery path needs the returned Intent, which carries the Uri of the
                // picked image.
                mPresenter.galleryResult(data);
            }
        }
    }

    @OnClick(R.id.iv_toolbar_menu)
    public void menuClick() {
        ((MainActivity) getActivity()).openDrawer();
    }

    @OnEditorAction(R.id.et_description)
    protected boolean onDescriptionEditorAction(final int actionId) {
        // Hide the keyboard and move focus away when the done action is pressed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mPresenter.hideKeyboard(mDescription);
            mDescription.clearFocus();
            mInfo.requestFocus();
            return true;
        }
        // Other editor actions return false, so the EditText keeps its default handling for them.
        return false;
    }

    @OnClick(R.id.iv_download)
    public void downloadPhoto() {
        mPresenter.loadImage(mPixabay);
    }

    @OnClick(R.id.iv_shutter)
    public void makePhoto() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image to this Uri. cameraResult() is called without the
        // returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPresenter.createUri());
        startActivityForResult(intent, CAMERA_ACTION);
    }

    @OnClick(R.id.iv_gallery)
    public void takeFromGallery() {
        // Picks from the internal image store and restricts the chooser to image MIME types.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, GALLERY_ACTION);
    }

    @OnClick(R.id.iv_add)
    public void add() {
        // Title and description are read as plain strings at the moment of the click.
        mPresenter.save(mTitle.getText().toString(), mDescription.getText().toString());
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.onBackPressed();
        // The press always counts as handled, and navigation is left to the presenter.
        return true;
    }

    @Override
    public void setImage(Bitmap aBitmap) {
        mImage.setImageBitmap(aBitmap);
    }

    @Override
    public void setImage(Uri uri) {
        mImage.setImageURI(uri);
    }

    @Override
    public void setImage(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    @Override
    public void setInfo(String aInfo) {
        mInfo.setText(aInfo);
    }

    @Override
    public void clearViews() {
        // Resets the text fields to the empty_space string, removes every image source including
        // the drawing cache, then requests fresh weather for the next entry.
        mInfo.setText(getString(R.string.empty_space));
        mTitle.setText(getString(R.string.empty_space));
        mDescription.setText(getString(R.string.empty_space));
        mImage.destroyDrawingCache();
        mImage.setImageBitmap(null);
        mImage.setBackgroundResource(0);
        mImage.setImageResource(0);
        mPresenter.loadWeather(mOpenWeather);
    }

    @Override
    public void showListFragment() {
        mPresenter.showDaysList();
    }

    @Override
    public void lockUI() {
        // Only the three image-source buttons are disabled, so the title and description stay
        // editable while the small progress bar shows.
        lock(mDownload, mShutter, mGallery);
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void unlockUI() {
        unlock(mDownload, mShutter, mGallery);
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // mMainProgress is separate from the mProgress bar that lockUI toggles, so the two
        // indicators can be shown independently.
        mMainProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mMainProgress.setVisibility(View.GONE);
    }

    private void lock(View... views) {
        for (View view : views) {
            view.setEnabled(false);
        }
    }

    private void unlock(View... views) {
        for (View view : views) {
            view.setEnabled(true);
        }
    }
}
