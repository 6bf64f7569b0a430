/*
 * Binds the fragment's list view and Continue button by id from its root view, and clears both on
 * unbind. A missing or mistyped view throws while binding. A second unbind throws because the
 * target is already null.
 */
package com.prisavan.ui.login.base.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;

public class VehicleFragment_ViewBinding implements Unbinder {
  private VehicleFragment target;

  @UiThread
  public VehicleFragment_ViewBinding(VehicleFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnBlue, "field 'mBtnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBtnContinue = null;
  }
}
