/*
 * Builds InternalMessageViewModel objects for Dagger. The factory keeps a provider of
 * InternalMessageRepository. Each get asks that provider for a repository and hands it to
 * newInstance, which runs the constructor. create is a static wrapper around the public
 * constructor.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.InternalMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalMessageViewModel_Factory implements Factory<InternalMessageViewModel> {
  /**
   * The factory holds a provider rather than a repository, so the repository is only requested
   * when get runs.
   */
  private final Provider<InternalMessageRepository> internalMessageRepositoryProvider;

  public InternalMessageViewModel_Factory(
      Provider<InternalMessageRepository> internalMessageRepositoryProvider) {
    this.internalMessageRepositoryProvider = internalMessageRepositoryProvider;
  }

  @Override
  public InternalMessageViewModel get() {
    // Builds a new view model on every call and keeps no reference to it.
    return newInstance(internalMessageRepositoryProvider.get());
  }

  public static InternalMessageViewModel_Factory create(
      Provider<InternalMessageRepository> internalMessageRepositoryProvider) {
    return new InternalMessageViewModel_Factory(internalMessageRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the view model without going through a
   * provider.
   */
  public static InternalMessageViewModel newInstance(
      InternalMessageRepository internalMessageRepository) {
    return new InternalMessageViewModel(internalMessageRepository);
  }
}
