/*
 * Supplies IOrderService from AppModule.INSTANCE to the dependency graph through one shared
 * factory object.
 */
package com.example.netwokmodule.utils;

import com.weltavan.weltavan.Product.server.IOrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOrderServiceFactory implements Factory<IOrderService> {
  @Override
  public IOrderService get() {
    return provideOrderService();
  }

  public static AppModule_ProvideOrderServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IOrderService provideOrderService() {
    // Returns what the module method gives, after a check that throws NullPointerException if that
    // value is null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOrderService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideOrderServiceFactory INSTANCE = new AppModule_ProvideOrderServiceFactory();
  }
}
