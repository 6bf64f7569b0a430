/*
 * Dagger subcomponent that injects ProfileFragment members using bindings from ProfileModule.
 */
package com.prisavan.di.profile;

import com.prisavan.ui.profile.ProfileFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ProfileModule.class)
public interface ProfileComponent {
    void inject(ProfileFragment fragment);
}
