/*
 * Loads organizations from the repository, keeps only those the stored vehicle is registered with,
 * and sends the user's choice back to the repository. The view is held between bind and unbind,
 * and each reply checks that a view is still attached before calling it. The screen is locked, or
 * a loading indicator shown, for the length of each request. A successful choice saves the
 * returned token in preferences whether or not a view is attached.
 */
package com.prisavan.ui.login.base.organization;

import co.allevan.GetOrganizationsQuery;
import co.allevan.LoginToOrganizationMutation;

import com.annimon.stream.Stream;
import com.prisavan.data.entity.OrganizationModel;
import com.prisavan.data.entity.Providers;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;

import java.util.ArrayList;
import java.util.List;

public class OrganizationPresenter implements OrganizationContract.Presenter {

    private RepositoryHandler mRepositoryHandler;
    private PreferenceManager mPreferenceManager;
    private RealmManager mRealmManager;
    /**
     * Null whenever no view is bound; isViewAttached reads this field to decide whether replies
     * reach the screen.
     */
    private OrganizationContract.View mView = null;

    public OrganizationPresenter(RepositoryHandler dataHandler, PreferenceManager preferenceManager,
                                 RealmManager realmManager) {
        mRepositoryHandler = dataHandler;
        mRealmManager = realmManager;
        mPreferenceManager = preferenceManager;
    }

    @Override
    public void bind(OrganizationContract.View view) {
        mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
    }

    @Override
    public void getOrganizations() {
        // Locking is skipped when no view is bound, but the request is still made.
        if (isViewAttached()) {
            mView.lockScreen();
        }

        mRepositoryHandler.getOrganizations(new RepositoryListener<GetOrganizationsQuery.Data>() {
            @Override
            public void onSuccess(GetOrganizationsQuery.Data data) {
                if (isViewAttached()) {
                    // The list is filtered against the vehicle read when the reply arrives, not
                    // when the request started.
                    mView.showOrganizationList(getSortedOrganizationList(
                            data.orgFindMany, mRealmManager.getVehicle()));
                    mView.unlockScreen();
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    mView.getOrganizationsError(error);
                    mView.unlockScreen();
                }
            }
        });
    }

    @Override
    public void chooseOrganization(String orgId) {
        mView.showLoadingIndicator();

        mRepositoryHandler.chooseOrganization(orgId, new RepositoryListener<LoginToOrganizationMutation.Data>() {
            @Override
            public void onSuccess(LoginToOrganizationMutation.Data data) {
                // Saved before the attached check, so the token is kept even if the view was
                // unbound during the request.
                updateToken(data.loginOrgMobile);

                if (isViewAttached()) {
                    mView.chooseOrganizationSuccess();
                    mView.hideLoadingIndicator();
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    mView.chooseOrganizationError(error);
                    mView.hideLoadingIndicator();
                }
            }
        });
    }

    /**
     * Match organizations with vehicle's organizations by organization ID
     *
     * @param models               organizations
     * @param vehicleOrganizations model of vehicle with all organizations registered for it
     * @return list of matched organizations
     */
    private List<OrganizationModel> getSortedOrganizationList(List<GetOrganizationsQuery.OrgFindMany> models,
                                                              VehicleModel vehicleOrganizations) {

        // Holds the IDs of the vehicle's providers. An organization is kept only if its ID appears
        // here. For example, with providers A and C and fetched organizations A, B and C, the
        // result is A and C in fetched order. Duplicate provider IDs change nothing.
        List<String> vehicleModelKeyList = new ArrayList<>();

        for (Providers pr : vehicleOrganizations.getProvidersList()) {
            vehicleModelKeyList.add(pr.getOrgId());
        }

        // Nothing is reordered: the stream only maps and filters, so the result keeps the order
        // the query returned.
        return Stream.of(models)
                .map(mo -> new OrganizationModel(mo.fragments.graphQLFragment_Organization))
                .filter(m -> vehicleModelKeyList.contains(m.getId()))
                .toList();
    }

    private void updateToken(String token) {
        mPreferenceManager.saveToken(token);
    }

    private boolean isViewAttached() {
        return mView != null;
    }
}
