/*
 * Fills assistance list rows. Each row shows the item's type, instruction and a category icon
 * chosen by the base adapter's getImageResource. Rows are recycled through the view tag, so view
 * lookups happen only when a row is first inflated.
 */
package com.prisavan.ui.home.dialogs.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisavan.R;
import com.prisavan.data.entity.AssistanceModel;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.home.dialogs.BaseAssistanceAdapter;

import java.util.List;

public class DetailsAdapter extends BaseAssistanceAdapter {

  DetailsAdapter(@NonNull Context context, List<AssistanceModel> data) {
    super(context, data);
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
    final ViewHolder viewHolder;
    if (view == null) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistance_list, parent, false);
      viewHolder = new ViewHolder(view);
      // The holder is stored on the view's tag so a recycled view can skip the lookups.
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }

    final AssistanceModel assistance = getItem(position);

    // A null item leaves the row's views as they were, which for a recycled row means the earlier
    // item's content stays shown.
    if (assistance != null) {
      viewHolder.mAssistance.setText(assistance.getType());
      viewHolder.mAssistanceDetails.setText(assistance.getInstruction());
      viewHolder.mAssistanceIcon.setImageResource(getImageResource(assistance.getCategory()));
    }
    return view;
  }

  static class ViewHolder {
    @BindView(R.id.tvAssistance)
    TextViewRobotoMedium mAssistance;

    @BindView(R.id.tvAssistanceDetails)
    TextViewRobotoLight mAssistanceDetails;

    @BindView(R.id.imageAssistance)
    ImageView mAssistanceIcon;

    ViewHolder(final View view) {
      // Binds the annotated fields to views inside this row.
      ButterKnife.bind(this, view);
    }
  }
}
