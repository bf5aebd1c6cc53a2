/*
 * Builds the two Retrofit services, one per component each, from separate Retrofit instances with
 * Gson conversion and callbacks moved to the main thread. Each base URL is read from its system
 * property when its provider first runs, so a test must set the property before the app's
 * component asks for the service.
 */
package com.privivel.soft.testtask.dagger;

import android.os.Handler;
import android.os.Looper;

import com.privivel.soft.testtask.api.openweather.OpenWeatherAPI;
import com.privivel.soft.testtask.api.pixabay.PixabayAPI;

import java.util.concurrent.Executor;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The base URLs are settings: the system properties pixabay.url and openweather.url, with the
 * public services as defaults.
 */
@Module
public class ApiModule {
    private static final String PIXABAY_URL = "https://pixabay.com/api/";
    private static final String OPEN_WEATHER_URL = "https://api.openweathermap.org/";

    @Provides
    @Singleton
    @Named("pixabay")
    PixabayAPI providePixabay() {
        // Retrofit rejects a base URL that does not end in '/', so a property value needs the
        // trailing slash too, as the tests' values have.
        return createRetrofit(System.getProperty("pixabay.url", PIXABAY_URL)).create(PixabayAPI.class);
    }

    @Provides
    @Singleton
    @Named("openweather")
    OpenWeatherAPI provideOpenWeather() {
        return createRetrofit(System.getProperty("openweather.url", OPEN_WEATHER_URL)).create(OpenWeatherAPI.class);
    }

    /**
     * Callbacks are posted to the main thread, where the presenters expect them.
     */
    private Retrofit createRetrofit(String baseUrl) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to one Handler keeps callbacks in the order Retrofit hands them
                        // over.
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
