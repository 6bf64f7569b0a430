package com.prisavan.ui.profile.vehicle;

import com.prisavan.R;
import com.prisavan.ui.login.base.vehicle.VehicleFragment;
import com.prisavan.ui.profile.organization.OrgProfileFragment;

/**
 * This manages logic for viewing vehicles during profile update process.
 */
public class VehicleProfileFragment extends VehicleFragment {

    @Override
    protected void onVehicleSelected() {
        // Once a vehicle is chosen, the organization step is shown in the same container and this
        // fragment is removed.
        getTransactionManager().addFragment(new OrgProfileFragment(), R.id.profileContainer);
        getTransactionManager().removeFragment(this);
    }
}
