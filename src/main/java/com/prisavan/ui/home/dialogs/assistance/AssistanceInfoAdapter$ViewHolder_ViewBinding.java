/*
 * Fills the four row views of an AssistanceInfoAdapter.ViewHolder from a row layout by id,
 * throwing IllegalStateException if an id is missing or the view has another type, and unbind
 * nulls them again.
 */
package com.prisavan.ui.home.dialogs.assistance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.R;

public class AssistanceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AssistanceInfoAdapter.ViewHolder target;

    /**
     * No click listeners are installed, so the binding keeps no views of its own and unbind has
     * only the holder's fields to clear.
     */
    @UiThread
    public AssistanceInfoAdapter$ViewHolder_ViewBinding(AssistanceInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'mImageView'", ImageView.class);
        target.mCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'mCategory'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mType'", TextView.class);
        target.mInstruction = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'mInstruction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssistanceInfoAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mCategory = null;
        target.mType = null;
        target.mInstruction = null;
    }
}
