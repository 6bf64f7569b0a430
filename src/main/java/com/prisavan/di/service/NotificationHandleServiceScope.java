/*
 * Runtime-retained scope annotation for the notification-handling service subcomponent, usable
 * only in this package.
 */
package com.prisavan.di.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
@interface NotificationHandleServiceScope {
}
