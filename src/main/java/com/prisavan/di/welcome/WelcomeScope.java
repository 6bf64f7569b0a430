/*
 * Runtime-retained scope annotation for the welcome subcomponent, usable only within this package.
 */
package com.prisavan.di.welcome;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
@interface WelcomeScope {
}
