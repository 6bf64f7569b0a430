/*
 * Shows each organization as a row with a name and a radio button, and keeps exactly one row
 * marked as selected. The marked row index lives in the adapter. Clicking a row's button stores
 * that row's index, redraws the list so only that row stays checked, and passes the chosen model
 * to the callback.
 */
package com.prisavan.ui.login.base.organization;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import com.prisavan.R;
import com.prisavan.data.entity.OrganizationModel;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.login.base.BaseAdapterCallback;

import java.util.List;

/**
 * The callback is held as a raw type, so handing it an OrganizationModel in onItemChecked is an
 * unchecked call.
 */
@SuppressWarnings("unchecked")
public class OrganizationAdapter extends ArrayAdapter<OrganizationModel> {

    /**
     * Starts at 0 so the first row is checked before any click, which matches the fragment holding
     * the first list entry as its initial choice.
     */
    private int mSelectedPosition = 0;

    private BaseAdapterCallback mCallback;

    OrganizationAdapter(@NonNull Context context, List<OrganizationModel> organizations, BaseAdapterCallback callback) {
        super(context, 0, organizations);
        mCallback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // A recycled row reuses the holder stored in its tag, so the findViewById lookups run once
        // per inflated row rather than on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radiobutton, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrganizationModel model = getItem(position);

        if (model != null) {
            holder.mTvName.setText(model.getName());

            // Set on every bind, so a recycled row does not keep the checked state of the row it
            // showed before.
            holder.mRadioButton.setChecked(position == mSelectedPosition);
            // The position is stored on the button so the one shared click handler can tell which
            // row was clicked.
            holder.mRadioButton.setTag(position);
            holder.mRadioButton.setOnClickListener(this::onItemChecked);
        }
        return convertView;
    }

    private void onItemChecked(View v) {
        mSelectedPosition = (int) v.getTag();
        // Redraws every row so the previously checked button is cleared; for example, clicking row
        // 2 while row 0 is selected sets the index to 2, and row 0 redraws unchecked.
        notifyDataSetChanged();
        mCallback.itemSelected(getItem(mSelectedPosition));
    }

    private class ViewHolder {
        private RadioButton mRadioButton;
        private TextViewRobotoMedium mTvName;

        ViewHolder(View v) {
            mRadioButton = (RadioButton) v.findViewById(R.id.radioButton);
            mTvName = (TextViewRobotoMedium) v.findViewById(R.id.name);
        }
    }
}
