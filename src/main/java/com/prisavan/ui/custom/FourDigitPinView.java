/*
 * Shows a PIN typed elsewhere as one character per text view. The constructor inflates a layout
 * whose children must all be TextViewRobotoMedium and keeps them in order; updateCode is fed the
 * whole current text after each edit. Clickable, focusable and gravity are pinned to fixed values
 * whatever callers pass.
 */
package com.prisavan.ui.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prisavan.R;
import com.prisavan.utils.AppUtils;

import java.util.ArrayList;

public class FourDigitPinView extends LinearLayout {

    private ArrayList<TextViewRobotoMedium> mTextViewList;

    public FourDigitPinView(Context context) {
        this(context, null);
    }

    public FourDigitPinView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        mTextViewList = new ArrayList<>();
        LayoutInflater
                .from(context)
                .inflate(R.layout.view_pin_input, this, true);
        // On tablets each slot's height is set to 100 pixels before it is stored.
        boolean isTablet = AppUtils.isTablet(getContext());
        for (int index = 0; index < getChildCount(); index++) {
            // Child order in the layout decides which slot shows which digit.
            TextViewRobotoMedium textView = (TextViewRobotoMedium) getChildAt(index);
            if (isTablet) {
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.height = 100;
                textView.requestLayout();
            }
            mTextViewList.add(textView);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // The argument is ignored; the same holds for the two overrides below.
        super.setClickable(true);
    }

    @Override
    public void setFocusable(int focusable) {
        super.setFocusable(true);
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Assumes one character changes per call and the length never exceeds the slot count. Deleting
     * "3" from "123" gives "12": slot 2 is cleared and slot 1 rewritten with "2"; empty text
     * clears slot 0 only.
     */
    public void updateCode(Editable code) {
        if(code.length() < 4 && !mTextViewList.get(code.length()).getText().toString().isEmpty()) {
            mTextViewList.get(code.length()).setText("");
        }
        if(code.length() > 0) {
            mTextViewList.get(code.length() - 1).setText(code.toString().substring(code.length() - 1));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the digit views change; the container's own enabled state is left as is.
        for (TextViewRobotoMedium textView : mTextViewList) {
            textView.setEnabled(enabled);
        }
    }
}
