/*
 * Builds ShopProductLikeViewModel instances for the dependency graph. create wraps a repository
 * provider, and each get call pulls a repository from that provider and hands it to newInstance.
 * The factory caches nothing, so every get yields a fresh view model.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.ShopProductLikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductLikeViewModel_Factory implements Factory<ShopProductLikeViewModel> {
  /**
   * Queried once per get call; whether the same repository comes back each time depends on the
   * provider's own scoping.
   */
  private final Provider<ShopProductLikeRepository> productLikeRepositoryProvider;

  public ShopProductLikeViewModel_Factory(
      Provider<ShopProductLikeRepository> productLikeRepositoryProvider) {
    this.productLikeRepositoryProvider = productLikeRepositoryProvider;
  }

  @Override
  public ShopProductLikeViewModel get() {
    return newInstance(productLikeRepositoryProvider.get());
  }

  public static ShopProductLikeViewModel_Factory create(
      Provider<ShopProductLikeRepository> productLikeRepositoryProvider) {
    return new ShopProductLikeViewModel_Factory(productLikeRepositoryProvider);
  }

  /**
   * Static so a caller that already holds a repository can construct the view model without going
   * through a provider.
   */
  public static ShopProductLikeViewModel newInstance(
      ShopProductLikeRepository productLikeRepository) {
    return new ShopProductLikeViewModel(productLikeRepository);
  }
}
