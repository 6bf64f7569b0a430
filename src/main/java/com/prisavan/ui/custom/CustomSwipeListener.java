/*
 * Turns touches on a view into four directional swipe hooks plus a per-event x report, which
 * subclasses override as needed. onTouch passes each event's x to touchIsMoving, then hands the
 * event to a GestureDetector whose inner listener sorts completed flings by direction and
 * distance.
 */
package com.prisavan.ui.custom;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CustomSwipeListener implements View.OnTouchListener {

    private final GestureDetector mGestureDetector;

    protected CustomSwipeListener(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void touchIsMoving(int touchPointX) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Runs for every event, including down and up, before gesture detection.
        touchIsMoving((int) motionEvent.getX());
        // Because onDown below returns true, the detector reports ACTION_DOWN as handled, so the
        // view keeps receiving the rest of the gesture.
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Distances are in pixels and velocities in pixels per second; a fling must exceed both on
         * its dominant axis.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Claiming the down event is required, or later events never reach onFling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEventStart, MotionEvent motionEventEnd, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = motionEventEnd.getY() - motionEventStart.getY();
                float diffX = motionEventEnd.getX() - motionEventStart.getX();
                // The larger displacement picks the axis, e.g. diffX 150 and diffY -40 is
                // horizontal, right; equal magnitudes fall to the vertical branch.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
