/*
 * Connects a ProfileFragment to its inflated layout. The constructor finds each required view by
 * id, checks it is the declared widget type, and stores it in the fragment's fields. Clicks on
 * four of those views are routed to the fragment's single onClick method. The four clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind is meant to run once after the constructor: it clears the fragment's fields and the
 * listeners, and a second call throws.
 */
package com.prisavan.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared and makes any
   * repeated unbind throw.
   */
  private ProfileFragment target;

  /**
   * The header view, kept only so unbind can remove the click listener set on it.
   */
  private View view2131296485;

  /**
   * The log out button, kept for the same listener removal in unbind.
   */
  private View view2131296310;

  /**
   * The btnRemove view, kept for listener removal in unbind.
   */
  private View view2131296313;

  /**
   * The btnChangeVehicle view, kept for listener removal in unbind.
   */
  private View view2131296306;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method that needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.profile_header, "field 'mProfileHeader' and method 'onClick'");
    // castView fails if the found view is not a RelativeLayout; the untyped view is reused just
    // below to attach the listener.
    target.mProfileHeader = Utils.castView(view, R.id.profile_header, "field 'mProfileHeader'", RelativeLayout.class);
    view2131296485 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share the fragment's onClick, so the view passed in is the only
        // way to tell which one was tapped.
        target.onClick(clicked);
      }
    });
    target.mRiderName = Utils.findRequiredViewAsType(source, R.id.tvRiderName, "field 'mRiderName'", TextViewRobotoMedium.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'mNumber'", TextViewRobotoLight.class);
    view = Utils.findRequiredView(source, R.id.btnLogOut, "field 'mBtnLogOut' and method 'onClick'");
    target.mBtnLogOut = Utils.castView(view, R.id.btnLogOut, "field 'mBtnLogOut'", Button.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.checkBoxLayout, "field 'mCheckBoxLayout'", LinearLayout.class);
    target.mCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'mCar'", TextViewRobotoMedium.class);
    target.mProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'mProviderName'", TextViewRobotoMedium.class);
    target.mFleetId = Utils.findRequiredViewAsType(source, R.id.tvFleetId, "field 'mFleetId'", TextView.class);
    target.mLicensePlate = Utils.findRequiredViewAsType(source, R.id.tvLicensePlate, "field 'mLicensePlate'", TextView.class);
    target.mRiders = Utils.findRequiredViewAsType(source, R.id.tvRiders, "field 'mRiders'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'mYear'", TextView.class);
    // The btnRemove id is bound to the field mBtnClose, and btnChangeVehicle below is bound to
    // mBtnAddVehicle; the field names and ids differ.
    view = Utils.findRequiredView(source, R.id.btnRemove, "field 'mBtnClose' and method 'onClick'");
    target.mBtnClose = Utils.castView(view, R.id.btnRemove, "field 'mBtnClose'", ImageButton.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeVehicle, "field 'mBtnAddVehicle' and method 'onClick'");
    target.mBtnAddVehicle = Utils.castView(view, R.id.btnChangeVehicle, "field 'mBtnAddVehicle'", Button.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRideItem = Utils.findRequiredViewAsType(source, R.id.rideItem, "field 'mRideItem'", LinearLayout.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextViewRobotoLight.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProvider, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against a second unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Dropping these references lets the old view hierarchy be garbage collected even if the
    // fragment object lives on.
    target.mProfileHeader = null;
    target.mRiderName = null;
    target.mNumber = null;
    target.mBtnLogOut = null;
    target.mCheckBoxLayout = null;
    target.mCar = null;
    target.mProviderName = null;
    target.mFleetId = null;
    target.mLicensePlate = null;
    target.mRiders = null;
    target.mYear = null;
    target.mBtnClose = null;
    target.mBtnAddVehicle = null;
    target.mRideItem = null;
    target.mVersion = null;
    target.mCheckBox = null;

    // Each listener captures target, so removing the listeners stops the views from holding the
    // fragment.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
