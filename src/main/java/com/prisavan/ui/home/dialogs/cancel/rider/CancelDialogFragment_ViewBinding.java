/*
 * Connects CancelDialogFragment's reason text and button fields to views found under the given
 * root, and routes button clicks to the fragment's onClick through a listener that filters rapid
 * repeated taps. unbind reverses this exactly once, nulling the fields and detaching the listener.
 */
package com.prisavan.ui.home.dialogs.cancel.rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.TextViewRobotoLight;

public class CancelDialogFragment_ViewBinding implements Unbinder {
  private CancelDialogFragment target;

  private View view2131296303;

  @UiThread
  public CancelDialogFragment_ViewBinding(final CancelDialogFragment target, View source) {
    this.target = target;

    View view;
    // A lookup fails when the layout lacks this id or the view has another type.
    target.mReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'mReason'", TextViewRobotoLight.class);
    view = Utils.findRequiredView(source, R.id.btnBlue, "field 'mBtnContinue' and method 'onClick'");
    target.mBtnContinue = Utils.castView(view, R.id.btnBlue, "field 'mBtnContinue'", Button.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final CancelDialogFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReason = null;
    target.mBtnContinue = null;

    // The button is kept in its own field so its listener can still be removed after the
    // fragment's fields are nulled.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
