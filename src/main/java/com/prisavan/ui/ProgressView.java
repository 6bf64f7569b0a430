/*
 * Contract for views that can show and hide a loading indicator.
 */
package com.prisavan.ui;

public interface ProgressView {

    void showLoadingIndicator();

    void hideLoadingIndicator();
}
