/*
 * Dagger subcomponent that injects UserDetailsFragment members using bindings from UserModule.
 */
package com.prisavan.di.profile.user;

import com.prisavan.ui.profile.user.UserDetailsFragment;

import dagger.Subcomponent;

@Subcomponent(modules = UserModule.class)
public interface UserComponent {
    void inject(UserDetailsFragment fragment);
}
