/*
 * Hold-to-confirm button: pressing calls the long-click listener, which starts a one-second fill
 * of an overlay across the button, with the label showing the percentage. Reaching 100 marks it
 * finished and calls the callback; releasing earlier shrinks the overlay back to zero. unFreeze
 * clears the finished state and shrinks it too. Every animation is posted to a Handler created
 * with the view.
 */
package com.prisavan.ui.custom;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisavan.R;

import java.util.Locale;

public class ProgressButtonView extends RelativeLayout {

    /**
     * Each run takes one second whatever the distance, so shrinking from half width is as slow as
     * a full fill.
     */
    private static final long ANIM_DURATION = 1000l;
    private ValueAnimator mAnimator;
    private TextView mProgressBtn;
    private Handler mHandler = new Handler();
    private int mOwnWidth;
    private View mOverlay;
    private int mLastProgress;
    private TextView mWhiteBtn;
    /**
     * Set once progress hits 100; while true, releasing does not shrink the overlay.
     */
    private boolean isFinish;

    private FinishCallback mCallback;
    private View.OnLongClickListener mClickListener;

    public ProgressButtonView(Context context) {
        super(context);
        init(context);
    }

    public ProgressButtonView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ProgressButtonView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.view_progress_button, this, true);

        // Relies on the inflated layout's order: the button text first, then the overlay holding
        // the white copy.
        mProgressBtn = (TextView) getChildAt(0);
        mProgressBtn.setOnTouchListener(touchListener);
        mOverlay = getChildAt(1);
        mWhiteBtn = mOverlay.findViewById(R.id.btn_smooth_white);
        // Runs once after the first layout, sizing the white copy to the button's width and
        // height.
        mProgressBtn.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists from API 16; older releases only
                        // have the deprecated name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mProgressBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mProgressBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        mWhiteBtn.measure(0, 0);
                        int height = mProgressBtn.getHeight();
                        int width = mProgressBtn.getWidth();
                        mWhiteBtn.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                // Fires on touch down at once, not after a long-press delay; setClickListener must
                // be called before any touch.
                mClickListener.onLongClick(v);
            } else if(event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Releasing early, or the system cancelling the gesture, cancels the growth and
                // animates from the current overlay width back to zero.
                if(!isFinish && mAnimator != null) {
                    mAnimator.cancel();
                    animStart(mOverlay.getMeasuredWidth(), 0);
                }
            }
            // Consuming every event keeps UP and CANCEL arriving here.
            return true;
        }
    };

    public void setClickListener(View.OnLongClickListener longClickListener) {
        this.mClickListener = longClickListener;
    }

    public void start(FinishCallback callback) {
        mCallback = callback;
        // mOwnWidth is assigned before animStart runs, and the fill resumes from the overlay's
        // current width, so pressing again mid-shrink continues from there.
        animStart(mOverlay.getMeasuredWidth(), mOwnWidth = mProgressBtn.getMeasuredWidth());
    }

    public void unFreeze() {
        isFinish = false;
        animStart(mOverlay.getMeasuredWidth(), 0);
    }

    private void animStart(int start, int end) {
        mHandler.post(() -> {
            // Only one animator changes the overlay: a shrink still running stops for a new press.
            if (mAnimator != null) mAnimator.cancel();
            mAnimator = ValueAnimator.ofInt(start, end);
            mAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = mOverlay.getLayoutParams();
                lp.width = value;
                mOverlay.setLayoutParams(lp);
                // Progress is the overlay width as a share of the full button width.
                handleProgress(getPercentage(value, mOwnWidth));
            });
            mAnimator.setDuration(ANIM_DURATION);
            mAnimator.start();
        });
    }

    private void handleProgress(int progress) {
        // -1 means the percentage did not change, so the text is left alone.
        if (progress < 0) return;
        String text = format(progress);
        mProgressBtn.setText(text);
        mWhiteBtn.setText(text);
        if (progress == 0) {
            // At zero only the main button drops the percentage; the white copy keeps "(0%)".
            mProgressBtn.setText(R.string.cancel_trip);
        } else if (progress == 100) {
            isFinish = true;
            // The callback set by start must be non-null here.
            mCallback.onFinish();
        }
    }

    private int getPercentage(float value, float max) {
        float percent = (value / max) * 100;
        // Compares the unrounded percentage with the stored integer, e.g. width 101 of 300 gives
        // 33.67, stores and returns 33, and the same width again returns 33 once more.
        if (mLastProgress == percent) {
            return -1;
        } else {
            mLastProgress = (int) percent;
            return mLastProgress;
        }
    }

    private String format(int progress) {
        // Produces the cancel label followed by the percentage in brackets, using the default
        // locale's digits.
        return String.format(Locale.getDefault(), "%s (%d%%)", getResources().getString(R.string.cancel_trip), progress);
    }

    @FunctionalInterface
    public interface FinishCallback {
        void onFinish();
    }
}
