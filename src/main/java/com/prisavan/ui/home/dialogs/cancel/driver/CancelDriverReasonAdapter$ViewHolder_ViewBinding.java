/*
 * Binds one reason row's radio button into its ViewHolder. findRequiredViewAsType throws
 * IllegalStateException if the row lacks rb_check_reason or that view has another type. unbind
 * nulls the field and throws if it is called twice.
 */
package com.prisavan.ui.home.dialogs.cancel.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.RadioButtonTextRobotoLight;

public class CancelDriverReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelDriverReasonAdapter.ViewHolder target;

  @UiThread
  public CancelDriverReasonAdapter$ViewHolder_ViewBinding(CancelDriverReasonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRadioBtn = Utils.findRequiredViewAsType(source, R.id.rb_check_reason, "field 'mRadioBtn'", RadioButtonTextRobotoLight.class);
  }

  @Override
  @CallSuper
  public void unbind() {  
    CancelDriverReasonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioBtn = null;
  }
}
