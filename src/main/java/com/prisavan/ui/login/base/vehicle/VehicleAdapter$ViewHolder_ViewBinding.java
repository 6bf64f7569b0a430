/*
 * Binds the ten view fields of a VehicleAdapter row holder to the views found by id in one
 * inflated row, and later clears them. The constructor fills every field in one pass. unbind nulls
 * the same fields and may run only once per binding object.
 */
package com.prisavan.ui.login.base.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.TextViewRobotoMedium;

public class VehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here marks that the bindings are already cleared.
   */
  private VehicleAdapter.ViewHolder target;

  @UiThread
  public VehicleAdapter$ViewHolder_ViewBinding(VehicleAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view has another
    // type, so a layout missing any of these ids fails at binding time; the quoted string names
    // the field in that error.
    target.mRideItem = Utils.findRequiredViewAsType(source, R.id.rideItem, "field 'mRideItem'", LinearLayout.class);
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'mTvCar'", TextViewRobotoMedium.class);
    target.mTvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'mTvProviderName'", TextViewRobotoMedium.class);
    target.mBtnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'mBtnRemove'", ImageButton.class);
    target.mTvFleetId = Utils.findRequiredViewAsType(source, R.id.tvFleetId, "field 'mTvFleetId'", TextView.class);
    target.mTvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tvLicensePlate, "field 'mTvLicensePlate'", TextView.class);
    target.mTvRiders = Utils.findRequiredViewAsType(source, R.id.tvRiders, "field 'mTvRiders'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'mTvYear'", TextView.class);
    target.mCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.checkBoxLayout, "field 'mCheckBoxLayout'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProvider, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field nulled before the view fields are cleared, so
    // a second unbind finds null and throws instead of clearing again.
    VehicleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRideItem = null;
    target.mTvCar = null;
    target.mTvProviderName = null;
    target.mBtnRemove = null;
    target.mTvFleetId = null;
    target.mTvLicensePlate = null;
    target.mTvRiders = null;
    target.mTvYear = null;
    target.mCheckBoxLayout = null;
    target.mCheckBox = null;
  }
}
