/*
 * Produces ShopProductCategoryViewModel instances. The factory holds a provider of
 * ShopProductCategoryRepository. Each get pulls a repository from it and passes it to newInstance,
 * which calls the view model constructor. create is a static alternative to the public
 * constructor.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.ShopProductCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductCategoryViewModel_Factory implements Factory<ShopProductCategoryViewModel> {
  /**
   * The factory keeps the provider, not a repository, so the repository is requested only inside
   * get.
   */
  private final Provider<ShopProductCategoryRepository> shopProductCategoryRepositoryProvider;

  public ShopProductCategoryViewModel_Factory(
      Provider<ShopProductCategoryRepository> shopProductCategoryRepositoryProvider) {
    this.shopProductCategoryRepositoryProvider = shopProductCategoryRepositoryProvider;
  }

  @Override
  public ShopProductCategoryViewModel get() {
    // Builds a new view model per call; no instance is retained here.
    return newInstance(shopProductCategoryRepositoryProvider.get());
  }

  public static ShopProductCategoryViewModel_Factory create(
      Provider<ShopProductCategoryRepository> shopProductCategoryRepositoryProvider) {
    return new ShopProductCategoryViewModel_Factory(shopProductCategoryRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a repository and have no provider.
   */
  public static ShopProductCategoryViewModel newInstance(
      ShopProductCategoryRepository shopProductCategoryRepository) {
    return new ShopProductCategoryViewModel(shopProductCategoryRepository);
  }
}
