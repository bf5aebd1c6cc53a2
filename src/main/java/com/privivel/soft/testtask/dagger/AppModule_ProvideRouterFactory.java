/*
 * Supplies the AppRouter by calling AppModule.provideRouter() on each get() and rejecting null
 * through Preconditions.checkNotNull. Behind the DoubleCheck provider in DaggerAppComponent, one
 * router instance reaches MainActivity and both fragments. proxyProvideRouter runs the same call
 * and check on a module directly.
 */
package com.privivel.soft.testtask.dagger;

import com.privivel.soft.testtask.cicerone.AppRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRouterFactory implements Factory<AppRouter> {

    public AppModule_ProvideRouterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppRouter get() {
        return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideRouterFactory create(AppModule module) {
        return new AppModule_ProvideRouterFactory(module);
    }

    public static AppRouter proxyProvideRouter(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;

}
