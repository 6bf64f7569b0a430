/*
 * Backs a ListView of ride requests with a mutable list it shares with its creator. addItems
 * merges each poll result by ride id and tells the callback about newcomers, while removeItem and
 * clearList shrink the list. getView binds one recycled row per ride and wires its accept and
 * reject buttons to the callback with that row's ride and view.
 */
package com.prisavan.ui.home.request;

import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.prisavan.R;
import com.prisavan.data.entity.LocationModel;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;

import java.util.Iterator;
import java.util.List;

/**
 * Rows of the offered rides. Polls only append the rides not listed yet, so a row keeps its
 * position while its ride is still offered; rides leave the list through removeItem or clearList.
 */
public class RequestsAdapter extends BaseAdapter {

    /**
     * Changed in place by addItems, removeItem and clearList. The list given to the constructor
     * must therefore accept add, clear and iterator removal, and its owner sees every change.
     */
    private List<RideDetailsModel> mRideList;

    private RequestsAdapterCallback mCallback;

    RequestsAdapter(List<RideDetailsModel> rideList, RequestsAdapterCallback callback) {
        mRideList = rideList;
        mCallback = callback;
    }

    /**
     * Appends the rides whose ids are not listed yet and reports each of them through
     * newRideAdded, in the order they came. The list is refreshed before the reports, so a scroll
     * started from newRideAdded can reach the new rows.
     */
    public void addItems(List<RideDetailsModel> rideList) {
        // Example: with 3 rides listed, a poll of 4 rides of which 2 are already listed leaves
        // size 5. firstNew, which is 3, then picks out the two appended rides.
        int firstNew = mRideList.size();
        for (RideDetailsModel ride : rideList) {
            // RideDetailsModel equality compares ride ids.
            if (!mRideList.contains(ride)) {
                mRideList.add(ride);
            }
        }
        // A poll with nothing new neither refreshes the list nor calls back.
        if (mRideList.size() > firstNew) {
            notifyDataSetChanged();
            // newRideAdded must not add or remove rides here, because a structural change to
            // mRideList breaks iteration over this subList view.
            for (RideDetailsModel newRide : mRideList.subList(firstNew, mRideList.size())) {
                mCallback.newRideAdded(newRide);
            }
        }
    }

    public void clearList() {
        mRideList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the row of the ride with this id; an id not listed changes nothing.
     */
    public void removeItem(String rideId) {
        Iterator<RideDetailsModel> iterator = mRideList.iterator();
        while (iterator.hasNext()) {
            // Every listed ride with a matching id is removed, not just the first. Each listed
            // ride needs a non-null id, or this call throws.
            if (iterator.next().getRideId().equals(rideId)) {
                iterator.remove();
            }
        }
        // The list is refreshed even when nothing matched.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRideList.size();
    }

    @Override
    public RideDetailsModel getItem(int position) {
        return mRideList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an earlier row is removed and are not stable
        // across changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled one is offered. The holder stored as the tag
        // spares repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RideDetailsModel model = getItem(position);
        final View itemView = convertView;

        holder.mPickUp.setText(getPlaceTitle(model.getPickUpLocation()));
        holder.mDropOff.setText(getPlaceTitle(model.getDropOffLocation()));
        holder.mRiderName.setText(model.getCustomerModel() == null ? "" : model.getCustomerModel().getName());
        holder.mRiderCount.setText(itemView.getContext()
                .getString(R.string.request_riders_count, (int) model.getRiderCount()));

        // The travel time is in whole minutes; a ride sent without one shows no time.
        int tripTime = model.getExpectedTimeTravel();
        holder.mTripTime.setVisibility(tripTime > 0 ? View.VISIBLE : View.GONE);
        holder.mTripTime.setText(itemView.getContext().getString(R.string.request_trip_time, tripTime));

        // The ride id names the row for the shared-element move to the ride screen. Rows are
        // recycled, so the name and listeners are set again on every bind.
        ViewCompat.setTransitionName(itemView, model.getRideId());
        // The lambdas capture this bind's model and row, so a recycled row reports the ride it
        // currently shows.
        holder.mBtnAccept.setOnClickListener(v -> mCallback.onAcceptClicked(model, itemView));
        holder.mBtnReject.setOnClickListener(v -> mCallback.onRejectClicked(model));

        return convertView;
    }

    /**
     * The place name, or the full address when the place has no name.
     */
    private String getPlaceTitle(LocationModel location) {
        if (location == null) {
            return "";
        }
        return location.getPlaceName() == null || location.getPlaceName().isEmpty()
                ? location.getFullAddress()
                : location.getPlaceName();
    }

    private static class ViewHolder {
        private TextViewRobotoMedium mPickUp;
        private TextViewRobotoMedium mDropOff;
        private TextViewRobotoMedium mRiderName;
        private TextViewRobotoLight mRiderCount;
        private TextViewRobotoLight mTripTime;
        private Button mBtnAccept;
        private Button mBtnReject;

        ViewHolder(View v) {
            mPickUp = v.findViewById(R.id.tvPickUp);
            mDropOff = v.findViewById(R.id.tvDropOff);
            mRiderName = v.findViewById(R.id.tvRiderName);
            mRiderCount = v.findViewById(R.id.tvRiderCount);
            mTripTime = v.findViewById(R.id.tvTripTime);
            mBtnAccept = v.findViewById(R.id.btnAccept);
            mBtnReject = v.findViewById(R.id.btnReject);
        }
    }
}
