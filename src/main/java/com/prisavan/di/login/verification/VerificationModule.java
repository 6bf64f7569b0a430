/*
 * Dagger module giving the verification subcomponent its presenter. Its one provider method,
 * provideContract, builds a VerificationPresenter from the repository handler, resource manager,
 * preference manager and Realm manager.
 */
package com.prisavan.di.login.verification;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.login.verification.VerificationContract;
import com.prisavan.ui.login.verification.VerificationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class VerificationModule {

    @Provides
    VerificationContract.Presenter provideContract(RepositoryHandler handler,
                                                   ResourceManager resourceManager,
                                                   PreferenceManager preferenceManager,
                                                   RealmManager realmManager) {
        // Unscoped, so each request yields a new VerificationPresenter. Unlike the vehicle module,
        // this constructor takes the resource manager before the preference manager.
        return new VerificationPresenter(handler, resourceManager, preferenceManager, realmManager);
    }
}
