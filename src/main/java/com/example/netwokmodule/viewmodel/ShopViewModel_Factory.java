/*
 * Creates ShopViewModel objects from a ShopRepository provider. get asks the provider for a
 * repository and then calls newInstance, so each call produces a new view model wired to whatever
 * repository the provider returns.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopViewModel_Factory(Provider<ShopRepository> shopRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ShopViewModel get() {
    // The provider is consulted at this point rather than in the constructor, so repository
    // creation waits until a view model is needed.
    return newInstance(shopRepositoryProvider.get());
  }

  public static ShopViewModel_Factory create(Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopViewModel_Factory(shopRepositoryProvider);
  }

  public static ShopViewModel newInstance(ShopRepository shopRepository) {
    return new ShopViewModel(shopRepository);
  }
}
