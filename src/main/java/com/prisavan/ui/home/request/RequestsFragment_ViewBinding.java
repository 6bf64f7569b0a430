/*
 * Binds RequestsFragment's three view fields to views found by id under the given root. It throws
 * when a required view is missing or has the wrong type, and unbind sets those fields back to
 * null.
 */
package com.prisavan.ui.home.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.SingleScrollListView;
import com.prisavan.ui.custom.TextViewRobotoLight;

public class RequestsFragment_ViewBinding implements Unbinder {
  private RequestsFragment target;

  @UiThread
  public RequestsFragment_ViewBinding(RequestsFragment target, View source) {
    this.target = target;

    target.mOfflineInfo = Utils.findRequiredViewAsType(source, R.id.text_offline_info, "field 'mOfflineInfo'", TextViewRobotoLight.class);
    target.mScreenLocker = Utils.findRequiredViewAsType(source, R.id.screenLockerLayout, "field 'mScreenLocker'", FrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lvRequests, "field 'mListView'", SingleScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestsFragment target = this.target;
    // unbind may run only once; a second call throws. Afterwards the fragment's view fields are
    // null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfflineInfo = null;
    target.mScreenLocker = null;
    target.mListView = null;
  }
}
