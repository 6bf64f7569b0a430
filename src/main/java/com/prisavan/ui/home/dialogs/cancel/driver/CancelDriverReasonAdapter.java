/*
 * Shows the reason strings as a single-choice list of radio buttons, tracks the chosen row in
 * mSelectedPosition and reports each selection through BaseAdapterCallback. Each row's button
 * carries its position in a tag, so a click on a recycled row still finds the right item. After a
 * click every row is redrawn, so only the chosen one stays checked.
 */
package com.prisavan.ui.home.dialogs.cancel.driver;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisavan.R;
import com.prisavan.ui.custom.RadioButtonTextRobotoLight;

public class CancelDriverReasonAdapter extends ArrayAdapter<String> {

    private BaseAdapterCallback mCallback;

    /**
     * -1 means no row is checked, and initialSelection moves it to 0.
     */
    private int mSelectedPosition = -1;

    private static final int SELECT_KEY = R.id.selection_key;

    CancelDriverReasonAdapter(@NonNull Context context, @NonNull String[] objects, BaseAdapterCallback callback) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0, objects);
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_reason, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mRadioBtn.setText(getItem(position));
        viewHolder.mRadioBtn.setChecked(position == mSelectedPosition);
        viewHolder.mRadioBtn.setTag(SELECT_KEY, position);
        viewHolder.mRadioBtn.setOnClickListener(this::onItemChecked);

        return convertView;
    }

    /**
     * Needs at least one reason, because getItem(0) fails on an empty array. It always reports
     * false for Other, even when the first entry is Other.
     */
    public void initialSelection() {
        mSelectedPosition = 0;
        notifyDataSetChanged();

        mCallback.itemSelected(getItem(mSelectedPosition), false);
    }

    private void onItemChecked(View view) {
        mSelectedPosition = (int) view.getTag(SELECT_KEY);
        notifyDataSetChanged();

        String reason = getItem(mSelectedPosition);
        // Only an entry exactly equal to "Other", case included, opens the free-text field.
        if(reason != null){
            // the "Other" entry lets the driver type a custom reason
            mCallback.itemSelected(reason, reason.equals("Other"));
        }
    }

    class ViewHolder {
        @BindView(R.id.rb_check_reason) RadioButtonTextRobotoLight mRadioBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected interface BaseAdapterCallback {
        void itemSelected(String name, boolean isOtherReason);
    }
}
