/*
 * Supplies IShopService to injection sites by asking AppModule.INSTANCE and checking the reply for
 * null.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IShopService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideShopServiceFactory implements Factory<IShopService> {
  @Override
  public IShopService get() {
    return provideShopService();
  }

  public static AppModule_ProvideShopServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IShopService provideShopService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShopService());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on first use of create(), because the nested class keeps construction out of
     * the outer class's own initialization.
     */
    private static final AppModule_ProvideShopServiceFactory INSTANCE = new AppModule_ProvideShopServiceFactory();
  }
}
