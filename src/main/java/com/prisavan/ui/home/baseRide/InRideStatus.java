/*
 * Annotation type with no members, kept only in source and absent at runtime.
 */
package com.prisavan.ui.home.baseRide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface InRideStatus {
}
