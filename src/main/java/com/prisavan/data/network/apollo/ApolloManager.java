/*
 * Declares the app's calls to the GraphQL server: reads of the current user, vehicles,
 * organizations and rides, and writes for vehicle choice, user records, ride status, location,
 * route data, online status, logout and push token. Methods that take a RepositoryCallback report
 * either one Data object or an error string. The four without a callback (driver location, next
 * destination, online status, push token) give the caller no result, and ApolloService only logs
 * their outcome.
 */
package com.prisavan.data.network.apollo;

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

import com.prisavan.data.repository.RepositoryCallback;

public interface ApolloManager {

    void getCurrentUserData(RepositoryCallback<CurrentUserQuery.Data> callback);
    void getAvailableVehiclesByFleetId(String fleetId, RepositoryCallback<VehiclesFindAllAvailableByFleetIdQuery.Data> callback);
    void getVehicleById(String vehicleId, RepositoryCallback<GetVehicleByIdQuery.Data> callback);

    void chooseVehicle(String vehicleId, String driverId,
                       RepositoryCallback<ChooseVehicleMutation.Data> callback);
    /**
     * selector and upsertObj are untyped; ApolloService passes them unchanged into
     * UpdateUserMutation, so their shape is set by that mutation, not by this interface.
     */
    void updateUserVehicle(Object selector, Object upsertObj, RepositoryCallback<UpdateUserMutation.Data> callback);

    void updateUserDetails(Object selector, Object upsertObj, RepositoryCallback<UpdateUserDetailsMutation.Data> callback);

    void getOrganizations(RepositoryCallback<GetOrganizationsQuery.Data> callback);
    void chooseOrganization(String orgId, RepositoryCallback<LoginToOrganizationMutation.Data> callback);

    /**
     * ApolloService sends the value given as userId in the mutation's vehicleId variable, and
     * heading as bearing.
     */
    void updateDriverLocation(String userId, double lat, double lng, float heading, float speed);
    void updateNextDestination(String rideId, String polyline, int duration);

    void getActiveCurrentRide(RepositoryCallback<GetCurrentRideQuery.Data> callback);
    void getAvailableRides(RepositoryCallback<GetAvailableRidesQuery.Data> callback);
    void getRideStatus(String rideId, RepositoryCallback<GetRideStatusesQuery.Data> callback);
    /**
     * ApolloService names this parameter taskId and sends it as taskId; comment is sent as
     * cancelComment whatever the status.
     */
    void updateRideStatus(int status, String itemId, String comment, RepositoryCallback<UpdateRideMutation.Data> callback);

    void updateDriverOnlineStatus(String userId, boolean isOnline);

    void logout(RepositoryCallback<LogoutMutation.Data> callback);

    /**
     * ApolloService implements this with AbandonVehicleMutation.
     */
    void deleteCar(String vehicleId, String driverId,
                   RepositoryCallback<AbandonVehicleMutation.Data> callback);
    void sendTokenToServer(String userId, String pushToken);
}
