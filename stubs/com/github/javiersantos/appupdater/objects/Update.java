// Stand-in for AppUpdater's Update: the answer of a store check.
package com.github.javiersantos.appupdater.objects;

/**
 * Only the version, where the library's Update also carries release notes and a download URL.
 */
public class Update {

    private final String mLatestVersion;

    public Update(String latestVersion) {
        mLatestVersion = latestVersion;
    }

    /**
     * Version name of the app in the store.
     */
    public String getLatestVersion() {
        return mLatestVersion;
    }
}
