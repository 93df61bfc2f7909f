/*
 * Builds ProductInventoryViewModel objects for Dagger. The factory stores a provider of
 * ProductInventoryRepository. On each get it fetches a repository and forwards it to newInstance,
 * which runs the constructor. create only wraps the constructor.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.ProductInventoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductInventoryViewModel_Factory implements Factory<ProductInventoryViewModel> {
  /**
   * A provider is kept rather than a repository, so nothing is requested until get.
   */
  private final Provider<ProductInventoryRepository> productInventoryRepositoryProvider;

  public ProductInventoryViewModel_Factory(
      Provider<ProductInventoryRepository> productInventoryRepositoryProvider) {
    this.productInventoryRepositoryProvider = productInventoryRepositoryProvider;
  }

  @Override
  public ProductInventoryViewModel get() {
    // Returns a new view model each time and caches nothing.
    return newInstance(productInventoryRepositoryProvider.get());
  }

  public static ProductInventoryViewModel_Factory create(
      Provider<ProductInventoryRepository> productInventoryRepositoryProvider) {
    return new ProductInventoryViewModel_Factory(productInventoryRepositoryProvider);
  }

  /**
   * Static, so the view model can be built straight from an existing repository with no provider
   * involved.
   */
  public static ProductInventoryViewModel newInstance(
      ProductInventoryRepository productInventoryRepository) {
    return new ProductInventoryViewModel(productInventoryRepository);
  }
}
