/*
 * Assigns each of RideDetailsDialogFragment's bound view fields from a view found by id under the
 * given root, checking its type, and unbind sets them all back to null. No click listener is
 * attached here, because the fragment registers itself on the button in onViewCreated.
 * Construction belongs on the UI thread after the layout is inflated, and a missing id or wrong
 * view type makes the lookup fail.
 */
package com.prisavan.ui.home.dialogs.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.TextViewRobotoMedium;

import de.hdodenhof.circleimageview.CircleImageView;

public class RideDetailsDialogFragment_ViewBinding implements Unbinder {
  private RideDetailsDialogFragment target;

  @UiThread
  public RideDetailsDialogFragment_ViewBinding(final RideDetailsDialogFragment target, View source) {
    this.target = target;

    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnBlue, "field 'mBtnContinue'", Button.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mImageView'", CircleImageView.class);
    target.mRiderName = Utils.findRequiredViewAsType(source, R.id.tvRiderName, "field 'mRiderName'", TextViewRobotoMedium.class);
    target.mMobility = Utils.findRequiredViewAsType(source, R.id.tvMobility, "field 'mMobility'", TextView.class);
    target.mMobilityNotes = Utils.findRequiredViewAsType(source, R.id.tvMobilityNotes, "field 'mMobilityNotes'", TextView.class);
    target.mCommonMobilityLayout = Utils.findRequiredViewAsType(source, R.id.commonMobilityLayout, "field 'mCommonMobilityLayout'", LinearLayout.class);
    target.mLayoutList = Utils.findRequiredViewAsType(source, R.id.layoutList, "field 'mLayoutList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final RideDetailsDialogFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnContinue = null;
    target.mListView = null;
    target.mImageView = null;
    target.mRiderName = null;
    target.mMobility = null;
    target.mMobilityNotes = null;
    target.mCommonMobilityLayout = null;
    target.mLayoutList = null;
  }
}
