/*
 * Single entry point through which callers reach the network. The pin-token login steps go to the
 * RetrofitManager, and every other call goes to the ApolloManager. Each method that takes a
 * RepositoryListener wraps it in a RepositoryCallback that passes onSuccess and onError through
 * unchanged. Callers therefore depend only on RepositoryListener, never on the managers' callback
 * type. Methods without a listener hand their data to the manager and return nothing, so callers
 * learn neither success nor failure. Besides the two managers fixed at construction, the handler
 * keeps no state and imposes no call order.
 */
package com.prisavan.data.repository;

import android.location.Location;

import co.allevan.AbandonVehicleMutation;
import co.allevan.ChooseVehicleMutation;
import co.allevan.CurrentUserQuery;
import co.allevan.GetAvailableRidesQuery;
import co.allevan.GetCurrentRideQuery;
import co.allevan.GetOrganizationsQuery;
import co.allevan.GetRideStatusesQuery;
import co.allevan.GetVehicleByIdQuery;
import co.allevan.LoginToOrganizationMutation;
import co.allevan.LogoutMutation;
import co.allevan.UpdateRideMutation;
import co.allevan.UpdateUserDetailsMutation;
import co.allevan.UpdateUserMutation;
import co.allevan.VehiclesFindAllAvailableByFleetIdQuery;

import com.prisavan.data.entity.PinTokenModel;
import com.prisavan.data.entity.TokenModel;
import com.prisavan.data.network.apollo.ApolloManager;
import com.prisavan.data.network.retrofit.RetrofitManager;

public final class RepositoryHandler {

    /**
     * Handles every GraphQL operation below; its callbacks are what reach the listeners.
     */
    private ApolloManager mApolloManager;
    /**
     * Used only by the two pin-token methods.
     */
    private RetrofitManager mRetrofitManager;

    public RepositoryHandler(ApolloManager mApolloManager, RetrofitManager mRetrofitManager) {
        this.mApolloManager = mApolloManager;
        this.mRetrofitManager = mRetrofitManager;
    }


