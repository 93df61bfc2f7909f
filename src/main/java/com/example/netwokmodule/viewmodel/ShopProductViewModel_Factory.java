/*
 * Supplies ShopProductViewModel to the graph. The repository provider given to create is read on
 * every get, and the result is passed straight to newInstance. Nothing is kept between calls, so
 * each get builds a separate view model.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.ShopProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductViewModel_Factory implements Factory<ShopProductViewModel> {
  /**
   * Read lazily inside get rather than at construction, so the repository is resolved only when a
   * view model is actually requested.
   */
  private final Provider<ShopProductRepository> productRepositoryProvider;

  public ShopProductViewModel_Factory(Provider<ShopProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ShopProductViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static ShopProductViewModel_Factory create(
      Provider<ShopProductRepository> productRepositoryProvider) {
    return new ShopProductViewModel_Factory(productRepositoryProvider);
  }

  public static ShopProductViewModel newInstance(ShopProductRepository productRepository) {
    return new ShopProductViewModel(productRepository);
  }
}
