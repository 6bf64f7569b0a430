/*
 * Reuses the fleet selection flow for the profile screen, showing the available vehicles as a
 * VehicleProfileFragment added to the profile container with the given arguments.
 */
package com.prisavan.ui.profile.fleet;

import android.os.Bundle;

import com.prisavan.R;
import com.prisavan.ui.login.base.fleet.FleetFragment;
import com.prisavan.ui.profile.vehicle.VehicleProfileFragment;

/**
 * Simple handler for fleet provider service.
 */
public class FleetProfileFragment extends FleetFragment {

    @Override
    protected void showAvailableVehicleList(Bundle args) {
        getTransactionManager().addFragmentWithArguments(new VehicleProfileFragment(), R.id.profileContainer, args);
    }
}
