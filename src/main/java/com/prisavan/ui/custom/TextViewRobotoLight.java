/*
 * Makes the view use the light sans-serif family: each constructor lets the base class apply the
 * layout's attributes first. init then asks for the light family in whatever style the resulting
 * typeface has.
 */
package com.prisavan.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view with the platform's sans-serif-light font family.
 * The text style set in the layout (bold, italic) is kept.
 */
public class TextViewRobotoLight extends AppCompatTextView {

    private static final String FONT_FAMILY = "sans-serif-light";

    public TextViewRobotoLight(Context context) {
        super(context);
        init();
    }

    public TextViewRobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewRobotoLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Typeface current = getTypeface();
        // A view whose attributes set no typeface may report none. In that case NORMAL is used.
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        setTypeface(Typeface.create(FONT_FAMILY, style));
    }
}
