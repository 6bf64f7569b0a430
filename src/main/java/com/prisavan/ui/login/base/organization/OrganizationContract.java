/*
 * Pairs the organization screen's view and presenter: the presenter loads the list and sends the
 * chosen organization ID, and reports back through the view's list, error and success methods.
 */
package com.prisavan.ui.login.base.organization;

import com.prisavan.data.entity.OrganizationModel;
import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;
import com.prisavan.ui.ScreenBlockView;

import java.util.List;

public interface OrganizationContract {

    interface View extends ProgressView, ScreenBlockView {
        void showOrganizationList(List<OrganizationModel> organizations);

        void getOrganizationsError(String error);

        void chooseOrganizationSuccess();

        void chooseOrganizationError(String error);
    }

    interface Presenter extends Lifecycle<View> {
        void getOrganizations();

        void chooseOrganization(String orgId);
    }
}
