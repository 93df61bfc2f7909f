/*
 * Supplies ShopProductCommentRepository objects through Dagger's Factory contract. The factory
 * keeps one Provider for the comment service. Each get() takes a service from that provider and
 * passes it to newInstance, which calls the repository constructor. create() builds the factory
 * itself from a provider.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IShopProductCommentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductCommentRepository_Factory implements Factory<ShopProductCommentRepository> {
  private final Provider<IShopProductCommentService> shopProductCommentServiceProvider;

  public ShopProductCommentRepository_Factory(
      Provider<IShopProductCommentService> shopProductCommentServiceProvider) {
    this.shopProductCommentServiceProvider = shopProductCommentServiceProvider;
  }

  @Override
  public ShopProductCommentRepository get() {
    // This builds a brand-new repository on every call and never caches one, so any sharing of a
    // single instance has to be arranged by whatever holds this factory.
    return newInstance(shopProductCommentServiceProvider.get());
  }

  public static ShopProductCommentRepository_Factory create(
      Provider<IShopProductCommentService> shopProductCommentServiceProvider) {
    return new ShopProductCommentRepository_Factory(shopProductCommentServiceProvider);
  }

  public static ShopProductCommentRepository newInstance(
      IShopProductCommentService shopProductCommentService) {
    return new ShopProductCommentRepository(shopProductCommentService);
  }
}
