/*
 * Reuses the organization selection flow inside the profile screen; after a successful selection
 * it empties the back stack and puts a fresh ProfileFragment in the profile container.
 */
package com.prisavan.ui.profile.organization;

import com.prisavan.R;
import com.prisavan.ui.login.base.organization.OrganizationFragment;
import com.prisavan.ui.profile.ProfileFragment;

/**
 * Simple handler for organization provider service.
 */
public class OrgProfileFragment extends OrganizationFragment {

    @Override
    protected void organizationSelectSuccess() {
        getTransactionManager().clearBackStack();
        getTransactionManager().replaceFragment(new ProfileFragment(), R.id.profileContainer, true);
    }
}
