/*
 * Provides IBasketService to Dagger. get forwards to the static method, which calls
 * AppModule.INSTANCE on each request and fails on null through checkNotNullFromProvides. create
 * reuses one factory instance created lazily by holder-class initialization.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IBasketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBasketServiceFactory implements Factory<IBasketService> {
  @Override
  public IBasketService get() {
    return provideBasketService();
  }

  public static AppModule_ProvideBasketServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IBasketService provideBasketService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBasketService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideBasketServiceFactory INSTANCE = new AppModule_ProvideBasketServiceFactory();
  }
}
