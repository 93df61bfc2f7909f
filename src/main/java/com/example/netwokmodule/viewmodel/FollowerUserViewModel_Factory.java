/*
 * Creates FollowerUserViewModel objects: get() takes a FollowerUserRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. Because the factory holds a
 * provider, each create() builds a new one rather than returning a shared instance.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.FollowerUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerUserViewModel_Factory implements Factory<FollowerUserViewModel> {
  /**
   * Supplies the FollowerUserRepository for each new ViewModel.
   */
  private final Provider<FollowerUserRepository> followersRepositoryProvider;

  public FollowerUserViewModel_Factory(
      Provider<FollowerUserRepository> followersRepositoryProvider) {
    this.followersRepositoryProvider = followersRepositoryProvider;
  }

  @Override
  public FollowerUserViewModel get() {
    // Fetches the repository again on every call; whether it is the same object depends on the
    // provider.
    return newInstance(followersRepositoryProvider.get());
  }

  public static FollowerUserViewModel_Factory create(
      Provider<FollowerUserRepository> followersRepositoryProvider) {
    return new FollowerUserViewModel_Factory(followersRepositoryProvider);
  }

  public static FollowerUserViewModel newInstance(
      FollowerUserRepository followersRepository) {
    // Static so the ViewModel can be built directly from a repository without any provider.
    return new FollowerUserViewModel(followersRepository);
  }
}
