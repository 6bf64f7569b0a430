/*
 * Dagger module that binds the requests presenter interface to a RequestsPresenter built from five
 * graph dependencies, among them a notification manager.
 */
package com.prisavan.di.request;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.ui.home.request.RequestsContract;
import com.prisavan.ui.home.request.RequestsPresenter;
import com.prisavan.ui.notification.INotificationManager;

import dagger.Provides;

@dagger.Module
public class RequestsModule {

    @Provides
    RequestsContract.Presenter providePresenter(RealmManager realm, RepositoryHandler repositoryHandler, ResourceManager resourceManager,
                                                PreferenceManager prefs, INotificationManager notificationManager) {
        // RequestsComponent carries RequestsScope, but this method has no scope, so each request
        // still yields a new presenter.
        return new RequestsPresenter(realm, repositoryHandler, resourceManager, prefs, notificationManager);
    }
}
