/*
 * Callback a cancel dialog uses to report that its view is gone.
 */
package com.prisavan.ui.home.dialogs.cancel.rider;

public interface CancelDialogCallback {
    void cancelDialogClosed();
}
