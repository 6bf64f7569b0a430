/*
 * Swaps in the sans-serif-medium font family right after construction, keeping whatever style the
 * layout set.
 */
package com.prisavan.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Edit text with the platform's sans-serif-medium font family.
 * The text style set in the layout (bold, italic) is kept.
 */
public class EditTextRobotoMedium extends AppCompatEditText {

    private static final String FONT_FAMILY = "sans-serif-medium";

    public EditTextRobotoMedium(Context context) {
        super(context);
        init();
    }

    public EditTextRobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextRobotoMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called last in every constructor, after super has applied the layout's attributes, so
     * getTypeface already reflects them.
     */
    private void init() {
        Typeface current = getTypeface();
        // No typeface yet means plain style; otherwise bold and italic carry over, so a bold field
        // stays bold.
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        setTypeface(Typeface.create(FONT_FAMILY, style));
    }
}
