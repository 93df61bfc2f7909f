/*
 * Provides IProductInventoryService by delegating to AppModule.INSTANCE and verifying the result
 * is non-null, while create() returns the single factory instance.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IProductInventoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideProductInventoryServiceFactory implements Factory<IProductInventoryService> {
  @Override
  public IProductInventoryService get() {
    return provideProductInventoryService();
  }

  public static AppModule_ProvideProductInventoryServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IProductInventoryService provideProductInventoryService() {
    // A null result throws NullPointerException; otherwise the module's value passes through as
    // is. There is no caching, so repeated calls reach the module again.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProductInventoryService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideProductInventoryServiceFactory INSTANCE = new AppModule_ProvideProductInventoryServiceFactory();
  }
}
