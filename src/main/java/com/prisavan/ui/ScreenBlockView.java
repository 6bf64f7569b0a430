/*
 * Contract for views that can block and unblock user input.
 */
package com.prisavan.ui;

public interface ScreenBlockView {

    void lockScreen();

    void unlockScreen();
}
