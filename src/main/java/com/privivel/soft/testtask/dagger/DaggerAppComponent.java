/*
 * Implements AppComponent. Builder collects the two modules, and build() hands them to the
 * constructor, which calls initialize() once to wrap each module factory in a DoubleCheck
 * provider. Each inject call then copies provider values into the target's fields through the
 * matching MembersInjector class. Each provider caches its first result, so every screen injected
 * by one component shares the same router, navigator holder, Realm service and API clients.
 */
package com.privivel.soft.testtask.dagger;

import com.privivel.soft.testtask.activity.MainActivity;
import com.privivel.soft.testtask.activity.MainActivity_MembersInjector;
import com.privivel.soft.testtask.api.openweather.OpenWeatherAPI;
import com.privivel.soft.testtask.api.pixabay.PixabayAPI;
import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.fragment.add.AddFragment;
import com.privivel.soft.testtask.fragment.add.AddFragment_MembersInjector;
import com.privivel.soft.testtask.fragment.list.ListFragment;
import com.privivel.soft.testtask.fragment.list.ListFragment_MembersInjector;
import com.privivel.soft.testtask.realm.RealmService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class DaggerAppComponent implements AppComponent {

    /**
     * One caching provider per binding. They are assigned only in initialize(), which the
     * constructor calls before any inject method can run.
     */
    private Provider<AppRouter> provideRouterProvider;
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;
    private Provider<RealmService> provideRealmProvider;
    private Provider<PixabayAPI> providePixabayProvider;
    private Provider<OpenWeatherAPI> provideOpenWeatherProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck makes each module method run at most once for this component, which matches
        // the @Singleton scope; later get() calls return that first instance.
        this.provideRouterProvider = DoubleCheck.provider(AppModule_ProvideRouterFactory.create(builder.appModule));

        this.provideNavigatorHolderProvider = DoubleCheck.provider(AppModule_ProvideNavigatorHolderFactory.create(builder.appModule));

        this.provideRealmProvider = DoubleCheck.provider(AppModule_ProvideRealmFactory.create(builder.appModule));

        this.providePixabayProvider = DoubleCheck.provider(ApiModule_ProvidePixabayFactory.create(builder.apiModule));

        this.provideOpenWeatherProvider = DoubleCheck.provider(ApiModule_ProvideOpenWeatherFactory.create(builder.apiModule));
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AddFragment addFragment) {
        injectAddFragment(addFragment);
    }

    @Override
    public void inject(ListFragment listFragment) {
        injectListFragment(listFragment);
    }

    /**
     * MainActivity gets only the router and the navigator holder. The router is the same object
     * that both fragments receive.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectMRouter(instance, provideRouterProvider.get());
        MainActivity_MembersInjector.injectMNavigatorHolder(instance, provideNavigatorHolderProvider.get());
        return instance;
    }

    /**
     * AddFragment gets the router, the Realm service and both API clients. Its onCreate calls
     * inject before super.onCreate, so these fields are already set when its presenter is built.
     */
    private AddFragment injectAddFragment(AddFragment instance) {
        AddFragment_MembersInjector.injectMRouter(instance, provideRouterProvider.get());
        AddFragment_MembersInjector.injectMRealmService(instance, provideRealmProvider.get());
        AddFragment_MembersInjector.injectMPixabay(instance, providePixabayProvider.get());
        AddFragment_MembersInjector.injectMOpenWeather(instance, provideOpenWeatherProvider.get());
        return instance;
    }

    /**
     * ListFragment needs only navigation and storage, and it shares the same Realm service
     * instance as AddFragment.
     */
    private ListFragment injectListFragment(ListFragment instance) {
        ListFragment_MembersInjector.injectMRouter(instance, provideRouterProvider.get());
        ListFragment_MembersInjector.injectMRealmService(instance, provideRealmProvider.get());
        return instance;
    }

    public static final class Builder {
        private AppModule appModule;
        private ApiModule apiModule;

        private Builder() {
        }

        /**
         * appModule has no default, so skipping appModule() fails here with IllegalStateException.
         * ApiModule is created with its no-argument constructor when none was given.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A null module is rejected as soon as it is passed, not later in build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
