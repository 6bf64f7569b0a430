/*
 * Single-method callback that reports the selection of an item of type M.
 */
package com.prisavan.ui.login.base;

public interface BaseAdapterCallback<M> {

  void itemSelected(M item);
}
