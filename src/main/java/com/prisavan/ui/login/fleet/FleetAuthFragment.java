/*
 * Moves the login flow from fleet to vehicle choice by adding VehicleAuthFragment to
 * authContainer, with the base fragment's bundle as its arguments.
 */
package com.prisavan.ui.login.fleet;

import android.os.Bundle;

import com.prisavan.R;
import com.prisavan.ui.login.base.fleet.FleetFragment;
import com.prisavan.ui.login.vehicle.VehicleAuthFragment;

public class FleetAuthFragment extends FleetFragment {

    @Override
    protected void showAvailableVehicleList(Bundle bundleData) {
        getTransactionManager().addFragmentWithArguments(new VehicleAuthFragment(), R.id.authContainer, bundleData);
    }
}
