/*
 * After a vehicle is selected, advances the login flow by adding OrganizationAuthFragment to the
 * same authContainer.
 */
package com.prisavan.ui.login.vehicle;

import com.prisavan.R;
import com.prisavan.ui.login.base.vehicle.VehicleFragment;
import com.prisavan.ui.login.organization.OrganizationAuthFragment;

public class VehicleAuthFragment extends VehicleFragment {

    @Override
    protected void onVehicleSelected() {
        getTransactionManager().addFragment(new OrganizationAuthFragment(), R.id.authContainer);
    }
}
