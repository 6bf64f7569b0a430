/*
 * Binds CancelDriverFragment's views from the inflated layout for ButterKnife. The constructor
 * looks up each id, casts it into the fragment's field and routes clicks on the send and close
 * buttons to onClick. The two clickable views are kept so unbind can detach their listeners, and
 * unbind also nulls every bound field.
 */
package com.prisavan.ui.home.dialogs.cancel.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.R;

public class CancelDriverFragment_ViewBinding implements Unbinder {
  private CancelDriverFragment target;

  private View btnSendView;
  private View btnCloseView;

  @UiThread
  public CancelDriverFragment_ViewBinding(final CancelDriverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the layout, and the
    // description string names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btnBlue, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.btnBlue, "field 'mBtnSend'", Button.class);
    btnSendView = view;
    // DebouncingOnClickListener ignores clicks that come before the previous click's reset has run
    // on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onClick'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_reason, "field 'mListView'", ListView.class);
    target.mScreenLocker = Utils.findRequiredViewAsType(source, R.id.screenLockerLayout, "field 'mScreenLocker'", FrameLayout.class);
    target.mOtherReason = Utils.findRequiredViewAsType(source, R.id.etOtherReason, "field 'mOtherReason'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {  
    CancelDriverFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSend = null;
    target.mBtnClose = null;
    target.mListView = null;
    target.mScreenLocker = null;
    target.mOtherReason = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
