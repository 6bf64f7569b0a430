/*
 * Wraps an Android Context so callers can look up localized strings by resource id and reach the
 * app's AssetManager without holding the Context themselves.
 */
package com.prisavan.data.resource;

import android.content.Context;
import android.content.res.AssetManager;

public class ResourceManager {

    private Context mContext;

    public ResourceManager(Context context) {
        mContext = context;
    }

    public String getStringResource(int resId) {
        return mContext.getString(resId);
    }

    public AssetManager getAssets() {
        return mContext.getAssets();
    }
}
