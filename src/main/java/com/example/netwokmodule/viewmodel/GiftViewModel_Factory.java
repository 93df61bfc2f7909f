/*
 * Creates GiftViewModel objects: get() takes a GiftRepository from the stored provider and passes
 * it to newInstance, which calls the constructor. Each create() builds a new factory, since the
 * factory holds a provider.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftViewModel_Factory implements Factory<GiftViewModel> {
  /**
   * Despite its name, holds the GiftRepository provider used for each new GiftViewModel.
   */
  private final Provider<GiftRepository> giftViewModelProvider;

  public GiftViewModel_Factory(Provider<GiftRepository> giftViewModelProvider) {
    this.giftViewModelProvider = giftViewModelProvider;
  }

  @Override
  public GiftViewModel get() {
    // The repository is fetched on every call; whether it is reused is decided by the provider.
    return newInstance(giftViewModelProvider.get());
  }

  public static GiftViewModel_Factory create(
      Provider<GiftRepository> giftViewModelProvider) {
    return new GiftViewModel_Factory(giftViewModelProvider);
  }

  public static GiftViewModel newInstance(GiftRepository giftRepository) {
    // Static so a GiftViewModel can be built straight from a repository.
    return new GiftViewModel(giftRepository);
  }
}
