/*
 * Supplies InternalTicketRepository objects to Dagger. Providers for IInternalTicketService,
 * DataClassNetwork and Context are stored once, and each get() reads all three and passes the
 * values to newInstance(), which calls the repository constructor. create() builds the factory
 * from providers, and newInstance() builds a repository from ready objects. Because nothing is
 * cached, each get() yields a separate repository.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IInternalTicketService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalTicketRepository_Factory implements Factory<InternalTicketRepository> {
  private final Provider<IInternalTicketService> internalTicketServiceProvider;

  private final Provider<DataClassNetwork> dataClassProvider;

  private final Provider<Context> contextProvider;

  public InternalTicketRepository_Factory(
      Provider<IInternalTicketService> internalTicketServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    this.internalTicketServiceProvider = internalTicketServiceProvider;
    this.dataClassProvider = dataClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalTicketRepository get() {
    return newInstance(internalTicketServiceProvider.get(), dataClassProvider.get(), contextProvider.get());
  }

  public static InternalTicketRepository_Factory create(
      Provider<IInternalTicketService> internalTicketServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    return new InternalTicketRepository_Factory(internalTicketServiceProvider, dataClassProvider, contextProvider);
  }

  /**
   * Takes the service, then DataClassNetwork, then Context, mirroring the InternalTicketRepository
   * constructor so that callers holding ready objects need no providers.
   */
  public static InternalTicketRepository newInstance(
      IInternalTicketService internalTicketService, DataClassNetwork dataClass, Context context) {
    return new InternalTicketRepository(internalTicketService, dataClass, context);
  }
}
