/*
 * Runtime-retained scope annotation for the cancel-ride subcomponent, usable only inside this
 * package.
 */
package com.prisavan.di.ride.cancel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
@interface CancelRideScope {
}
