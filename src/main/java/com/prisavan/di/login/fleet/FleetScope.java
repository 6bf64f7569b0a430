/*
 * Runtime-retained scope annotation for the FleetComponent subcomponent. It is package-private, so
 * only classes in this package can use it.
 */
package com.prisavan.di.login.fleet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface FleetScope {
}
