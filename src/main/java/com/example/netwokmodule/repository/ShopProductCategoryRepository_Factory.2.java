package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IShopCategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductCategoryRepository_Factory implements Factory<ShopProductCategoryRepository> {
  private final Provider<IShopCategoryService> shopCategoryServiceProvider;

  public ShopProductCategoryRepository_Factory(
      Provider<IShopCategoryService> shopCategoryServiceProvider) {
    this.shopCategoryServiceProvider = shopCategoryServiceProvider;
  }

  @Override
  public ShopProductCategoryRepository get() {
    return newInstance(shopCategoryServiceProvider.get());
  }

  public static ShopProductCategoryRepository_Factory create(
      Provider<IShopCategoryService> shopCategoryServiceProvider) {
    return new ShopProductCategoryRepository_Factory(shopCategoryServiceProvider);
  }

  public static ShopProductCategoryRepository newInstance(
      IShopCategoryService shopCategoryService) {
    return new ShopProductCategoryRepository(shopCategoryService);
  }
}
