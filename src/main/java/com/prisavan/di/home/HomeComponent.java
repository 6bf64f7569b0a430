/*
 * Subcomponent bound to HomeScope that injects a HomeActivity using HomeModule's bindings.
 */
package com.prisavan.di.home;

import com.prisavan.ui.home.HomeActivity;

import dagger.Subcomponent;

/**
 * Declares the inject method contracts.
 */
@HomeScope
@Subcomponent(
        modules = HomeModule.class
)
public interface HomeComponent {

    void inject(HomeActivity activity);

}
