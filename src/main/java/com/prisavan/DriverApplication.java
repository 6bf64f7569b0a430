/*
 * Runs once per process before any activity or service starts, and prepares the app-wide pieces in
 * a fixed order: first the Realm default configuration, then the Dagger component kept in a static
 * field, then the OneSignal push SDK with a handler for opened notifications.
 */
package com.prisavan;

import android.app.Application;

import com.onesignal.OneSignal;
import com.prisavan.data.storage.realm.DbManager;
import com.prisavan.di.app.AppComponent;
import com.prisavan.di.app.AppModule;
import com.prisavan.di.app.DaggerAppComponent;
import com.prisavan.service.oneSignal.NotificationOpenedHandler;

/**
 * Application named by the manifest. It prepares the Realm configuration, builds the app-scope
 * component used by every screen and service, and starts the push SDK.
 */
public class DriverApplication extends Application {

    /**
     * Null until onCreate has run; it is written only there.
     */
    private static AppComponent sComponent;

    /**
     * @return the app-scope component built in {@link #onCreate()}
     */
    public static AppComponent getComponent() {
        return sComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.getDefaultInstance(), called by the component's Realm provider, needs the default
        // configuration, so it is set before the component can be used.
        DbManager.initRealmConfig(this);
        // Network and database modules fall back to their default constructors.
        sComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // The handler is given the application itself rather than an activity.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler(this))
                .init();
    }
}
