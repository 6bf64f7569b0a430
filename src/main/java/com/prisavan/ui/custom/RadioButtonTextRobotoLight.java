/*
 * Swaps in the sans-serif-light font family right after construction, keeping whatever style the
 * layout set.
 */
package com.prisavan.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * Radio button with the platform's sans-serif-light font family.
 * The text style set in the layout (bold, italic) is kept.
 */
public class RadioButtonTextRobotoLight extends AppCompatRadioButton {

    private static final String FONT_FAMILY = "sans-serif-light";

    public RadioButtonTextRobotoLight(Context context) {
        super(context);
        init();
    }

    public RadioButtonTextRobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioButtonTextRobotoLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called at the end of every constructor, after super has applied the layout attributes, so
     * the style read below is the layout's.
     */
    private void init() {
        Typeface current = getTypeface();
        // A missing typeface falls back to NORMAL; bold or italic carry over into the light
        // family.
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        setTypeface(Typeface.create(FONT_FAMILY, style));
    }
}
