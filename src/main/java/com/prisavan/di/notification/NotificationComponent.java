/*
 * Dagger subcomponent, declared with no scope annotation, that injects a NotificationExtender from
 * NotificationModule's bindings.
 */
package com.prisavan.di.notification;

import com.prisavan.service.oneSignal.NotificationExtender;

import dagger.Subcomponent;

@Subcomponent(modules = NotificationModule.class)
public interface NotificationComponent {

    void inject(NotificationExtender notificationExtender);

}
