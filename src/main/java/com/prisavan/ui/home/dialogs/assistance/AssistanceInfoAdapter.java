/*
 * Shows each assistance entry as a row with its category, type, instruction and category icon.
 * getView inflates a row only when no recycled view is offered and binds its views once into a
 * ViewHolder stored as the view's tag. On later calls it reuses that holder to refill the text and
 * icon.
 */
package com.prisavan.ui.home.dialogs.assistance;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisavan.R;
import com.prisavan.data.entity.AssistanceModel;
import com.prisavan.ui.home.dialogs.BaseAssistanceAdapter;

import java.util.List;

public class AssistanceInfoAdapter extends BaseAssistanceAdapter {

    /**
     * Package-private, so only classes in this package create it; the list goes to ArrayAdapter,
     * where getItem reads it.
     */
    AssistanceInfoAdapter(@NonNull Context context, List<AssistanceModel> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params without adding it; the list view adds it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistance_info, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AssistanceModel assistanceModel = getItem(position);
        // A null entry skips the refill, leaving the row's views as they were.
        if (assistanceModel != null) {
            viewHolder.mCategory.setText(assistanceModel.getCategory());
            viewHolder.mType.setText(assistanceModel.getType());
            viewHolder.mInstruction.setText(assistanceModel.getInstruction());
            viewHolder.mImageView.setImageResource(getImageResource(assistanceModel.getCategory()));
        }

        return convertView;
    }

    /**
     * Holds the row's views so getView avoids repeated lookups; ButterKnife.bind fills the fields
     * through the matching ViewBinding class.
     */
    static class ViewHolder {
        // CAtegory, assistance type, instruction
        @BindView(R.id.imageIcon)
        ImageView mImageView;

        @BindView(R.id.tvCategory)
        TextView mCategory;
        @BindView(R.id.tvType)
        TextView mType;
        @BindView(R.id.tvDetails)
        TextView mInstruction;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
