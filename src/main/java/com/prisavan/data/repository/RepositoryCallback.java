/*
 * Success-or-error callback that the network managers use to report results.
 */
package com.prisavan.data.repository;

public interface RepositoryCallback<P> {
    void onSuccess(P model);

    void onError(String msg);
}
