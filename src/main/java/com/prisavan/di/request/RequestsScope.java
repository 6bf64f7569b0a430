package com.prisavan.di.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Runtime-retained, package-private Dagger scope annotation that RequestsComponent is marked with.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface RequestsScope {
}
