/*
 * Subcomponent bound to FleetScope that injects a FleetFragment using FleetModule's bindings.
 */
package com.prisavan.di.login.fleet;

import com.prisavan.ui.login.base.fleet.FleetFragment;

import dagger.Subcomponent;

@FleetScope
@Subcomponent(
        modules = FleetModule.class
)
public interface FleetComponent {

    void inject(FleetFragment fragment);

}
