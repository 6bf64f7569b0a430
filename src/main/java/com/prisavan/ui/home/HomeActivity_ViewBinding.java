/*
 * Links six HomeActivity fields to views located under a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content must already be set. Butter Knife's required lookups throw if an id is absent
 * or the view has the wrong type.
 */
package com.prisavan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.TextViewRobotoLight;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mDutyButtonView = Utils.findRequiredView(source, R.id.fab, "field 'mDutyButtonView'");
    target.mEtaLayout = Utils.findRequiredViewAsType(source, R.id.etaLayout, "field 'mEtaLayout'", RelativeLayout.class);
    target.mEta = Utils.findRequiredViewAsType(source, R.id.tvEta, "field 'mEta'", TextViewRobotoLight.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    target.mBtnDuty = Utils.findRequiredViewAsType(source, R.id.btnDuty, "field 'mBtnDuty'", ImageView.class);
    target.mDuty = Utils.findRequiredViewAsType(source, R.id.tvDuty, "field 'mDuty'", TextViewRobotoLight.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDutyButtonView = null;
    target.mEtaLayout = null;
    target.mEta = null;
    target.mCheckBox = null;
    target.mBtnDuty = null;
    target.mDuty = null;
  }
}
