/*
 * Dagger subcomponent, under the verification scope, that injects dependencies into a
 * VerificationFragment.
 */
package com.prisavan.di.login.verification;

import com.prisavan.ui.login.verification.VerificationFragment;

import dagger.Subcomponent;

@VerificationScope
@Subcomponent(modules = VerificationModule.class)
public interface VerificationComponent {

    void inject(VerificationFragment fragment);

}
