/*
 * Sends the app's GraphQL queries and mutations through one ApolloClient and hands results either
 * to a RepositoryCallback or to Logcat. Each method builds an operation from its arguments, wraps
 * the ApolloCall with Rx2Apollo.from, runs the network work on the io scheduler and, in every
 * method except sendTokenToServer, delivers results on the Android main thread. A response counts
 * as success only when it has no GraphQL errors and non-null data; otherwise the first error
 * message is reported, while transport failures reach the throwable handler instead. The class
 * holds no state besides the client, so its calls do not depend on each other's order.
 */
package com.prisavan.data.network.apollo;

import android.annotation.SuppressLint;
import android.util.Log;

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
import co.allevan.RegisterPushTokenMutation;
import co.allevan.UpdateDriverLocationMutation;
import co.allevan.UpdateDriverOnlineMutation;
import co.allevan.UpdateNextDestinationDataMutation;
import co.allevan.UpdateRideMutation;
import co.allevan.UpdateUserDetailsMutation;
import co.allevan.UpdateUserMutation;
import co.allevan.VehiclesFindAllAvailableByFleetIdQuery;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.prisavan.data.repository.RepositoryCallback;
import com.prisavan.utils.MsgUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * CheckResult is suppressed because every subscribe() result is dropped; no Disposable is kept, so
 * a started request cannot be disposed from this class.
 */
@SuppressLint("CheckResult")
public final class ApolloService implements ApolloManager {

    /**
     * Set in the constructor and read by every method; ApolloBuilder in this package builds such a
     * client with the server URL and the MongoID adapter.
     */
    private ApolloClient mApolloClient;

    /**
     * All requests from this instance go through the given client, so its server URL, OkHttp
     * client and type adapters apply to every call.
     */
    public ApolloService(ApolloClient apolloClient){
        this.mApolloClient = apolloClient;
    }

