/*
 * Creates FollowerShopViewModel objects: get() takes a FollowerShopRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. Since it holds a provider,
 * the factory is not shared; each create() returns a new one.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.FollowerShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerShopViewModel_Factory implements Factory<FollowerShopViewModel> {
  /**
   * Supplies the FollowerShopRepository for each ViewModel built by get().
   */
  private final Provider<FollowerShopRepository> followersRepositoryProvider;

  public FollowerShopViewModel_Factory(
      Provider<FollowerShopRepository> followersRepositoryProvider) {
    this.followersRepositoryProvider = followersRepositoryProvider;
  }

  @Override
  public FollowerShopViewModel get() {
    // The provider is queried on every call, so repository reuse depends on how it is scoped.
    return newInstance(followersRepositoryProvider.get());
  }

  public static FollowerShopViewModel_Factory create(
      Provider<FollowerShopRepository> followersRepositoryProvider) {
    return new FollowerShopViewModel_Factory(followersRepositoryProvider);
  }

  public static FollowerShopViewModel newInstance(
      FollowerShopRepository followersRepository) {
    // Static so a caller with a repository in hand can build the ViewModel without a provider.
    return new FollowerShopViewModel(followersRepository);
  }
}
