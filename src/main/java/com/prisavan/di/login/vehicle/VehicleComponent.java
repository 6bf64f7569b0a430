/*
 * Dagger subcomponent under the vehicle scope whose single job is injecting a VehicleFragment.
 */
package com.prisavan.di.login.vehicle;

import com.prisavan.ui.login.base.vehicle.VehicleFragment;

import dagger.Subcomponent;

@VehicleScope
@Subcomponent(modules = VehicleModule.class)
public interface VehicleComponent {

    void inject(VehicleFragment fragment);

}
