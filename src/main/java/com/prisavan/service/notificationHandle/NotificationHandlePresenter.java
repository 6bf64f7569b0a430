package com.prisavan.service.notificationHandle;

import android.util.Log;

import co.allevan.UpdateRideMutation;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.utils.AppConstants;

public class NotificationHandlePresenter implements NotificationHandleContract.Presenter {
    private NotificationHandleContract.View mService;
    private RepositoryHandler mRepositoryHandler;

    public NotificationHandlePresenter(RepositoryHandler repositoryHandler) {
        mRepositoryHandler = repositoryHandler;
    }

    @Override
    public void rejectRideRequest(String id) {
        // Status 95 is sent as given, with null as the third argument. The result arrives
        // asynchronously through the listener, and goes to the service that asked even if an
        // earlier reject has completed and unbound it meanwhile.
        final NotificationHandleContract.View service = mService;
        mRepositoryHandler.updateRideStatus(AppConstants.REQUEST_CODE_DRIVER_REJECTED_RIDE, id, null, new RepositoryListener<UpdateRideMutation.Data>() {
            @Override
            public void onSuccess(UpdateRideMutation.Data data) {
                // If the response has no updateTaskOnDriver, nothing is reported. The service then
                // keeps running with its progress notification.
                if (data.updateTaskOnDriver != null) {
                    // The id passed back comes from the server response, not from the id that was
                    // requested.
                    String rideId = data.updateTaskOnDriver.fragments.graphQLFragment_AvailableRidesListForMobileDriverType._id.toString();
                    service.completeRejectRide(rideId);
                }
            }

            @Override
            public void onError(String error) {
                Log.e("NotificationService", "Reject error: " + error);
                service.rejectRideFailed(id);
            }
        });
    }

    @Override
    public void bind(NotificationHandleContract.View view) {
        mService = view;
    }

    @Override
    public void unbind() {
        mService = null;
    }
}
