/*
 * Binds FleetFragment's five view fields from a root view and clears them again. The constructor
 * finds each id and casts the view to the field's type. unbind sets the fields to null and can
 * succeed only once per binding.
 */
package com.prisavan.ui.login.base.fleet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.EditTextRobotoMedium;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.custom.TextViewRobotoRegular;

public class FleetFragment_ViewBinding implements Unbinder {
  private FleetFragment target;

  @UiThread
  public FleetFragment_ViewBinding(FleetFragment target, View source) {
    this.target = target;

    // Fails with an error that names the field, given in the string, if the id is missing or the
    // view has a different type.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mTvInfo'", TextViewRobotoRegular.class);
    target.mRecentlyFleetId = Utils.findRequiredViewAsType(source, R.id.tvRecentlyFleet, "field 'mRecentlyFleetId'", TextViewRobotoMedium.class);
    target.mRecentlyFleetIdInfo = Utils.findRequiredViewAsType(source, R.id.tvRecentlyFleetIdInfo, "field 'mRecentlyFleetIdInfo'", TextViewRobotoLight.class);
    target.mEtFleetId = Utils.findRequiredViewAsType(source, R.id.etFleetId, "field 'mEtFleetId'", EditTextRobotoMedium.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnBlue, "field 'mBtnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetFragment target = this.target;
    // The first unbind clears target, so a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mRecentlyFleetId = null;
    target.mRecentlyFleetIdInfo = null;
    target.mEtFleetId = null;
    target.mBtnContinue = null;
  }
}
