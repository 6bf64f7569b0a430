/*
 * Result callback that callers pass in to RepositoryHandler methods.
 */
package com.prisavan.data.repository;

public interface RepositoryListener<R> {
    void onSuccess(R resultData);

    void onError(String msg);
}
