/*
 * Supplies ICategoryProductService to the dependency graph: get() and the static
 * provideCategoryProductService() both obtain it from AppModule.INSTANCE and reject null.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.ICategoryProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCategoryProductServiceFactory implements Factory<ICategoryProductService> {
  @Override
  public ICategoryProductService get() {
    return provideCategoryProductService();
  }

  public static AppModule_ProvideCategoryProductServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICategoryProductService provideCategoryProductService() {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
    // returns null. Nothing is cached, so each call asks AppModule again.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCategoryProductService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCategoryProductServiceFactory INSTANCE = new AppModule_ProvideCategoryProductServiceFactory();
  }
}
