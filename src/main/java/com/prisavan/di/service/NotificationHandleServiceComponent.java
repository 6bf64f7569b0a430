/*
 * Dagger subcomponent that injects NotificationHandleService with bindings from
 * NotificationHandleServiceModule and its parent component.
 */
package com.prisavan.di.service;

import com.prisavan.service.notificationHandle.NotificationHandleService;

import dagger.Subcomponent;

@NotificationHandleServiceScope
@Subcomponent(modules = {NotificationHandleServiceModule.class})
public interface NotificationHandleServiceComponent {
    void inject(NotificationHandleService service);
}
