/*
 * Provides IFollowShopService: create() returns the shared factory, get() calls the static
 * provider, and the provider fetches the service from AppModule.INSTANCE.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IFollowShopService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFollowShopServiceFactory implements Factory<IFollowShopService> {
  @Override
  public IFollowShopService get() {
    return provideFollowShopService();
  }

  public static AppModule_ProvideFollowShopServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFollowShopService provideFollowShopService() {
    // checkNotNullFromProvides passes a non-null value through unchanged and throws
    // NullPointerException on null, so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFollowShopService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFollowShopServiceFactory INSTANCE = new AppModule_ProvideFollowShopServiceFactory();
  }
}
