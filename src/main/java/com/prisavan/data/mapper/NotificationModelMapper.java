/*
 * Builds a notification model from a ride's id and the place name of its pickup location.
 */
package com.prisavan.data.mapper;

import com.prisavan.data.entity.NotificationModel;
import com.prisavan.data.entity.RideDetailsModel;

public class NotificationModelMapper {

    public static NotificationModel mapFrom(RideDetailsModel rideDetailsModel){

        NotificationModel notificationModel = new NotificationModel();
        notificationModel.setRideId(rideDetailsModel.getRideId());
        // The ride must have a pickup location, because its place name is read without a null
        // check.
        notificationModel.setPlaceName(rideDetailsModel.getPickUpLocation().getPlaceName());

        return notificationModel;
    }
}
