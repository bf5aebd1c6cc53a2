/*
 * Banner view that slides a colored one-line message down from its top edge, holds it, then slides
 * it away. makeToast sets the color and text and returns the view, and show starts the cycle.
 * mAnimation also serves as a busy flag: it is set while a cycle runs and cleared when the
 * slide-up ends.
 */
package com.privivel.soft.testtask.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.terrakok.cicerone.commands.Command;

public class SlideToast extends RelativeLayout implements Command {

    /**
     * Length of each slide in milliseconds; ANIMATION_START_OFFSET is the 2000 ms pause before
     * sliding back up.
     */
    private static final long ANIMATION_DURATION = 300;
    private static final long ANIMATION_START_OFFSET = 2000;
    private TextView mText;
    private Animation mAnimation;

    public SlideToast(Context context) {
        super(context);
        init(context);
    }

    public SlideToast(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideToast(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SlideToast(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this. It builds a centered white label that fills the width and
     * takes the theme's action-bar height.
     */
    private void init(Context context) {
        mText = new TextView(context);
        TypedValue tv = new TypedValue();
        context
                .getTheme()
                .resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data,
                getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams params = new RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mText.setLayoutParams(params);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        // mText has not been laid out yet, so its height is 0 here and the result is the vertical
        // padding alone.
        int height = getPaddingTop() + getPaddingBottom() + mText.getHeight();
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        this.addView(mText);
    }

    public SlideToast makeToast(String text, @ColorRes int color) {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        mText.setText(text);
        return this;
    }

    /**
     * Starts a cycle only when none is running; a call during a cycle is ignored.
     */
    public void show() {
        if (mAnimation == null) {
            slideDown();
        }
    }

    private void slideDown() {

        // Moves from one view height above to the laid-out position. getHeight() is read now, so a
        // view not yet laid out (height 0) does not move. fillAfter keeps the end position once
        // the animation stops.
        mAnimation = new TranslateAnimation(0, 0, -getHeight(), 0);
        mAnimation.setDuration(ANIMATION_DURATION);
        mAnimation.setFillAfter(true);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                slideUp();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(mAnimation);
    }

    private void slideUp() {
        // Example: with a height of 56 px it waits 2000 ms, then moves to -168 px (three heights
        // up) over 300 ms, and fillAfter keeps it there.
        mAnimation = new TranslateAnimation(0, 0, 0, -getHeight() * 3);
        mAnimation.setDuration(ANIMATION_DURATION);
        mAnimation.setStartOffset(ANIMATION_START_OFFSET);
        mAnimation.setFillAfter(true);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the field is what lets the next show start a new cycle.
                mAnimation = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(mAnimation);
    }
}
