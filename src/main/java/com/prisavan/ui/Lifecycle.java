/*
 * Generic presenter contract for attaching a view and later detaching it.
 */
package com.prisavan.ui;

public interface Lifecycle<V> {

    void bind(V view);

    void unbind();
}
