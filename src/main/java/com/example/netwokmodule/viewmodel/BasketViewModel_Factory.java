/*
 * Creates BasketViewModel objects for Dagger: get() takes a BasketRepository from the stored
 * provider and hands it to newInstance, which calls the constructor. Because the factory holds a
 * provider, each create() builds a new factory rather than sharing one.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.BasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  /**
   * Supplies the repository for each new BasketViewModel.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  public BasketViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  @Override
  public BasketViewModel get() {
    // The repository is fetched on every get(), so whether it is shared depends on the provider,
    // not on this factory.
    return newInstance(basketRepositoryProvider.get());
  }

  public static BasketViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider) {
    return new BasketViewModel_Factory(basketRepositoryProvider);
  }

  /**
   * Static so a caller that already holds a repository can build the ViewModel without a provider.
   */
  public static BasketViewModel newInstance(BasketRepository basketRepository) {
    return new BasketViewModel(basketRepository);
  }
}
