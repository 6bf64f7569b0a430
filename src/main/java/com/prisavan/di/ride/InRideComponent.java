package com.prisavan.di.ride;

import com.prisavan.ui.home.ride.InRideFragment;

import dagger.Subcomponent;

/**
 * Dagger subcomponent that injects InRideFragment members using bindings from InRideModule.
 */
@Subcomponent(modules = InRideModule.class)
public interface InRideComponent {
    void inject(InRideFragment fragment);
}
