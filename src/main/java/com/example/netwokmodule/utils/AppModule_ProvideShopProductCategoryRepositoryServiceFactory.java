/*
 * Produces an IShopCategoryService obtained from
 * AppModule.INSTANCE.provideShopProductCategoryRepositoryService(), and the factory itself is a
 * lazily built singleton.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IShopCategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideShopProductCategoryRepositoryServiceFactory implements Factory<IShopCategoryService> {
  @Override
  public IShopCategoryService get() {
    return provideShopProductCategoryRepositoryService();
  }

  public static AppModule_ProvideShopProductCategoryRepositoryServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IShopCategoryService provideShopProductCategoryRepositoryService() {
    // Each call reaches the module method again and passes its result through
    // checkNotNullFromProvides, which throws NullPointerException on null. The graph therefore
    // never receives a missing shop category service.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShopProductCategoryRepositoryService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideShopProductCategoryRepositoryServiceFactory INSTANCE = new AppModule_ProvideShopProductCategoryRepositoryServiceFactory();
  }
}
