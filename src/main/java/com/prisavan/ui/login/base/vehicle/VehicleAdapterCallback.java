/*
 * Lets the vehicle list report an available pick or an unavailable tap.
 */
package com.prisavan.ui.login.base.vehicle;

import com.prisavan.data.entity.VehicleModel;

public interface VehicleAdapterCallback {

    void onItemSelected(VehicleModel vehicle);

    void onOccupiedVehicleSelected();
}
