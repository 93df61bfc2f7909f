/*
 * Builds ShopProductLikeRepository objects for Dagger. The single stored Provider yields an
 * IShopProductLikeService on each get(), and that service is handed to newInstance, which calls
 * the repository constructor. create() is the static way to wrap a provider in this factory.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IShopProductLikeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductLikeRepository_Factory implements Factory<ShopProductLikeRepository> {
  private final Provider<IShopProductLikeService> shopProductServiceProvider;

  public ShopProductLikeRepository_Factory(
      Provider<IShopProductLikeService> shopProductServiceProvider) {
    this.shopProductServiceProvider = shopProductServiceProvider;
  }

  @Override
  public ShopProductLikeRepository get() {
    // The provider is asked again on every call, so each new repository gets whatever service
    // instance the provider returns at that moment.
    return newInstance(shopProductServiceProvider.get());
  }

  public static ShopProductLikeRepository_Factory create(
      Provider<IShopProductLikeService> shopProductServiceProvider) {
    return new ShopProductLikeRepository_Factory(shopProductServiceProvider);
  }

  public static ShopProductLikeRepository newInstance(IShopProductLikeService shopProductService) {
    return new ShopProductLikeRepository(shopProductService);
  }
}
