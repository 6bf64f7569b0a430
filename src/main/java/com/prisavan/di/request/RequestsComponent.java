/*
 * RequestsScope subcomponent that injects RequestsFragment members using bindings from
 * RequestsModule and its parent component.
 */
package com.prisavan.di.request;

import com.prisavan.ui.home.request.RequestsFragment;

import dagger.Subcomponent;

@RequestsScope
@Subcomponent(modules = RequestsModule.class)
public interface RequestsComponent {
    void inject(RequestsFragment requestsFragment);
}
