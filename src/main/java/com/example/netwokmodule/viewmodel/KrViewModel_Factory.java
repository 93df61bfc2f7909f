/*
 * Produces KrViewModel objects. get asks the stored provider for a KRRepository and passes it to
 * newInstance, which calls the constructor.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.KRRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KrViewModel_Factory implements Factory<KrViewModel> {
  /**
   * The provider is kept instead of a repository, so the repository is fetched only inside get.
   */
  private final Provider<KRRepository> krRepositoryProvider;

  public KrViewModel_Factory(Provider<KRRepository> krRepositoryProvider) {
    this.krRepositoryProvider = krRepositoryProvider;
  }

  @Override
  public KrViewModel get() {
    // Returns a new KrViewModel on every call.
    return newInstance(krRepositoryProvider.get());
  }

  public static KrViewModel_Factory create(Provider<KRRepository> krRepositoryProvider) {
    return new KrViewModel_Factory(krRepositoryProvider);
  }

  /**
   * Allows building the view model directly from a repository, without a provider.
   */
  public static KrViewModel newInstance(KRRepository krRepository) {
    return new KrViewModel(krRepository);
  }
}
