/*
 * List adapter base for assistance entries that maps a category string to its icon for subclasses'
 * rows.
 */
package com.prisavan.ui.home.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import com.prisavan.R;
import com.prisavan.data.entity.AssistanceModel;

import java.util.List;

public abstract class BaseAssistanceAdapter extends ArrayAdapter<AssistanceModel> {

    public BaseAssistanceAdapter(@NonNull Context context, List<AssistanceModel> list) {
        // Row resource 0 gives ArrayAdapter no layout, so subclasses build rows in getView.
        super(context, 0, list);
    }

    /**
     * Matching is exact and case-sensitive: "vision" gives ic_vision, but "Vision" or any unknown
     * category falls back to the mobility icon; a null category throws NullPointerException in the
     * string switch.
     */
    protected int getImageResource(String category) {
        switch (category) {
            case "vision": {
                return R.drawable.ic_vision;
            }

            case "speaking": {
                return R.drawable.ic_speaking;
            }

            case "hearing": {
                return R.drawable.ic_hearing;
            }

            case "mobility": {
                return R.drawable.ic_mobility;
            }

            default:
                return R.drawable.ic_mobility;
        }
    }
}
