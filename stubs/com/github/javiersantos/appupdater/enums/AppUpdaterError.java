// Stand-in for AppUpdater's AppUpdaterError: why a store check failed.
package com.github.javiersantos.appupdater.enums;

/**
 * Only this one value, where the library's enum also has errors for the store sources and their
 * parsing.
 */
public enum AppUpdaterError {
    /**
     * The device had no connected network when the check started.
     */
    NETWORK_NOT_AVAILABLE
}
