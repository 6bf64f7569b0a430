/*
 * Builds one shared object graph for the app's services and injects presenters into its
 * activities, fragments and notification services. The Builder collects the three modules and then
 * calls the constructor, which runs initialize. Initialize wraps each module factory in Dagger's
 * DoubleCheck, so each shared object is created on the first get() and then reused. Each include
 * method returns a per-feature inner component that keeps its feature module. On inject, that
 * component asks the module for a presenter, passing shared objects read through the outer
 * instance, and sets it on the target. Provider fields must be assigned in dependency order.
 */
package com.prisavan.di.app;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.prisavan.data.network.apollo.ApolloManager;
import com.prisavan.data.network.google.GoogleMapManager;
import com.prisavan.data.network.retrofit.RetrofitApi;
import com.prisavan.data.network.retrofit.RetrofitManager;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.di.home.HomeComponent;
import com.prisavan.di.home.HomeModule;
import com.prisavan.di.home.HomeModule_ProvidePresenterFactory;
import com.prisavan.di.login.fleet.FleetComponent;
import com.prisavan.di.login.fleet.FleetModule;
import com.prisavan.di.login.fleet.FleetModule_ProvidePresenterFactory;
import com.prisavan.di.login.organization.OrganizationComponent;
import com.prisavan.di.login.organization.OrganizationModule;
import com.prisavan.di.login.organization.OrganizationModule_ProvidePresenterFactory;
import com.prisavan.di.login.vehicle.VehicleComponent;
import com.prisavan.di.login.vehicle.VehicleModule;
import com.prisavan.di.login.vehicle.VehicleModule_ProvidePresenterFactory;
import com.prisavan.di.login.verification.VerificationComponent;
import com.prisavan.di.login.verification.VerificationModule;
import com.prisavan.di.login.verification.VerificationModule_ProvideContractFactory;
import com.prisavan.di.notification.NotificationComponent;
import com.prisavan.di.notification.NotificationModule;
import com.prisavan.di.notification.NotificationModule_ProvidePresenterFactory;
import com.prisavan.di.profile.ProfileComponent;
import com.prisavan.di.profile.ProfileModule;
import com.prisavan.di.profile.ProfileModule_ProvidePresenterFactory;
import com.prisavan.di.profile.user.UserComponent;
import com.prisavan.di.profile.user.UserModule;
import com.prisavan.di.profile.user.UserModule_ProvidePresenterFactory;
import com.prisavan.di.request.RequestsComponent;
import com.prisavan.di.request.RequestsModule;
import com.prisavan.di.request.RequestsModule_ProvidePresenterFactory;
import com.prisavan.di.ride.InRideComponent;
import com.prisavan.di.ride.InRideModule;
import com.prisavan.di.ride.InRideModule_ProvidePresenterFactory;
import com.prisavan.di.ride.cancel.CancelRideComponent;
import com.prisavan.di.ride.cancel.CancelRideModule;
import com.prisavan.di.ride.cancel.CancelRideModule_ProvideDriverPresenterFactory;
import com.prisavan.di.ride.cancel.CancelRideModule_ProvideRiderPresenterFactory;
import com.prisavan.di.service.NotificationHandleServiceComponent;
import com.prisavan.di.service.NotificationHandleServiceModule;
import com.prisavan.di.service.NotificationHandleServiceModule_ProvidePresenterFactory;
import com.prisavan.di.welcome.WelcomeComponent;
import com.prisavan.di.welcome.WelcomeModule;
import com.prisavan.di.welcome.WelcomeModule_ProvidePresenterFactory;
import com.prisavan.service.notificationHandle.NotificationHandleContract;
import com.prisavan.service.notificationHandle.NotificationHandleService;
import com.prisavan.service.notificationHandle.NotificationHandleService_MembersInjector;
import com.prisavan.service.oneSignal.NotificationExtender;
import com.prisavan.service.oneSignal.NotificationExtender_MembersInjector;
import com.prisavan.service.oneSignal.NotificationExtenerContract;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.home.HomeActivityContract;
import com.prisavan.ui.home.HomeActivity_MembersInjector;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverContract;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverFragment;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverFragment_MembersInjector;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelDialogFragment;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelDialogFragment_MembersInjector;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelRiderContract;
import com.prisavan.ui.home.request.RequestsContract;
import com.prisavan.ui.home.request.RequestsFragment;
import com.prisavan.ui.home.request.RequestsFragment_MembersInjector;
import com.prisavan.ui.home.ride.InRideContract;
import com.prisavan.ui.home.ride.InRideFragment;
import com.prisavan.ui.home.ride.InRideFragment_MembersInjector;
import com.prisavan.ui.login.base.fleet.FleetContract;
import com.prisavan.ui.login.base.fleet.FleetFragment;
import com.prisavan.ui.login.base.fleet.FleetFragment_MembersInjector;
import com.prisavan.ui.login.base.organization.OrganizationContract;
import com.prisavan.ui.login.base.organization.OrganizationFragment;
import com.prisavan.ui.login.base.organization.OrganizationFragment_MembersInjector;
import com.prisavan.ui.login.base.vehicle.VehicleContract;
import com.prisavan.ui.login.base.vehicle.VehicleFragment;
import com.prisavan.ui.login.base.vehicle.VehicleFragment_MembersInjector;
import com.prisavan.ui.login.verification.VerificationContract;
import com.prisavan.ui.login.verification.VerificationFragment;
import com.prisavan.ui.login.verification.VerificationFragment_MembersInjector;
import com.prisavan.ui.notification.INotificationManager;
import com.prisavan.ui.profile.ProfileContract;
import com.prisavan.ui.profile.ProfileFragment;
import com.prisavan.ui.profile.ProfileFragment_MembersInjector;
import com.prisavan.ui.profile.user.UserDetailsContract;
import com.prisavan.ui.profile.user.UserDetailsFragment;
import com.prisavan.ui.profile.user.UserDetailsFragment_MembersInjector;
import com.prisavan.ui.welcome.WelcomeActivity;
import com.prisavan.ui.welcome.WelcomeActivity_MembersInjector;
import com.prisavan.ui.welcome.WelcomeContract;

