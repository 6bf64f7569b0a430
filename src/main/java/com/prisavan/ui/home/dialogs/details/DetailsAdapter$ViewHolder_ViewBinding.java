/*
 * Looks up the three assistance row views by id under the given row and assigns them to the view
 * holder's fields. unbind nulls them again and throws if it has already run. A lookup fails when
 * the row layout lacks one of these ids or a view has a different type than the field.
 */
package com.prisavan.ui.home.dialogs.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;

public class DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsAdapter.ViewHolder target;

  @UiThread
  public DetailsAdapter$ViewHolder_ViewBinding(DetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAssistance = Utils.findRequiredViewAsType(source, R.id.tvAssistance, "field 'mAssistance'", TextViewRobotoMedium.class);
    target.mAssistanceDetails = Utils.findRequiredViewAsType(source, R.id.tvAssistanceDetails, "field 'mAssistanceDetails'", TextViewRobotoLight.class);
    target.mAssistanceIcon = Utils.findRequiredViewAsType(source, R.id.imageAssistance, "field 'mAssistanceIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final DetailsAdapter.ViewHolder target = this.target;
    // Clearing target first makes any further unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssistance = null;
    target.mAssistanceDetails = null;
    target.mAssistanceIcon = null;
  }
}
