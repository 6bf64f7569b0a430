/*
 * Ends the login flow once an organization is chosen: it starts HomeActivity and finishes the
 * current activity.
 */
package com.prisavan.ui.login.organization;

import android.content.Intent;

import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.login.base.organization.OrganizationFragment;

public class OrganizationAuthFragment extends OrganizationFragment {

    @Override
    protected void organizationSelectSuccess() {
        startActivity(new Intent(getCheckedActivity(), HomeActivity.class));
        getCheckedActivity().finish();
    }
}
