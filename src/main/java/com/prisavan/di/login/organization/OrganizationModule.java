/*
 * Dagger module that tells the organization subcomponent how to build its presenter from a
 * repository handler, preference manager and Realm manager resolved elsewhere in the graph.
 */
package com.prisavan.di.login.organization;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.login.base.organization.OrganizationContract;
import com.prisavan.ui.login.base.organization.OrganizationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class OrganizationModule {

    @Provides
    OrganizationContract.Presenter providePresenter(RepositoryHandler handler, PreferenceManager preferenceManager, RealmManager realmManager) {
        // The method carries no scope annotation, so every request for the presenter builds a new
        // OrganizationPresenter.
        return new OrganizationPresenter(handler ,preferenceManager, realmManager);
    }

}
