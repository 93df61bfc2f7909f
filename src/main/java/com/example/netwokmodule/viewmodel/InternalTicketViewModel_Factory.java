/*
 * Creates InternalTicketViewModel instances. Each get pulls an InternalTicketRepository from the
 * stored provider and passes it to newInstance, which calls the constructor. create and the
 * constructor only store the provider.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.InternalTicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalTicketViewModel_Factory implements Factory<InternalTicketViewModel> {
  /**
   * The factory stores a provider, so no repository is requested until get is called.
   */
  private final Provider<InternalTicketRepository> internalTicketRepositoryProvider;

  public InternalTicketViewModel_Factory(
      Provider<InternalTicketRepository> internalTicketRepositoryProvider) {
    this.internalTicketRepositoryProvider = internalTicketRepositoryProvider;
  }

  @Override
  public InternalTicketViewModel get() {
    // Nothing is cached here, so each call returns a new view model.
    return newInstance(internalTicketRepositoryProvider.get());
  }

  public static InternalTicketViewModel_Factory create(
      Provider<InternalTicketRepository> internalTicketRepositoryProvider) {
    return new InternalTicketViewModel_Factory(internalTicketRepositoryProvider);
  }

  /**
   * Static, so a caller with a repository in hand can skip the provider.
   */
  public static InternalTicketViewModel newInstance(
      InternalTicketRepository internalTicketRepository) {
    return new InternalTicketViewModel(internalTicketRepository);
  }
}
