/*
 * Holds the current ride details for observers: setRideDetails stores a value through setValue,
 * which must run on the main thread, and getRideDetails exposes it read-only.
 */
package com.prisavan.ui.home.baseRide;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.prisavan.data.entity.RideDetailsModel;

public class InRideViewModel extends ViewModel {

    private final MutableLiveData<RideDetailsModel> mMutableLiveData = new MutableLiveData<>();

    public void setRideDetails(RideDetailsModel rideDetailsModel) {
        mMutableLiveData.setValue(rideDetailsModel);
    }

    public LiveData<RideDetailsModel> getRideDetails() {
        return mMutableLiveData;
    }
}
