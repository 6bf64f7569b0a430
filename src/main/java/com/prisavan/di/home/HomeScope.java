package com.prisavan.di.home;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the home screen subcomponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface HomeScope {
}
