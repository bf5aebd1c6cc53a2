/*
 * Supplies the PixabayAPI binding by calling ApiModule.providePixabay() on each get() and
 * rejecting a null result through Preconditions.checkNotNull. DaggerAppComponent caches the
 * factory from create() behind DoubleCheck, so one Pixabay client is shared per component.
 * proxyProvidePixabay applies the same check directly to a module instance.
 */
package com.privivel.soft.testtask.dagger;

import com.privivel.soft.testtask.api.pixabay.PixabayAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePixabayFactory implements Factory<PixabayAPI> {

    public ApiModule_ProvidePixabayFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public PixabayAPI get() {
        return Preconditions.checkNotNull(
                module.providePixabay(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvidePixabayFactory create(ApiModule module) {
        return new ApiModule_ProvidePixabayFactory(module);
    }

    public static PixabayAPI proxyProvidePixabay(ApiModule instance) {
        return Preconditions.checkNotNull(
                instance.providePixabay(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ApiModule module;

}
