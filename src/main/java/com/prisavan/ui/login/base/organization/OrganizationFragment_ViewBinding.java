/*
 * Looks up the fragment's four bound views in the given root view, assigns them to its fields, and
 * clears them again on unbind. Each lookup must find a view of the expected type; if it does not,
 * findRequiredViewAsType throws an error that names the field.
 */
package com.prisavan.ui.login.base.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.TextViewRobotoRegular;

public class OrganizationFragment_ViewBinding implements Unbinder {
  private OrganizationFragment target;

  @UiThread
  public OrganizationFragment_ViewBinding(OrganizationFragment target, View source) {
    this.target = target;

    target.mAuthInfo = Utils.findRequiredViewAsType(source, R.id.tvAuthInfo, "field 'mAuthInfo'", TextViewRobotoRegular.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mBtnDone = Utils.findRequiredViewAsType(source, R.id.btnBlue, "field 'mBtnDone'", Button.class);
    target.mScreenLocker = Utils.findRequiredViewAsType(source, R.id.screenLockerLayout, "field 'mScreenLocker'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationFragment target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the destroyed view tree be released while the fragment
    // itself lives on.
    target.mAuthInfo = null;
    target.mListView = null;
    target.mBtnDone = null;
    target.mScreenLocker = null;
  }
}
