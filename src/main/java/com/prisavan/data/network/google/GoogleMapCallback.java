/*
 * Success-or-error callback for results coming back from map requests.
 */
package com.prisavan.data.network.google;

public interface GoogleMapCallback<S> {
    void onSuccess(S model);

    void onError(String msg);
}
