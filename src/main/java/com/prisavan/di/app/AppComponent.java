/*
 * Root Dagger graph for the app, scoped @Singleton and built from the network, app and database
 * modules, so each @Singleton binding in those modules exists once per component instance. Each
 * include method takes a feature module and returns the component for that screen or service; that
 * component can use every binding here and adds its own. A caller builds this component once, then
 * calls include with a fresh module whenever a feature needs its graph. Objects that the feature
 * module provides live as long as the component returned for it.
 */
package com.prisavan.di.app;

import com.prisavan.di.home.HomeComponent;
import com.prisavan.di.home.HomeModule;
import com.prisavan.di.login.fleet.FleetComponent;
import com.prisavan.di.login.fleet.FleetModule;
import com.prisavan.di.login.organization.OrganizationComponent;
import com.prisavan.di.login.organization.OrganizationModule;
import com.prisavan.di.login.vehicle.VehicleComponent;
import com.prisavan.di.login.vehicle.VehicleModule;
import com.prisavan.di.login.verification.VerificationComponent;
import com.prisavan.di.login.verification.VerificationModule;
import com.prisavan.di.notification.NotificationComponent;
import com.prisavan.di.notification.NotificationModule;
import com.prisavan.di.profile.ProfileComponent;
import com.prisavan.di.profile.ProfileModule;
import com.prisavan.di.profile.user.UserComponent;
import com.prisavan.di.profile.user.UserModule;
import com.prisavan.di.request.RequestsComponent;
import com.prisavan.di.request.RequestsModule;
import com.prisavan.di.ride.InRideComponent;
import com.prisavan.di.ride.InRideModule;
import com.prisavan.di.ride.cancel.CancelRideComponent;
import com.prisavan.di.ride.cancel.CancelRideModule;
import com.prisavan.di.service.NotificationHandleServiceComponent;
import com.prisavan.di.service.NotificationHandleServiceModule;
import com.prisavan.di.welcome.WelcomeComponent;
import com.prisavan.di.welcome.WelcomeModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class, AppModule.class, DbModule.class})
public interface AppComponent {

    // The overloads differ only by module type, so the type of the argument decides which feature
    // component is built.
    HomeComponent include(HomeModule module);

    FleetComponent include(FleetModule module);

    OrganizationComponent include(OrganizationModule module);

    VehicleComponent include(VehicleModule module);

    VerificationComponent include(VerificationModule module);

    NotificationComponent include(NotificationModule module);

    ProfileComponent include(ProfileModule module);

    UserComponent include(UserModule module);

    RequestsComponent include(RequestsModule module);

    InRideComponent include(InRideModule module);

    CancelRideComponent include(CancelRideModule module);

    NotificationHandleServiceComponent include(NotificationHandleServiceModule module);

    WelcomeComponent include(WelcomeModule module);
}
