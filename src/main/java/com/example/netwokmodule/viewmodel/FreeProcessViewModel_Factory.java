/*
 * Creates FreeProcessViewModel objects: get() takes a FreeProcessRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. The factory holds its
 * provider, so create() returns a new factory each time instead of a shared one.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.FreeProcessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeProcessViewModel_Factory implements Factory<FreeProcessViewModel> {
  /**
   * Source of the repository given to every FreeProcessViewModel built here.
   */
  private final Provider<FreeProcessRepository> freeProcessRepositoryProvider;

  public FreeProcessViewModel_Factory(
      Provider<FreeProcessRepository> freeProcessRepositoryProvider) {
    this.freeProcessRepositoryProvider = freeProcessRepositoryProvider;
  }

  @Override
  public FreeProcessViewModel get() {
    // The repository is requested anew on every get(); reuse depends on the provider's scope.
    return newInstance(freeProcessRepositoryProvider.get());
  }

  public static FreeProcessViewModel_Factory create(
      Provider<FreeProcessRepository> freeProcessRepositoryProvider) {
    return new FreeProcessViewModel_Factory(freeProcessRepositoryProvider);
  }

  public static FreeProcessViewModel newInstance(FreeProcessRepository freeProcessRepository) {
    // Static so a caller that already has a repository can build the ViewModel without a provider.
    return new FreeProcessViewModel(freeProcessRepository);
  }
}
