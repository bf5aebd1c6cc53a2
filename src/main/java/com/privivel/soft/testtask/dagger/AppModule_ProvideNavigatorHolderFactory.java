/*
 * Supplies the Cicerone NavigatorHolder by calling AppModule.provideNavigatorHolder() on each
 * get() and rejecting null through Preconditions.checkNotNull. DaggerAppComponent wraps this
 * factory in DoubleCheck, so MainActivity receives the same holder every time it is injected.
 * proxyProvideNavigatorHolder performs the identical call and check on a given module without
 * building a factory.
 */
package com.privivel.soft.testtask.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AppModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {

    public AppModule_ProvideNavigatorHolderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NavigatorHolder get() {
        return Preconditions.checkNotNull(
                module.provideNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideNavigatorHolderFactory create(AppModule module) {
        return new AppModule_ProvideNavigatorHolderFactory(module);
    }

    public static NavigatorHolder proxyProvideNavigatorHolder(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;

}