    /**
     * Runs CurrentUserQuery, which takes no variables; the callback gets either the Data object or
     * one error string.
     */
    @Override
    public void getCurrentUserData(RepositoryCallback<CurrentUserQuery.Data> callback) {
        // query() is used for reads and mutate() for writes; subscribeOn(io) keeps the HTTP call
        // off the UI thread, and observeOn moves both handlers to the main thread, so callback
        // code runs there.
        Rx2Apollo.from(mApolloClient.query(CurrentUserQuery.builder().build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Both checks are needed: a GraphQL response can carry errors
                            // alongside partial data, and this code treats any error as failure
                            // even when data is present.
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                // Only the first GraphQL error's message is passed on and the rest
                                // of the list is dropped; network or parsing failures never reach
                                // this branch but go to the throwable handler, whose text comes
                                // from MsgUtils.getErrorMessage.
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * Runs VehiclesFindAllAvailableByFleetIdQuery with fleetId as its only variable; result
     * handling matches getCurrentUserData.
     */
    @Override
    public void getAvailableVehiclesByFleetId(String fleetId,
                                              RepositoryCallback<VehiclesFindAllAvailableByFleetIdQuery.Data> callback) {
        Rx2Apollo.from(mApolloClient.query(VehiclesFindAllAvailableByFleetIdQuery.builder()
                .fleetId(fleetId).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * Runs ChooseVehicleMutation with the pair vehicleId and driverId; deleteCar sends the same
     * pair of ids through AbandonVehicleMutation.
     */
    @Override
    public void chooseVehicle(String vehicleId, String driverId,
                              RepositoryCallback<ChooseVehicleMutation.Data> callback) {
        Rx2Apollo.from(mApolloClient.mutate(ChooseVehicleMutation.builder()
                .vehicleId(vehicleId).driverId(driverId).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * selector and upsertObj are untyped Objects passed straight into UpdateUserMutation, so their
     * shape is whatever the generated mutation and the server accept; nothing is checked here.
     */
    @Override
    public void updateUserVehicle(Object selector, Object upsertObj, RepositoryCallback<UpdateUserMutation.Data> callback) {
        Rx2Apollo.from(mApolloClient.mutate(UpdateUserMutation.builder()
                .selector(selector)
                .upsertObj(upsertObj)
                .build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * Same selector and upsertObj pattern as updateUserVehicle, sent through
     * UpdateUserDetailsMutation instead.
     */
    @Override
    public void updateUserDetails(Object selector, Object upsertObj, RepositoryCallback<UpdateUserDetailsMutation.Data> callback) {
        Rx2Apollo.from(mApolloClient.mutate(UpdateUserDetailsMutation.builder()
                .selector(selector)
                .upsertObj(upsertObj)
                .build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * Runs GetOrganizationsQuery with no variables.
     */
    @Override
    public void getOrganizations(RepositoryCallback<GetOrganizationsQuery.Data> callback) {
        Rx2Apollo.from(mApolloClient.query(GetOrganizationsQuery.builder().build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * Sends orgId as the only variable of LoginToOrganizationMutation and reports the result like
     * the other callback methods.
     */
    @Override
    public void chooseOrganization(String orgId, RepositoryCallback<LoginToOrganizationMutation.Data> callback) {
        Rx2Apollo.from(mApolloClient.mutate(LoginToOrganizationMutation.builder()
                .orgId(orgId).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * No callback: the outcome is written only to Logcat under the tag LOCATION. The value given
     * as userId is what the server receives as vehicleId, and heading is sent as bearing, so the
     * builder's field names, not the parameter names, decide what the server sees.
     */
    @Override
    public void updateDriverLocation(String userId, double lat, double lng, float heading, float speed) {
        Rx2Apollo.from(mApolloClient.mutate(UpdateDriverLocationMutation.builder()
                .vehicleId(userId)
                .latitude(lat)
                .longitude(lng)
                .bearing(heading)
                .speed(speed)
                .build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                Log.i("LOCATION", "Sent for " + userId);
                            } else {
                                // Failures are only logged; the caller is not told and nothing is
                                // retried.
                                Log.i("LOCATION", "Send failed " + response.errors().get(0).message());
                            }
                        }, e -> Log.i("LOCATION", "Send failed " + e.getMessage())
                );
    }

    /**
     * No callback: the ride's route data goes out and the result is written only to Logcat under
     * the tag ApolloService.
     */
    @Override
    public void updateNextDestination(String rideId, String polyline, int duration) {
        // rideId, polyline and duration go out as given.
        Rx2Apollo.from(mApolloClient.mutate(UpdateNextDestinationDataMutation.builder()
                .rideId(rideId)
                .polyline(polyline)
                .duration(duration)
                .build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                Log.i("ApolloService", "Update polyline " +
                                        response.data().updateNextDestinationData);
                            } else {
                                // Failures log at error level, while success above logs at info
                                // level with the response's updateNextDestinationData field.
                                Log.e("ApolloService", "Update polyline failed " +
                                        response.errors().get(0).message());
                            }
                        }, e -> Log.e("ApolloService", "Update polyline throwable " + e.getMessage())
                );
    }

    /**
     * Runs GetCurrentRideQuery with no variables; the Data goes to the callback on the main
     * thread.
     */
    @Override
    public void getActiveCurrentRide(RepositoryCallback<GetCurrentRideQuery.Data> callback) {
        Rx2Apollo.from(mApolloClient.query(GetCurrentRideQuery.builder().build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * GetAvailableRidesQuery also takes no variables; unlike getRideStatus it is not tied to one
     * ride id.
     */
    @Override
    public void getAvailableRides(RepositoryCallback<GetAvailableRidesQuery.Data> callback) {
        Rx2Apollo.from(mApolloClient.query(GetAvailableRidesQuery.builder().build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * Runs GetRideStatusesQuery with rideId as its only variable.
     */
    @Override
    public void getRideStatus(String rideId, RepositoryCallback<GetRideStatusesQuery.Data> callback) {
        Rx2Apollo.from(mApolloClient.query(GetRideStatusesQuery.builder()
                .rideId(rideId).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * Runs GetVehicleByIdQuery with vehicleId as its only variable.
     */
    @Override
    public void getVehicleById(String vehicleId, RepositoryCallback<GetVehicleByIdQuery.Data> callback) {
        Rx2Apollo.from(mApolloClient.query(GetVehicleByIdQuery.builder()
                .vehicleId(vehicleId).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * ApolloManager names the second parameter itemId; here it is taskId and is sent as the
     * mutation's taskId, while comment is sent as cancelComment for every status, e.g. status 3
     * with comment null still sets cancelComment to null on the builder.
     */
    @Override
    public void updateRideStatus(int status, String taskId, String comment,
                                 RepositoryCallback<UpdateRideMutation.Data> callback) {
        Rx2Apollo.from(mApolloClient.mutate(UpdateRideMutation.builder()
                .status(status)
                .cancelComment(comment)
                .taskId(taskId).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );
    }

    /**
     * No callback: the online flag is sent with userId and the outcome only logged, with the flag
     * in the tag, e.g. DRIVER_STATUS true, so attempts to go online and offline can be told apart
     * in Logcat.
     */
    @Override
    public void updateDriverOnlineStatus(String userId, boolean isOnline) {
        Rx2Apollo.from(mApolloClient.mutate(UpdateDriverOnlineMutation.builder()
                .userId(userId)
                .isOnline(isOnline)
                .build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                Log.d("DRIVER_STATUS " + isOnline, "SUCCESS " + response.data().updateDriverOnline);
                            } else {
                                // The error branch logs at error level; the throwable handler logs
                                // at debug level under a tag without the flag and uses
                                // String.valueOf so a null exception message becomes the text null
                                // rather than a null log message.
                                Log.e("DRIVER_STATUS " + isOnline, "ERROR " + response.errors().get(0).message());
                            }
                        },
                        e -> Log.d("DRIVER_STATUS ", String.valueOf(e.getMessage()))
                );
    }

    /**
     * Runs LogoutMutation with no variables; this method only reports the server's answer, and the
     * callback decides what follows.
     */
    @Override
    public void logout(RepositoryCallback<LogoutMutation.Data> callback) {
        Rx2Apollo.from(mApolloClient.mutate(LogoutMutation.builder().build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(MsgUtils.getErrorMessage(e))
                );

    }

    /**
     * The method name differs from the mutation it sends, AbandonVehicleMutation, which carries
     * vehicleId and driverId.
     */
    @Override
    public void deleteCar(String vehicleId, String driverId,
                          RepositoryCallback<AbandonVehicleMutation.Data> callback) {
        Rx2Apollo.from(mApolloClient.mutate(AbandonVehicleMutation.builder()
                .vehicleId(vehicleId)
                .driverId(driverId)
                .build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                callback.onSuccess(response.data());
                            } else {
                                callback.onError(response.errors().get(0).message());
                            }
                        },
                        e -> callback.onError(
                                MsgUtils.getErrorMessage(e)
                        )
                );

    }

    /**
     * The token goes in pushToken and userId in the id variable. There is no observeOn here, so
     * unlike the other methods its handlers do not run on the main thread; this only matters if
     * they are changed to touch the UI.
     */
    @Override
    public void sendTokenToServer(String userId, String pushToken) {
        Rx2Apollo.from(mApolloClient.mutate(RegisterPushTokenMutation.builder()
                .pushToken(pushToken)
                .id(userId)
                .build()))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            if (!response.hasErrors() && response.data() != null) {
                                // Success is logged at error level too, with the response's
                                // updateDriverPushToken field.
                                Log.e("Push subscription resp",
                                        String.valueOf(response.data().updateDriverPushToken));
                            } else {
                                Log.e("Push subscription error",
                                        response.errors().get(0).message());
                            }
                        },
                        e -> Log.e("Push subscription error",
                                String.valueOf(e.getMessage()))
                );

    }

}
