/*
 * Declares the Dagger subcomponent that fills the injected fields of the driver and rider cancel
 * fragments using bindings from CancelRideModule.
 */
package com.prisavan.di.ride.cancel;

import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverFragment;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelDialogFragment;

import dagger.Subcomponent;

@CancelRideScope
@Subcomponent(modules = {CancelRideModule.class})
public interface CancelRideComponent {
    void inject(CancelDriverFragment fragment);

    void inject(CancelDialogFragment fragment);
}
