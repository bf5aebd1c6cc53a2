/*
 * Dagger factory for AppRouter; create returns one shared factory, while get builds a new
 * AppRouter on each call.
 */
package com.privivel.soft.testtask.cicerone;

import dagger.internal.Factory;

public final class AppRouter_Factory implements Factory<AppRouter> {
  private static final AppRouter_Factory INSTANCE = new AppRouter_Factory();

  @Override
  public AppRouter get() {
    return new AppRouter();
  }

  public static AppRouter_Factory create() {
    return INSTANCE;
  }
}
