/*
 * Fills a list of vehicles for a driver to pick one, tracking a single selected row and reporting
 * picks through VehicleAdapterCallback. A vehicle counts as available when it is free or occupied
 * by this driver; unavailable rows are drawn disabled and, when tapped, only trigger
 * onOccupiedVehicleSelected. Construction preselects the first available vehicle and reports it at
 * once, so the callback must be ready before the adapter is built. Each tap on an available row
 * stores its position, redraws every row through notifyDataSetChanged and reports the vehicle.
 */
package com.prisavan.ui.login.base.vehicle;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisavan.R;
import com.prisavan.data.entity.Capacity;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.ui.custom.TextViewRobotoMedium;

import io.realm.RealmList;

import java.util.List;

public class VehicleAdapter extends ArrayAdapter<VehicleModel> {
    /**
     * Index of the selected row, or -1 when no row is selected. It stays -1 when every vehicle is
     * occupied by other drivers, and then no row is highlighted or checked.
     */
    private int mSelectedPosition = -1;
    private VehicleAdapterCallback mCallback;
    /**
     * Compared with each vehicle's driver id to decide whether an occupied vehicle still belongs
     * to this driver.
     */
    private String driverId;

    VehicleAdapter(@NonNull Context context,
                   List<VehicleModel> vehicles,
                   VehicleAdapterCallback callback,
                   String driverId) {
        super(context, 0, vehicles);
        this.driverId = driverId;
        mCallback = callback;
        //set first available vehicle as default
        for (int i = 0; i < vehicles.size(); i++) {
            // Example: for [occupied by another driver, free, free] the loop stops at index 1, so
            // row 1 is selected and reported once.
            if (isVehicleAvailable(vehicles.get(i))) {
                mSelectedPosition = i;
                // Runs inside the constructor, before any ListView holds this adapter.
                mCallback.onItemSelected(vehicles.get(i));
                break;
            }
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable
            View convertView, @NonNull ViewGroup parent) {

        VehicleModel vehicle = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated and its holder is stored in the row's
        // tag. A reused row takes the holder back from that tag, so every row handed in must come
        // from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (vehicle != null) {
            viewHolder.mTvCar.setText(vehicle.getModel());
            // multiLineCapacityInfo appends to the rider text, so a reused row's text is cleared
            // first.
            viewHolder.mTvRiders.setText("");
            multiLineCapacityInfo(viewHolder.mTvRiders, vehicle.getCapacityList());
            // Only the first provider's name is shown, and only when the list has a non-null first
            // entry; otherwise the row shows none.
            if (!vehicle.getProvidersList().isEmpty() && vehicle.getProvidersList().get(0) != null) {
                viewHolder.mTvProviderName.setText(vehicle.getProvidersList().get(0).getProviderName());
            } else {
                viewHolder.mTvProviderName.setText("");
            }
            viewHolder.mTvFleetId.setText(vehicle.getFleetId());
            viewHolder.mTvLicensePlate.setText(vehicle.getLicensePlate());
            viewHolder.mTvYear.setText(vehicle.getYear());

            boolean isVehicleAvailable = isVehicleAvailable(vehicle);
            if (isVehicleAvailable) {
                // Only an available row can show the selected background; the stroked background
                // marks the other available rows.
                int selectedItemBgResId = (position == mSelectedPosition) ? R.drawable.row_selected : R.drawable.row_stroked_bg;
                setViewBackgroundDrawable(viewHolder.mRideItem, selectedItemBgResId);
            } else {
                setViewBackgroundDrawable(viewHolder.mRideItem, R.drawable.row_disabled);
            }

            // The row's own tag holds the current position, and itemCheckChanged reads it back.
            // Setting it on each bind keeps a reused row from reporting the position it showed
            // before.
            viewHolder.mRideItem.setTag(position);
            viewHolder.mRideItem.setOnClickListener(this::itemCheckChanged);

            // The checkbox is disabled for unavailable vehicles and checked only on the selected
            // row, so redrawing after a tap moves the check mark.
            viewHolder.mCheckBox.setEnabled(isVehicleAvailable);
            viewHolder.mCheckBox.setChecked(mSelectedPosition == position);
        }
        return convertView;
    }

    private boolean isVehicleAvailable(VehicleModel vehicle) {
        // Example: a free vehicle is available whatever its driver id. An occupied vehicle is
        // available only when its driver id equals driverId; occupied by anyone else, it is not.
        return !vehicle.isOccupied() || (vehicle.isOccupied() && vehicle.getDriverId().equals(driverId));
    }

    private void setViewBackgroundDrawable(final View view, int drawableResId) {
        // API level 16 and above use setBackground; older levels use setBackgroundDrawable with
        // the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(ContextCompat.getDrawable(getContext(), drawableResId));
        } else {
            view.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), drawableResId));
        }
    }

    private void itemCheckChanged(View view) {
        // The position comes from the tag set in getView, not from the ListView.
        int position = (int) view.getTag();
        VehicleModel vehicle = getItem(position);
        // Availability is checked again at tap time. A null item does nothing, and an unavailable
        // one leaves the selection unchanged.
        if (vehicle != null && isVehicleAvailable(vehicle)) {
            mSelectedPosition = position;
            // The previously selected row must lose its highlight and check mark, so every visible
            // row is redrawn, not just the tapped one.
            notifyDataSetChanged();
            mCallback.onItemSelected(getItem(mSelectedPosition));
        } else if (vehicle != null) {
            mCallback.onOccupiedVehicleSelected();
        }
    }

    /**
     * Appends each capacity description as its own line, adding a newline only when the text
     * already holds something. Example: descriptions "A" and "B" give "A\nB". An empty list leaves
     * the text empty. If the first description is empty, the second gets no newline before it.
     */
    private void multiLineCapacityInfo(TextView tvRiders, RealmList<Capacity> capacityList) {
        for (Capacity capacity : capacityList) {
            String capacityRiders = capacity.getCapacityDescription();
            if (!tvRiders.getText().toString().isEmpty()) {
                // new line
                capacityRiders = "\n" + capacityRiders;
            }
            tvRiders.append(capacityRiders);
        }
    }

    /**
     * Caches one row's views so a reused row skips the id lookups; it lives in the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.rideItem)
        LinearLayout mRideItem;
        @BindView(R.id.tvCar)
        TextViewRobotoMedium mTvCar;
        @BindView(R.id.tvProviderName)
        TextViewRobotoMedium mTvProviderName;
        @BindView(R.id.btnRemove)
        ImageButton mBtnRemove;
        @BindView(R.id.tvFleetId)
        TextView mTvFleetId;
        @BindView(R.id.tvLicensePlate)
        TextView mTvLicensePlate;
        @BindView(R.id.tvRiders)
        TextView mTvRiders;
        @BindView(R.id.tvYear)
        TextView mTvYear;
        @BindView(R.id.checkBoxLayout)
        LinearLayout mCheckBoxLayout;
        @BindView(R.id.checkBoxProvider)
        CheckBox mCheckBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
