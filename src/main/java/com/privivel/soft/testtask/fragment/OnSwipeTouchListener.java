/*
 * Turns touch events on a view into four swipe callbacks. onTouch feeds every MotionEvent to a
 * GestureDetector, whose inner listener sorts each fling by its dominant axis and calls one of the
 * hook methods. The hooks do nothing by default, so subclasses override only the ones they need,
 * as AddFragment does for a left swipe.
 */
package com.privivel.soft.testtask.fragment;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector mGestureDetector;

    public OnSwipeTouchListener(Context pContext) {
        mGestureDetector = new GestureDetector(pContext, new GestureListener());
    }

    /**
     * Empty by default. Override these in a subclass; a fling toward a direction with no override
     * is still reported as handled.
     */
    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeBottom() {
    }

    public void onSwipeTop() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Returning true claims the gesture at its DOWN event, so the view keeps receiving the
         * rest of the sequence and the fling can be recognised.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent pE1, MotionEvent pE2, float pVelocityX, float pVelocityY) {
            boolean result = false;
            try {
                float diffY = pE2.getY() - pE1.getY();
                float diffX = pE2.getX() - pE1.getX();
                // The larger displacement picks the axis. Example: moving 150 px right and 40 px
                // up at 300 px/s gives |diffX| 150 > |diffY| 40, with both distance and speed
                // above 100, so onSwipeRight runs and true is returned.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(pVelocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(pVelocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
