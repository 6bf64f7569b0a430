/*
 * Limits each scroll gesture to one row when single scroll is on. dispatchTouchEvent records where
 * a gesture started and which row was first visible. On a finger lift that moved past the touch
 * slop, onTouchEvent cancels the list's own handling and smooth-scrolls one row from that start
 * position. With single scroll off, every event goes to ListView unchanged.
 */
package com.prisavan.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView that, when single scroll is on, moves by at most one row per gesture: the fling is
 * dropped when the finger lifts and the list scrolls to the next or previous row instead.
 */
public class SingleScrollListView extends ListView {

    /**
     * Off by default, so the list behaves as a plain ListView until setSingleScroll(true) is
     * called.
     */
    private boolean mSingleScroll;
    /**
     * Finger Y and first visible row at ACTION_DOWN; these are the reference for both the slop
     * test and the target row.
     */
    private float mDownY;
    private int mDownPosition;
    /**
     * The distance in pixels a finger may move and still count as a tap, scaled for the screen
     * density.
     */
    private int mTouchSlop;

    public SingleScrollListView(Context context) {
        super(context);
        init(context);
    }

    public SingleScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSingleScroll(boolean singleScroll) {
        mSingleScroll = singleScroll;
    }

    /**
     * The start of every gesture is recorded here, because a row's button may take the down event
     * before the list intercepts the drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            // The target row is counted from here, not from where the list sits when the finger
            // lifts.
            mDownPosition = getFirstVisiblePosition();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift that moved vertically more than mTouchSlop counts; a tap or a tiny drag
        // falls through to ListView.
        if (mSingleScroll && event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(mDownY - event.getY()) > mTouchSlop) {
            // Ending the gesture as cancelled stops the list from flinging past several rows.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            // Releases the copy made by obtain.
            cancel.recycle();

            // A finger moving up shows the next row, moving down the previous one.
            int target = mDownPosition + (mDownY > event.getY() ? 1 : -1);
            // Clamped to the rows that exist: from row 0 a downward swipe gives -1 and stays at 0,
            // and with 5 rows an upward swipe from row 4 gives 5 and stays at 4.
            smoothScrollToPosition(Math.max(0, Math.min(target, getCount() - 1)));
            // Returning true consumes the lift, so ListView never sees the real ACTION_UP.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