import dagger.internal.DoubleCheck;

import static dagger.internal.Preconditions.checkNotNull;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one caching provider per shared dependency. All of them are assigned once in initialize
 * and only read afterwards, both here and by the inner feature components through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * A single HTTP client provider is handed to both the Apollo client factory and the Retrofit
     * API factory, so both network stacks get the same client instance.
     */
    private Provider<OkHttpClient> provideApolloOkHttpClientProvider;

    private Provider<ApolloClient> provideApolloClientProvider;

    private Provider<ApolloManager> provideApolloManagerProvider;

    private Provider<RetrofitApi> provideRetrofitApiServiceProvider;

    private Provider<RetrofitManager> provideRetrofitManagerProvider;

    /**
     * This is the most widely read provider: every feature presenter except the notification
     * extender and the rider cancel dialog receives the repository handler.
     */
    private Provider<RepositoryHandler> provideRepositoryHandlerProvider;

    private Provider<ResourceManager> provideResourceManagerProvider;

    /**
     * Assigned in initialize before the resource manager and notification manager providers, which
     * take it as an argument.
     */
    private Provider<Context> provideContextProvider;

    private Provider<PreferenceManager> providePreferenceManagerProvider;

    private Provider<Realm> provideRealmProvider;

    private Provider<RealmManager> provideRealmManagerProvider;

    private Provider<GoogleMapManager> provideGoogleMapManagerProvider;

    /**
     * The same cached notification manager goes to presenters and is also set directly on some
     * fragments and the notification handling service.
     */
    private Provider<INotificationManager> provideNotificationManagerProvider;

    /**
     * This constructor is private, so the only way in is Builder.build, which has already checked
     * or defaulted every module that initialize reads.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers must set an AppModule on the returned builder before build, otherwise build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only wires providers here and builds no real object; each object is created on its first
     * get(). A factory receives the provider fields it depends on as arguments, so a field has to
     * be assigned before any line that passes it on. Passing a field that is still null would hand
     * that factory a null provider.
     */
    private void initialize(final Builder builder) {
        // Comes first because the Apollo HTTP client factory on the next step takes this provider.
        this.providePreferenceManagerProvider =
                DoubleCheck.provider(
                        AppModule_ProvidePreferenceManagerFactory.create(builder.appModule));
        // The HTTP client is built from the preference manager. The same provider feeds the
        // Retrofit API on a later step as well as the Apollo client.
        this.provideApolloOkHttpClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideApolloOkHttpClientFactory.create(
                                builder.networkModule, this.providePreferenceManagerProvider));
        // Depends on the cached HTTP client provider just assigned, so the client is shared rather
        // than rebuilt.
        this.provideApolloClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideApolloClientFactory.create(
                                builder.networkModule, this.provideApolloOkHttpClientProvider));
        // Wraps the single ApolloClient instance. Because of DoubleCheck, every presenter that
        // reaches Apollo through the repository handler sees this same manager.
        this.provideApolloManagerProvider = DoubleCheck.provider(NetworkModule_ProvideApolloManagerFactory.create(
                builder.networkModule,
                provideApolloClientProvider
        ));
        // Reuses the Apollo HTTP client provider instead of a separate one, so Retrofit calls go
        // through the same client configuration.
        this.provideRetrofitApiServiceProvider =
                DoubleCheck.provider(NetworkModule_ProvideRetrofitApiServiceFactory.create(
                        builder.networkModule, this.provideApolloOkHttpClientProvider));
        // Needs the Retrofit API provider from the step above, so it must stay after it.
        this.provideRetrofitManagerProvider =
                DoubleCheck.provider(NetworkModule_ProvideRetrofitManagerFactory.create(
                        builder.networkModule, this.provideRetrofitApiServiceProvider
                ));
        // Combines the Apollo and Retrofit managers into one repository handler. It must come
        // after both, because it captures their provider fields at this point.
        this.provideRepositoryHandlerProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideRepositoryHandlerFactory.create(
                                builder.networkModule,
                                this.provideApolloManagerProvider,
                                this.provideRetrofitManagerProvider));
        // Context comes from AppModule only. It is cached so the resource manager and notification
        // manager both receive the same object.
        this.provideContextProvider =
                DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        // Must follow the context provider. If the order were swapped, the factory would capture a
        // null field.
        this.provideResourceManagerProvider =
                DoubleCheck.provider(
                        AppModule_ProvideResourceManagerFactory.create(
                                builder.appModule, this.provideContextProvider));

        // The database module supplies the Realm itself, which is then cached like every other
        // shared object here.
        this.provideRealmProvider =
                DoubleCheck.provider(DbModule_ProvideRealmFactory.create(builder.dbModule));

        // The Realm manager is built around the cached Realm from the previous provider. Every
        // feature component that touches the database shares this one manager.
        this.provideRealmManagerProvider =
                DoubleCheck.provider(
                        DbModule_ProvideRealmManagerFactory.create(
                                builder.dbModule, this.provideRealmProvider));

        // Takes only the network module and no other provider, so its position among the steps
        // does not matter.
        this.provideGoogleMapManagerProvider =
                DoubleCheck.provider(NetworkModule_ProvideGoogleMapManagerFactory.create(
                        builder.networkModule
                ));

        // Comes last and depends on the context provider. The resulting manager is shared by
        // several presenters and by direct field injection.
        this.provideNotificationManagerProvider =
                DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(
                        builder.appModule, this.provideContextProvider));
    }

    /**
     * Each include call creates a new inner component with no caching, so calling it twice gives
     * two components. A null module fails immediately in the inner constructor's null check.
     */
    @Override
    public WelcomeComponent include(WelcomeModule welcomeModule) {
        return new WelcomeComponentImpl(welcomeModule);
    }

    @Override
    public VerificationComponent include(VerificationModule verificationModule) {
        return new VerificationComponentImpl(verificationModule);
    }

    @Override
    public FleetComponent include(FleetModule fleetModule) {
        return new FleetComponentImpl(fleetModule);
    }

    @Override
    public VehicleComponent include(VehicleModule vehicleModule) {
        return new VehicleComponentImpl(vehicleModule);
    }

    @Override
    public OrganizationComponent include(OrganizationModule organizationModule) {
        return new OrganizationComponentImpl(organizationModule);
    }

    @Override
    public HomeComponent include(HomeModule homeModule) {
        return new HomeComponentImpl(homeModule);
    }

    @Override
    public RequestsComponent include(RequestsModule requestsModule) {
        return new RequestsComponentImpl(requestsModule);
    }

    @Override
    public InRideComponent include(InRideModule inRideModule) {
        return new InRideComponentImpl(inRideModule);
    }

    @Override
    public CancelRideComponent include(CancelRideModule cancelRideModule) {
        return new CancelRideComponentImpl(cancelRideModule);
    }

    @Override
    public ProfileComponent include(ProfileModule profileModule) {
        return new ProfileComponentImpl(profileModule);
    }

    @Override
    public UserComponent include(UserModule userModule) {
        return new UserComponentImpl(userModule);
    }

    @Override
    public NotificationComponent include(NotificationModule notificationModule) {
        return new NotificationComponentImpl(notificationModule);
    }

    @Override
    public NotificationHandleServiceComponent include(NotificationHandleServiceModule notificationHandleServiceModule) {
        return new NotificationHandleServiceComponentImpl(notificationHandleServiceModule);
    }

    /**
     * Collects the modules before the component exists. Setters may be called in any order and
     * more than once, and the last value wins.
     */
    public static final class Builder {
        private NetworkModule networkModule;

        private AppModule appModule;

        private DbModule dbModule;

        private Builder() {
        }

        /**
         * AppModule is mandatory because it supplies context, preferences, resources and
         * notifications and has no default. The other two modules fall back to no-argument
         * instances. For example, builder().appModule(m).build() creates a new NetworkModule and a
         * new DbModule.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (dbModule == null) {
                this.dbModule = new DbModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A null argument is rejected here instead of selecting the default. To get the default
         * module, simply do not call this setter.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = checkNotNull(networkModule);
            return this;
        }

        /**
         * This is the one setter whose value build requires. Without it, build throws
         * IllegalStateException naming AppModule.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = checkNotNull(appModule);
            return this;
        }

        /**
         * Like the network setter, a null argument throws. Leave this setter uncalled to get a
         * fresh DbModule at build time.
         */
        public Builder dbModule(DbModule dbModule) {
            this.dbModule = checkNotNull(dbModule);
            return this;
        }
    }

    /**
     * Injects the welcome activity. It holds only its own module and reads shared objects from the
     * enclosing component.
     */
    private final class WelcomeComponentImpl implements WelcomeComponent {
        private final WelcomeModule welcomeModule;

        private WelcomeComponentImpl(WelcomeModule welcomeModule) {
            this.welcomeModule = checkNotNull(welcomeModule);
        }

        /**
         * Calls the module's presenter method each time, with no caching at this level. It passes
         * the cached repository handler, preference manager and resource manager in the order that
         * method expects.
         */
        private WelcomeContract.Presenter getPresenter() {
            return WelcomeModule_ProvidePresenterFactory.proxyProvidePresenter(welcomeModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideResourceManagerProvider.get());
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity(welcomeActivity);
        }

        /**
         * Creates the presenter at injection time, so each injected activity gets whatever the
         * module returns for that call. The instance is returned, but inject discards it.
         */
        private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            WelcomeActivity_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Injects the verification fragment. Unlike most features, its module method is a contract
     * provider.
     */
    private final class VerificationComponentImpl implements VerificationComponent {
        private final VerificationModule verificationModule;

        private VerificationComponentImpl(VerificationModule verificationModule) {
            this.verificationModule = checkNotNull(verificationModule);
        }

        private VerificationContract.Presenter getPresenter() {
            // Besides the network, resource and preference objects, this presenter also gets the
            // Realm manager. The argument order differs from the other features, so follow the
            // module method's signature if you change it.
            return VerificationModule_ProvideContractFactory.proxyProvideContract(verificationModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.provideResourceManagerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideRealmManagerProvider.get());
        }

        @Override
        public void inject(VerificationFragment fragment) {
            injectVerificationFragment(fragment);
        }

        /**
         * Sets the presenter on the fragment. This is the only dependency this component injects.
         */
        private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
            VerificationFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Injects the fleet fragment, using the same three shared objects as the welcome screen.
     */
    private final class FleetComponentImpl implements FleetComponent {
        private final FleetModule fleetModule;

        private FleetComponentImpl(FleetModule fleetModule) {
            this.fleetModule = checkNotNull(fleetModule);
        }

        private FleetContract.Presenter getPresenter() {
            // Each call asks the module for a presenter, built from the repository handler,
            // preference manager and resource manager.
            return FleetModule_ProvidePresenterFactory.proxyProvidePresenter(fleetModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideResourceManagerProvider.get());
        }

        @Override
        public void inject(FleetFragment fragment) {
            injectFleetFragment(fragment);
        }

        private FleetFragment injectFleetFragment(FleetFragment instance) {
            FleetFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Injects the vehicle fragment. Its presenter adds database access on top of the fleet
     * screen's dependencies.
     */
    private final class VehicleComponentImpl implements VehicleComponent {
        private final VehicleModule vehicleModule;

        private VehicleComponentImpl(VehicleModule vehicleModule) {
            this.vehicleModule = checkNotNull(vehicleModule);
        }

        private VehicleContract.Presenter getPresenter() {
            // Passes four shared objects, with the Realm manager last.
            return VehicleModule_ProvidePresenterFactory.proxyProvidePresenter(vehicleModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideResourceManagerProvider.get(), DaggerAppComponent.this.provideRealmManagerProvider.get());
        }

        @Override
        public void inject(VehicleFragment vehicleFragment) {
            injectVehicleFragment(vehicleFragment);
        }

        private VehicleFragment injectVehicleFragment(VehicleFragment instance) {
            VehicleFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Injects the organization fragment.
     */
    private final class OrganizationComponentImpl implements OrganizationComponent {
        private final OrganizationModule organizationModule;

        private OrganizationComponentImpl(OrganizationModule organizationModule) {
            this.organizationModule = checkNotNull(organizationModule);
        }

        private OrganizationContract.Presenter getPresenter() {
            // This presenter receives no resource manager, only the repository handler,
            // preferences and the Realm manager.
            return OrganizationModule_ProvidePresenterFactory.proxyProvidePresenter(organizationModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideRealmManagerProvider.get());
        }

        @Override
        public void inject(OrganizationFragment fragment) {
            injectOrganizationFragment(fragment);
        }

        private OrganizationFragment injectOrganizationFragment(OrganizationFragment instance) {
            OrganizationFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Injects the home activity, which has the widest presenter dependency set of all the
     * features.
     */
    private final class HomeComponentImpl implements HomeComponent {
        private final HomeModule homeModule;

        private HomeComponentImpl(HomeModule homeModule) {
            this.homeModule = checkNotNull(homeModule);
        }

        private HomeActivityContract.Presenter getPresenter() {
            // This is the only place the map manager is used. The home presenter gets five shared
            // objects, so the map manager is created only when this presenter is first built.
            return HomeModule_ProvidePresenterFactory.proxyProvidePresenter(homeModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideRealmManagerProvider.get(), DaggerAppComponent.this.provideResourceManagerProvider.get(), DaggerAppComponent.this.provideGoogleMapManagerProvider.get());
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivity_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Injects the requests fragment with both a presenter and a separate notification manager
     * field.
     */
    private final class RequestsComponentImpl implements RequestsComponent {
        private final RequestsModule requestsModule;

        private RequestsComponentImpl(RequestsModule requestsModule) {
            this.requestsModule = checkNotNull(requestsModule);
        }

        private RequestsContract.Presenter getPresenter() {
            // The Realm manager comes first in this argument list. The notification manager passed
            // here is the cached instance.
            return RequestsModule_ProvidePresenterFactory.proxyProvidePresenter(requestsModule, DaggerAppComponent.this.provideRealmManagerProvider.get(), DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.provideResourceManagerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideNotificationManagerProvider.get());
        }

        @Override
        public void inject(RequestsFragment requestsFragment) {
            injectRequestsFragment(requestsFragment);
        }

        /**
         * Because of DoubleCheck, the notification manager set on the fragment is the same object
         * its presenter received a moment earlier. The order of the two setter calls therefore
         * does not change which instance is used.
         */
        private RequestsFragment injectRequestsFragment(RequestsFragment instance) {
            RequestsFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            RequestsFragment_MembersInjector.injectMNotificationManager(instance, DaggerAppComponent.this.provideNotificationManagerProvider.get());
            return instance;
        }
    }

    /**
     * Injects the in-ride fragment.
     */
    private final class InRideComponentImpl implements InRideComponent {
        private final InRideModule inRideModule;

        private InRideComponentImpl(InRideModule inRideModule) {
            this.inRideModule = checkNotNull(inRideModule);
        }

        private InRideContract.Presenter getPresenter() {
            // Receives the Realm manager, repository handler, preferences and resources, in that
            // order.
            return InRideModule_ProvidePresenterFactory.proxyProvidePresenter(inRideModule, DaggerAppComponent.this.provideRealmManagerProvider.get(), DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideResourceManagerProvider.get());
        }

        @Override
        public void inject(InRideFragment fragment) {
            injectInRideFragment(fragment);
        }

        private InRideFragment injectInRideFragment(InRideFragment instance) {
            InRideFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Serves two different dialogs, a driver cancel fragment and a rider cancel dialog, from one
     * module with two presenter methods.
     */
    private final class CancelRideComponentImpl implements CancelRideComponent {
        private final CancelRideModule cancelRideModule;

        private CancelRideComponentImpl(CancelRideModule cancelRideModule) {
            this.cancelRideModule = checkNotNull(cancelRideModule);
        }

        private CancelDriverContract.Presenter getPresenter() {
            // Builds the driver cancel presenter from the Realm manager and repository handler.
            return CancelRideModule_ProvideDriverPresenterFactory.proxyProvideDriverPresenter(cancelRideModule, DaggerAppComponent.this.provideRealmManagerProvider.get(), DaggerAppComponent.this.provideRepositoryHandlerProvider.get());
        }

        private CancelRiderContract.Presenter getPresenter2() {
            // Builds the rider presenter from the Realm manager alone, with no network handler.
            // Only the rider dialog's injection uses it.
            return CancelRideModule_ProvideRiderPresenterFactory.proxyProvideRiderPresenter(cancelRideModule, DaggerAppComponent.this.provideRealmManagerProvider.get());
        }

        /**
         * These two inject methods are overloads, chosen by the argument's static type.
         */
        @Override
        public void inject(CancelDriverFragment cancelDriverFragment) {
            injectCancelDriverFragment(cancelDriverFragment);
        }

        @Override
        public void inject(CancelDialogFragment cancelDialogFragment) {
            injectCancelDialogFragment(cancelDialogFragment);
        }

        /**
         * Wires the driver fragment to the driver presenter.
         */
        private CancelDriverFragment injectCancelDriverFragment(CancelDriverFragment instance) {
            CancelDriverFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }

        /**
         * Wires the rider dialog to the second presenter method. Swapping the two calls would not
         * compile, because the contract types differ.
         */
        private CancelDialogFragment injectCancelDialogFragment(CancelDialogFragment instance) {
            CancelDialogFragment_MembersInjector.injectMPresenter(instance, getPresenter2());
            return instance;
        }
    }

    /**
     * Injects the profile fragment with a presenter and the shared notification manager.
     */
    private final class ProfileComponentImpl implements ProfileComponent {
        private final ProfileModule profileModule;

        private ProfileComponentImpl(ProfileModule profileModule) {
            this.profileModule = checkNotNull(profileModule);
        }

        private ProfileContract.Presenter getPresenter() {
            // In this argument list the Realm manager comes before the preference manager.
            return ProfileModule_ProvidePresenterFactory.proxyProvidePresenter(profileModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.provideRealmManagerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get());
        }

        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        /**
         * The notification manager is set directly on the fragment and is not passed to this
         * presenter.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment instance) {
            ProfileFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            ProfileFragment_MembersInjector.injectMNotificationManager(instance, DaggerAppComponent.this.provideNotificationManagerProvider.get());
            return instance;
        }
    }

    /**
     * Injects the user details fragment.
     */
    private final class UserComponentImpl implements UserComponent {
        private final UserModule userModule;

        private UserComponentImpl(UserModule userModule) {
            this.userModule = checkNotNull(userModule);
        }

        private UserDetailsContract.Presenter getPresenter() {
            // Receives the same four shared objects as the vehicle presenter, but in a different
            // order.
            return UserModule_ProvidePresenterFactory.proxyProvidePresenter(userModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get(), DaggerAppComponent.this.providePreferenceManagerProvider.get(), DaggerAppComponent.this.provideRealmManagerProvider.get(), DaggerAppComponent.this.provideResourceManagerProvider.get());
        }

        @Override
        public void inject(UserDetailsFragment fragment) {
            injectUserDetailsFragment(fragment);
        }

        private UserDetailsFragment injectUserDetailsFragment(UserDetailsFragment instance) {
            UserDetailsFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Injects the notification extender. It is the only component whose presenter needs no network
     * or storage object.
     */
    private final class NotificationComponentImpl implements NotificationComponent {
        private final NotificationModule notificationModule;

        private NotificationComponentImpl(NotificationModule notificationModule) {
            this.notificationModule = checkNotNull(notificationModule);
        }

        private NotificationExtenerContract.Presenter getPresenter() {
            // The presenter's only shared dependency is the cached notification manager.
            return NotificationModule_ProvidePresenterFactory.proxyProvidePresenter(notificationModule, DaggerAppComponent.this.provideNotificationManagerProvider.get());
        }

        @Override
        public void inject(NotificationExtender notificationExtender) {
            injectNotificationExtender(notificationExtender);
        }

        /**
         * Only the presenter is set here. The extender gets no separate notification manager
         * field.
         */
        private NotificationExtender injectNotificationExtender(NotificationExtender instance) {
            NotificationExtender_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Injects the notification handling service with a presenter and the notification manager.
     */
    private final class NotificationHandleServiceComponentImpl implements NotificationHandleServiceComponent {
        private final NotificationHandleServiceModule notificationHandleServiceModule;

        private NotificationHandleServiceComponentImpl(NotificationHandleServiceModule notificationHandleServiceModule) {
            this.notificationHandleServiceModule = checkNotNull(notificationHandleServiceModule);
        }

        private NotificationHandleContract.Presenter getPresenter() {
            // This presenter uses only the repository handler.
            return NotificationHandleServiceModule_ProvidePresenterFactory.proxyProvidePresenter(notificationHandleServiceModule, DaggerAppComponent.this.provideRepositoryHandlerProvider.get());
        }

        @Override
        public void inject(NotificationHandleService service) {
            injectNotificationHandleService(service);
        }

        /**
         * The service gets the notification manager directly, as a field, while its presenter
         * reaches data only through the repository handler.
         */
        private NotificationHandleService injectNotificationHandleService(NotificationHandleService instance) {
            NotificationHandleService_MembersInjector.injectMPresenter(instance, getPresenter());
            NotificationHandleService_MembersInjector.injectMNotificationManager(instance, DaggerAppComponent.this.provideNotificationManagerProvider.get());
            return instance;
        }
    }
}