    /**
     * Login step one: the credentials go to RetrofitService, which sends the fixed "driver" role.
     * The listener gets the PinTokenModel or the error text it produced.
     */
    public void generatePinToken(String email, String password, RepositoryListener<PinTokenModel> callback) {
        mRetrofitManager.generatePinToken(email, password, new RepositoryCallback<PinTokenModel>() {
            @Override
            public void onSuccess(PinTokenModel model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Login step two: it needs the pin token returned by generatePinToken together with the pin
     * the user entered.
     */
    public void verifyPinToken(String pinToken, String pin, RepositoryListener<TokenModel> callback) {
        mRetrofitManager.verifyToken(pinToken, pin, new RepositoryCallback<TokenModel>() {
            @Override
            public void onSuccess(TokenModel model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }


    /**
     * Fetches the current user's data. The generated query's Data object is handed to the listener
     * as it is, with no mapping.
     */
    public void getCurrentUserData(RepositoryListener<CurrentUserQuery.Data> callback) {
        mApolloManager.getCurrentUserData(new RepositoryCallback<CurrentUserQuery.Data>() {
            @Override
            public void onSuccess(CurrentUserQuery.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * The fleet id selects which vehicles are listed. The result arrives as the generated query's
     * Data.
     */
    public void getAvailableVehicles(String fleetId, RepositoryListener<VehiclesFindAllAvailableByFleetIdQuery.Data> callback) {
        mApolloManager.getAvailableVehiclesByFleetId(fleetId, new RepositoryCallback<VehiclesFindAllAvailableByFleetIdQuery.Data>() {
            @Override
            public void onSuccess(VehiclesFindAllAvailableByFleetIdQuery.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Takes the vehicle and driver ids as strings, unlike updateUserVehicle, whose ids are untyped
     * Objects.
     */
    public void chooseVehicle(String vehicleId, String driverId, RepositoryListener<ChooseVehicleMutation.Data> callback) {
        mApolloManager.chooseVehicle(vehicleId, driverId, new RepositoryCallback<ChooseVehicleMutation.Data>() {
            @Override
            public void onSuccess(ChooseVehicleMutation.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * The ids are Objects and are passed to the manager unchanged. No type checking happens here.
     */
    public void updateUserVehicle(Object id, Object vehicleId, RepositoryListener<UpdateUserMutation.Data> callback) {
        mApolloManager.updateUserVehicle(id, vehicleId, new RepositoryCallback<UpdateUserMutation.Data>() {
            @Override
            public void onSuccess(UpdateUserMutation.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Sends the active ride's new polyline and duration with no listener, so a failed update is
     * never reported back. The duration can come from RouteDetailsModel.
     */
    public void updateActiveRideDetails(String currentActiveRideId, String polyline, int duration) {
        mApolloManager.updateNextDestination(currentActiveRideId, polyline, duration);
    }

    /**
     * Fire-and-forget: the online flag is sent with no way to learn whether the server stored it.
     */
    public void updateDriverOnlineStatus(String id, boolean isOnline) {
        mApolloManager.updateDriverOnlineStatus(id, isOnline);
    }

    /**
     * Saves the user's details on the server; the selector and the upsert are untyped Objects.
     */
    public void updateUserDetails(Object selector, Object upsert, RepositoryListener<UpdateUserDetailsMutation.Data> callback) {
        // Both arguments go through as given, and the result is passed to the listener unchanged.
        mApolloManager.updateUserDetails(selector, upsert, new RepositoryCallback<UpdateUserDetailsMutation.Data>() {
            @Override
            public void onSuccess(UpdateUserDetailsMutation.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Lists organizations, which supplies the id that chooseOrganization expects.
     */
    public void getOrganizations(RepositoryListener<GetOrganizationsQuery.Data> callback) {
        mApolloManager.getOrganizations(new RepositoryCallback<GetOrganizationsQuery.Data>() {
            @Override
            public void onSuccess(GetOrganizationsQuery.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Selecting an organization runs the login-to-organization mutation, so it changes the session
     * and not just local state.
     */
    public void chooseOrganization(String orgId, RepositoryListener<LoginToOrganizationMutation.Data> callback) {
        // The listener receives the mutation's Data unchanged.
        mApolloManager.chooseOrganization(orgId, new RepositoryCallback<LoginToOrganizationMutation.Data>() {
            @Override
            public void onSuccess(LoginToOrganizationMutation.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });

    }

    /**
     * Fetches the ride currently marked active. Its id is what the ride update methods below take.
     */
    public void getActiveCurrentRide(RepositoryListener<GetCurrentRideQuery.Data> callback) {
        mApolloManager.getActiveCurrentRide(new RepositoryCallback<GetCurrentRideQuery.Data>() {
            @Override
            public void onSuccess(GetCurrentRideQuery.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Lists available rides without any filter argument.
     */
    public void getAvailableRides(RepositoryListener<GetAvailableRidesQuery.Data> callback) {
        mApolloManager.getAvailableRides(new RepositoryCallback<GetAvailableRidesQuery.Data>() {
            @Override
            public void onSuccess(GetAvailableRidesQuery.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }


    /**
     * Queries the statuses for a single ride by its id.
     */
    public void getRideStatus(String rideId, RepositoryListener<GetRideStatusesQuery.Data> callback) {
        mApolloManager.getRideStatus(rideId, new RepositoryCallback<GetRideStatusesQuery.Data>() {
            @Override
            public void onSuccess(GetRideStatusesQuery.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Looks up a single vehicle by its string id.
     */
    public void getVehicleById(String vehicleId, RepositoryListener<GetVehicleByIdQuery.Data> callback) {
        mApolloManager.getVehicleById(vehicleId, new RepositoryCallback<GetVehicleByIdQuery.Data>() {
            @Override
            public void onSuccess(GetVehicleByIdQuery.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * The status is a plain int that the manager receives unchanged. The comment travels with the
     * status change for the given ride.
     */
    public void updateRideStatus(int rideStatus, String currentActiveRideId, String comment, RepositoryListener<UpdateRideMutation.Data> callback) {
        mApolloManager.updateRideStatus(rideStatus, currentActiveRideId, comment, new RepositoryCallback<UpdateRideMutation.Data>() {
            @Override
            public void onSuccess(UpdateRideMutation.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Only latitude and longitude are taken from the Location, so it must be non-null. Heading and
     * speed come from the caller, not from the Location object. No listener is involved.
     */
    public void updateCurrentLocation(String driverId, Location location, float heading, float speed) {
        mApolloManager.updateDriverLocation(driverId, location.getLatitude(), location.getLongitude(), heading, speed);
    }

    /**
     * Logout result and errors go to the listener like any other query.
     */
    public void logout(RepositoryListener<LogoutMutation.Data> callback) {
        mApolloManager.logout(new RepositoryCallback<LogoutMutation.Data>() {
            @Override
            public void onSuccess(LogoutMutation.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * The player id is handed to the manager's sendTokenToServer with no listener, so the caller
     * cannot tell whether it was stored.
     */
    public void sendPlayerId(String userId, String playerId) {
        mApolloManager.sendTokenToServer(userId, playerId);
    }

    /**
     * Runs the abandon-vehicle mutation for this vehicle and user, then reports its Data or error
     * text.
     */
    public void deleteCar(String vehicleId, String userId, RepositoryListener<AbandonVehicleMutation.Data> callback) {
        mApolloManager.deleteCar(vehicleId, userId, new RepositoryCallback<AbandonVehicleMutation.Data>() {
            @Override
            public void onSuccess(AbandonVehicleMutation.Data data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }


}
