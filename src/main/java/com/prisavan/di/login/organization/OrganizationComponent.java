/*
 * Dagger subcomponent, under the organization scope, whose one job is filling the injected fields
 * of an OrganizationFragment.
 */
package com.prisavan.di.login.organization;

import com.prisavan.ui.login.base.organization.OrganizationFragment;

import dagger.Subcomponent;

@OrganizationScope
@Subcomponent(modules = {OrganizationModule.class})
public interface OrganizationComponent {

    void inject(OrganizationFragment fragment);

}
