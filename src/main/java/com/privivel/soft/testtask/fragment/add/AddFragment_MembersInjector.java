/*
 * Fills an AddFragment's dependencies by assigning its fields directly, so those fields must be
 * visible within this package rather than private. injectMembers calls get() on each provider once
 * per injection, in the order router, Realm service, Pixabay API, OpenWeather API. It hands each
 * result to a static setter that can also be used on its own. create builds the same injector as
 * the constructor.
 */
package com.privivel.soft.testtask.fragment.add;

import com.privivel.soft.testtask.api.openweather.OpenWeatherAPI;
import com.privivel.soft.testtask.api.pixabay.PixabayAPI;
import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.realm.RealmService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFragment_MembersInjector implements MembersInjector<AddFragment> {
  /**
   * Providers are kept instead of values, so each injection asks them again and the fragment gets
   * whatever each provider returns at that moment.
   */
  private final Provider<AppRouter> mRouterProvider;
  private final Provider<RealmService> mRealmServiceProvider;
  private final Provider<PixabayAPI> mPixabayProvider;
  private final Provider<OpenWeatherAPI> mOpenWeatherProvider;

  public AddFragment_MembersInjector(
      Provider<AppRouter> mRouterProvider,
      Provider<RealmService> mRealmServiceProvider,
      Provider<PixabayAPI> mPixabayProvider,
      Provider<OpenWeatherAPI> mOpenWeatherProvider) {
    this.mRouterProvider = mRouterProvider;
    this.mRealmServiceProvider = mRealmServiceProvider;
    this.mPixabayProvider = mPixabayProvider;
    this.mOpenWeatherProvider = mOpenWeatherProvider;
  }

  public static MembersInjector<AddFragment> create(
      Provider<AppRouter> mRouterProvider,
      Provider<RealmService> mRealmServiceProvider,
      Provider<PixabayAPI> mPixabayProvider,
      Provider<OpenWeatherAPI> mOpenWeatherProvider) {
    return new AddFragment_MembersInjector(
        mRouterProvider, mRealmServiceProvider, mPixabayProvider, mOpenWeatherProvider);
  }

  /**
   * Runs once for each fragment injected; reusing one injector for several fragments calls every
   * provider again each time.
   */
  @Override
  public void injectMembers(AddFragment instance) {
    injectMRouter(instance, mRouterProvider.get());
    injectMRealmService(instance, mRealmServiceProvider.get());
    injectMPixabay(instance, mPixabayProvider.get());
    injectMOpenWeather(instance, mOpenWeatherProvider.get());
  }

  public static void injectMRouter(AddFragment instance, AppRouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMRealmService(AddFragment instance, RealmService mRealmService) {
    instance.mRealmService = mRealmService;
  }

  public static void injectMPixabay(AddFragment instance, PixabayAPI mPixabay) {
    instance.mPixabay = mPixabay;
  }

  public static void injectMOpenWeather(AddFragment instance, OpenWeatherAPI mOpenWeather) {
    instance.mOpenWeather = mOpenWeather;
  }
}
