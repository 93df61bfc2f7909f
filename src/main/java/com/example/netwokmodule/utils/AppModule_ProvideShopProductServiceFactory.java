/*
 * Provides IShopProductService from AppModule.INSTANCE, with create() handing back a single
 * factory and get() delegating to the static provider.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IShopProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideShopProductServiceFactory implements Factory<IShopProductService> {
  @Override
  public IShopProductService get() {
    return provideShopProductService();
  }

  public static AppModule_ProvideShopProductServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IShopProductService provideShopProductService() {
    // checkNotNullFromProvides returns the value unchanged when present and throws
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShopProductService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideShopProductServiceFactory INSTANCE = new AppModule_ProvideShopProductServiceFactory();
  }
}
