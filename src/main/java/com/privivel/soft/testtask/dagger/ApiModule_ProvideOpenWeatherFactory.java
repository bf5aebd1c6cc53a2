/*
 * Supplies the OpenWeatherAPI binding by calling ApiModule.provideOpenWeather() on each get() and
 * turning a null result into a NullPointerException through Preconditions.checkNotNull.
 * DaggerAppComponent wraps the factory made by create() in DoubleCheck, so the module method runs
 * at most once per component. proxyProvideOpenWeather runs the same null check on a module
 * instance without needing a factory object.
 */
package com.privivel.soft.testtask.dagger;

import com.privivel.soft.testtask.api.openweather.OpenWeatherAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideOpenWeatherFactory implements Factory<OpenWeatherAPI> {

    public ApiModule_ProvideOpenWeatherFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public OpenWeatherAPI get() {
        return Preconditions.checkNotNull(
                module.provideOpenWeather(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvideOpenWeatherFactory create(ApiModule module) {
        return new ApiModule_ProvideOpenWeatherFactory(module);
    }

    public static OpenWeatherAPI proxyProvideOpenWeather(ApiModule instance) {
        return Preconditions.checkNotNull(
                instance.provideOpenWeather(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The module whose provideOpenWeather() get() calls; it is fixed at construction.
     */
    private final ApiModule module;

}
