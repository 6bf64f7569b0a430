/*
 * Dagger subcomponent that injects WelcomeActivity using bindings from WelcomeModule and the
 * parent component.
 */
package com.prisavan.di.welcome;

import com.prisavan.ui.welcome.WelcomeActivity;

import dagger.Subcomponent;

@WelcomeScope
@Subcomponent(modules = {WelcomeModule.class})
public interface WelcomeComponent {
    void inject(WelcomeActivity welcomeActivity);
}
