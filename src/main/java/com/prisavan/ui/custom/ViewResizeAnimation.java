package com.prisavan.ui.custom;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view's height to a target by rewriting its layout height each frame and
 * requesting a new layout.
 */
public class ViewResizeAnimation extends Animation {

    private final int mStartHeight;
    private View mView;
    private final  int mTargetHeight;

    public ViewResizeAnimation(View view, int targetHeight) {
        this.mView = view;
        this.mTargetHeight = targetHeight;
        // Captured when the animation is built, so it should be created just before starting; a
        // view not yet laid out gives 0.
        this.mStartHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolated time, e.g. from 200 to 500 at 0.5 gives 350.
        int newHeight = (int) (mStartHeight + (mTargetHeight - mStartHeight) * interpolatedTime);
        mView.getLayoutParams().height = newHeight;
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework the view's bounds change during the animation.
        return true;
    }
}
