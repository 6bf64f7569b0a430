/*
 * Binds the notification-handling presenter by wrapping the repository handler in a new
 * NotificationHandlePresenter. The service's notification manager must come from the enclosing
 * component instead.
 */
package com.prisavan.di.service;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.service.notificationHandle.NotificationHandleContract;
import com.prisavan.service.notificationHandle.NotificationHandlePresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class NotificationHandleServiceModule {
    @Provides
    NotificationHandleContract.Presenter providePresenter(RepositoryHandler repositoryHandler) {
        return new NotificationHandlePresenter(repositoryHandler);
    }
}
