/*
 * Injects an AppRouter and a NavigatorHolder into MainActivity's fields. injectMembers pulls one
 * value from each Provider per call and writes it straight into the activity through the static
 * setters, which can also be used on their own.
 */
package com.privivel.soft.testtask.activity;

import com.privivel.soft.testtask.cicerone.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

// Injections for com.privivel.soft.testtask.activity.MainActivity
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppRouter> mRouterProvider;
  private final Provider<NavigatorHolder> mNavigatorHolderProvider;

  public MainActivity_MembersInjector(
      Provider<AppRouter> mRouterProvider,
      Provider<NavigatorHolder> mNavigatorHolderProvider) {
    this.mRouterProvider = mRouterProvider;
    this.mNavigatorHolderProvider = mNavigatorHolderProvider;
  }

  /**
   * Returns a new injector on every call; the providers are held, not resolved, until
   * injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AppRouter> mRouterProvider,
      Provider<NavigatorHolder> mNavigatorHolderProvider) {
    return new MainActivity_MembersInjector(mRouterProvider, mNavigatorHolderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The router is assigned before the navigator holder; both fields are set directly, so they
    // have to stay visible to this package.
    injectMRouter(instance, mRouterProvider.get());
    injectMNavigatorHolder(instance, mNavigatorHolderProvider.get());
  }

  public static void injectMRouter(MainActivity instance, AppRouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMNavigatorHolder(MainActivity instance,
      NavigatorHolder mNavigatorHolder) {
    instance.mNavigatorHolder = mNavigatorHolder;
  }
}
