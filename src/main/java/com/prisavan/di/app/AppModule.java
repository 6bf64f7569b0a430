/*
 * Provides the app-scope context, preferences, resources and notification service, one instance of
 * each per component, all built on the context passed to the constructor.
 */
package com.prisavan.di.app;

import android.content.Context;

import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.ui.notification.INotificationManager;
import com.prisavan.ui.notification.NotificationService;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-scope module holding the application context. It has no default constructor, so it must be
 * handed to the component builder.
 */
@dagger.Module
@Singleton
public class AppModule {

    /**
     * The same context that every provider here builds on.
     */
    private Context mContext;

    /**
     * @param context the application context, kept for the life of the component
     */
    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    PreferenceManager providePreferenceManager() {
        return new PreferenceManager(mContext);
    }

    @Provides
    @Singleton
    ResourceManager provideResourceManager(Context context) {
        // The Context parameter is filled from provideContext, so it is the same object as
        // mContext.
        return new ResourceManager(context);
    }

    @Provides
    @Singleton
    INotificationManager provideNotificationManager(Context context) {
        // Callers depend on INotificationManager; NotificationService is the implementation bound
        // here.
        return new NotificationService(context);
    }
}
