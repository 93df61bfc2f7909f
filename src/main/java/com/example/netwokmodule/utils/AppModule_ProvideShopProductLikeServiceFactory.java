/*
 * Provides IShopProductLikeService by forwarding every get() to the static provider, which asks
 * AppModule.INSTANCE and checks for null.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IShopProductLikeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideShopProductLikeServiceFactory implements Factory<IShopProductLikeService> {
  @Override
  public IShopProductLikeService get() {
    return provideShopProductLikeService();
  }

  public static AppModule_ProvideShopProductLikeServiceFactory create() {
    // Returns one shared factory object. Because no value is stored between calls, every holder of
    // it gets the same behaviour.
    return InstanceHolder.INSTANCE;
  }

  public static IShopProductLikeService provideShopProductLikeService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShopProductLikeService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideShopProductLikeServiceFactory INSTANCE = new AppModule_ProvideShopProductLikeServiceFactory();
  }
}
