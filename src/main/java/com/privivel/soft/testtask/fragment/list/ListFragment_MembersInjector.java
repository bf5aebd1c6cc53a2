/*
 * Injects ListFragment's router and Realm service fields from two providers. injectMembers asks
 * each provider for a value on every call, and each static setter assigns one field.
 */
package com.privivel.soft.testtask.fragment.list;

import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.realm.RealmService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<AppRouter> mRouterProvider;

  private final Provider<RealmService> mRealmServiceProvider;

  public ListFragment_MembersInjector(Provider<AppRouter> mRouterProvider,
      Provider<RealmService> mRealmServiceProvider) {
    this.mRouterProvider = mRouterProvider;
    this.mRealmServiceProvider = mRealmServiceProvider;
  }

  public static MembersInjector<ListFragment> create(Provider<AppRouter> mRouterProvider,
      Provider<RealmService> mRealmServiceProvider) {
    return new ListFragment_MembersInjector(mRouterProvider, mRealmServiceProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    // Each provider is queried on every injection, so whether repeated injections share an
    // instance depends on the provider.
    injectMRouter(instance, mRouterProvider.get());
    injectMRealmService(instance, mRealmServiceProvider.get());
  }

  public static void injectMRouter(ListFragment instance, AppRouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMRealmService(ListFragment instance, RealmService mRealmService) {
    instance.mRealmService = mRealmService;
  }
}
