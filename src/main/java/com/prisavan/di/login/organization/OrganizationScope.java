/*
 * Runtime-retained scope annotation that ties bindings to the organization subcomponent's
 * lifetime.
 */
package com.prisavan.di.login.organization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface OrganizationScope {
}
