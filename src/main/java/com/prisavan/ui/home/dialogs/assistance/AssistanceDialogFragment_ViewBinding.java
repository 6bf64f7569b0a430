/*
 * Binds AssistanceDialogFragment to its layout: the constructor fills mListView and routes
 * debounced close-button taps to the fragment's onClick, and unbind undoes both, throwing if
 * called again.
 */
package com.prisavan.ui.home.dialogs.assistance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.R;

public class AssistanceDialogFragment_ViewBinding implements Unbinder {
    private AssistanceDialogFragment target;

    /**
     * The close button has no field on the fragment; it is kept only so unbind can remove its
     * listener.
     */
    private View mCloseButtonView;

    @UiThread
    public AssistanceDialogFragment_ViewBinding(final AssistanceDialogFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        // The description names only the method, since no field receives this view; a missing id
        // throws with that text.
        View closeButtonView = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
        mCloseButtonView = closeButtonView;
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssistanceDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        // Removing the listener drops the fragment reference the anonymous listener captured.
        mCloseButtonView.setOnClickListener(null);
        mCloseButtonView = null;
    }
}
