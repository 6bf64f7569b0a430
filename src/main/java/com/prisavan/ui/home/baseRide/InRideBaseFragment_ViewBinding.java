/*
 * Wires InRideBaseFragment to its layout. The constructor looks up each view by id in the given
 * root and stores it in a field of the fragment. For seven buttons it also installs a debouncing
 * click listener that forwards to the fragment's onClick. The fragment's fields stay valid until
 * unbind nulls them, detaches the listeners and marks the binding spent. Construction and unbind
 * are annotated for the UI thread, and unbind works only once per binding.
 */
package com.prisavan.ui.home.baseRide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.ProgressButtonView;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;

public class InRideBaseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private InRideBaseFragment target;

    /**
     * Views that received click listeners, kept separately because unbind clears their listeners
     * after it has already nulled the fragment's own button fields.
     */
    private View mHearingView;
    private View mMobilityView;
    private View mSpeakingView;
    private View mVisionView;
    private View mCallView;

    private View mSourceNavigatorView;
    private View mDestNavigatorView;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent from source,
     * and the AsType variants also throw if the view has another class, so a layout mismatch fails
     * here instead of as a later NullPointerException.
     */
    @UiThread
    public InRideBaseFragment_ViewBinding(final InRideBaseFragment target, View source) {
        this.target = target;

        target.mScreenLockerLayout = Utils.findRequiredViewAsType(source, R.id.screenLockerLayout, "field 'mScreenLockerLayout'", FrameLayout.class);
        target.mImageCheck = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'mImageCheck'", ImageView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mImageView'", ImageView.class);
        // Kept as a plain View with no cast, so a view of any type under this id is accepted.
        target.mRouteInfoLayout = Utils.findRequiredView(source, R.id.routeInfoLayout, "field 'mRouteInfoLayout'");
        target.mCommonMobilityLayout = Utils.findRequiredViewAsType(source, R.id.commonMobilityLayout, "field 'mCommonMobilityLayout'", LinearLayout.class);
        target.mRiderName = Utils.findRequiredViewAsType(source, R.id.tvRiderName, "field 'mRiderName'", TextView.class);


        // Looked up once and used both for the field and for the listener, so a missing-view error
        // names both uses.
        View hearingView = Utils.findRequiredView(source, R.id.btnHearing, "field 'mBtnHearing' and method 'onClick'");
        target.mBtnHearing = Utils.castView(hearingView, R.id.btnHearing, "field 'mBtnHearing'", ImageButton.class);
        mHearingView = hearingView;
        // The debouncing listener drops a tap that arrives before its posted re-enable runs, so a
        // quick double tap reaches onClick once.
        hearingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All seven buttons call the same onClick, so the fragment can tell them apart
                // only through the view passed in, for example by its id.
                target.onClick(view);
            }
        });

        View mobilityView = Utils.findRequiredView(source, R.id.btnMobility, "field 'mBtnMobility' and method 'onClick'");
        target.mBtnMobility = Utils.castView(mobilityView, R.id.btnMobility, "field 'mBtnMobility'", ImageButton.class);
        mMobilityView = mobilityView;
        mobilityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View speakingView = Utils.findRequiredView(source, R.id.btnSpeaking, "field 'mBtnSpeaking' and method 'onClick'");
        target.mBtnSpeaking = Utils.castView(speakingView, R.id.btnSpeaking, "field 'mBtnSpeaking'", ImageButton.class);
        mSpeakingView = speakingView;
        speakingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View visionView = Utils.findRequiredView(source, R.id.btnVision, "field 'mBtnVision' and method 'onClick'");
        target.mBtnVision = Utils.castView(visionView, R.id.btnVision, "field 'mBtnVision'", ImageButton.class);
        mVisionView = visionView;
        visionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'mAction'", TextViewRobotoMedium.class);
        target.mActionNote = Utils.findRequiredViewAsType(source, R.id.tvActionNote, "field 'mActionNote'", TextViewRobotoLight.class);
        target.mSwipeButton = Utils.findRequiredViewAsType(source, R.id.swipeButton, "field 'mSwipeButton'", RelativeLayout.class);
        // The cancel field is bound from the btn_progress id and typed as ProgressButtonView;
        // renaming either the id or the field means changing this pair together.
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_progress, "field 'mBtnCancel'", ProgressButtonView.class);
        target.mSlideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'mSlideLayout'", LinearLayout.class);

        View callView = Utils.findRequiredView(source, R.id.btnCall, "field 'mBtnCall' and method 'onClick'");
        target.mBtnCall = Utils.castView(callView, R.id.btnCall, "field 'mBtnCall'", ImageButton.class);
        mCallView = callView;
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mMobility = Utils.findRequiredViewAsType(source, R.id.tvMobility, "field 'mMobility'", TextView.class);
        target.mMobilityNotes = Utils.findRequiredViewAsType(source, R.id.tvMobilityNotes, "field 'mMobilityNotes'", TextView.class);


        target.mImageSource = Utils.findRequiredViewAsType(source, R.id.ivSource, "field 'mImageSource'", ImageView.class);
        target.mImageDestination = Utils.findRequiredViewAsType(source, R.id.ivDestination, "field 'mImageDestination'", ImageView.class);

        target.mSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'mSource'", TextView.class);
        target.mSourceNotes = Utils.findRequiredViewAsType(source, R.id.tvSourceNotes, "field 'mSourceNotes'", TextView.class);
        target.mDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'mDestination'", TextView.class);
        target.mDestinationNotes = Utils.findRequiredViewAsType(source, R.id.tvDestNotes, "field 'mDestinationNotes'", TextView.class);


        View sourceNavigatorView = Utils.findRequiredView(source, R.id.btn_source_navigator, "field 'mBtnSourceNavigator' and method 'onClick'");
        target.mBtnSourceNavigator = Utils.castView(sourceNavigatorView, R.id.btn_source_navigator, "field 'mBtnSourceNavigator'", ImageButton.class);
        mSourceNavigatorView = sourceNavigatorView;
        sourceNavigatorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View destNavigatorView = Utils.findRequiredView(source, R.id.btn_dest_navigator, "field 'mBtnDestNavigator' and method 'onClick'");
        target.mBtnDestNavigator = Utils.castView(destNavigatorView, R.id.btn_dest_navigator, "field 'mBtnDestNavigator'", ImageButton.class);
        mDestNavigatorView = destNavigatorView;
        destNavigatorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The header panel comes from the layoutParent id and must be a LinearLayout, or the
        // lookup throws.
        target.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'mHeaderPanel'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        InRideBaseFragment target = this.target;
        // A second call finds target null and throws, so double unbinding surfaces as an error
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work so the binding keeps no reference to the fragment,
        // while the local copy serves the lines below.
        this.target = null;

        // After this, any fragment code that touches these fields gets a NullPointerException.
        target.mScreenLockerLayout = null;
        target.mImageCheck = null;
        target.mImageView = null;
        target.mRouteInfoLayout = null;
        target.mCommonMobilityLayout = null;
        target.mRiderName = null;
        target.mBtnHearing = null;
        target.mBtnMobility = null;
        target.mBtnSpeaking = null;
        target.mBtnVision = null;
        target.mAction = null;
        target.mActionNote = null;
        target.mSwipeButton = null;
        target.mBtnCancel = null;
        target.mSlideLayout = null;
        target.mBtnCall = null;
        target.mMobility = null;
        target.mMobilityNotes = null;
        target.mImageSource = null;
        target.mImageDestination = null;
        target.mSource = null;
        target.mSourceNotes = null;
        target.mDestination = null;
        target.mDestinationNotes = null;
        target.mBtnSourceNavigator = null;
        target.mBtnDestNavigator = null;
        target.mHeaderPanel = null;

        // Each listener captured target, so removing it breaks the link from the view back to the
        // fragment; the stored view is then dropped too.
        mHearingView.setOnClickListener(null);
        mHearingView = null;
        mMobilityView.setOnClickListener(null);
        mMobilityView = null;

        mSpeakingView.setOnClickListener(null);
        mSpeakingView = null;

        mVisionView.setOnClickListener(null);
        mVisionView = null;

        mCallView.setOnClickListener(null);
        mCallView = null;

        mSourceNavigatorView.setOnClickListener(null);
        mSourceNavigatorView = null;

        mDestNavigatorView.setOnClickListener(null);
        mDestNavigatorView = null;
    }
}
