/*
 * Dagger module that builds the notification extender's presenter, NotificationExtenderPresenter,
 * around an INotificationManager from the enclosing graph. It binds the presenter to
 * NotificationExtenerContract.Presenter.
 */
package com.prisavan.di.notification;

import com.prisavan.service.oneSignal.NotificationExtenderPresenter;
import com.prisavan.service.oneSignal.NotificationExtenerContract;
import com.prisavan.ui.notification.INotificationManager;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationModule {

    @Provides
    NotificationExtenerContract.Presenter providePresenter(INotificationManager notificationManager) {
        return new NotificationExtenderPresenter(notificationManager);
    }

}
