/*
 * Dagger's factory for AppModule.provideRealm. get() and the static proxy both call the module
 * every time, and through Preconditions.checkNotNull they throw a NullPointerException with the
 * given message if it returns null.
 */
package com.privivel.soft.testtask.dagger;

import com.privivel.soft.testtask.realm.RealmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks AppModule for the RealmService on every get(); one service per component comes from the
 * DoubleCheck wrapper.
 */
public final class AppModule_ProvideRealmFactory implements Factory<RealmService> {

    public AppModule_ProvideRealmFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RealmService get() {
        return Preconditions.checkNotNull(
                module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideRealmFactory create(AppModule module) {
        return new AppModule_ProvideRealmFactory(module);
    }

    public static RealmService proxyProvideRealm(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Kept for the factory's life; each get() runs provideRealm again, which opens another default
     * Realm instance.
     */
    private final AppModule module;

}
