/*
 * Supplies InternalMessageRepository objects to Dagger. The constructor keeps providers for
 * IInternalMessageService, DataClassNetwork and Context, and each get() draws one value from each
 * and passes them to newInstance(), which calls the repository constructor. create() is the static
 * way to obtain the factory from providers, and newInstance() builds a repository from ready
 * objects. Nothing is cached between calls.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IInternalMessageService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalMessageRepository_Factory implements Factory<InternalMessageRepository> {
  private final Provider<IInternalMessageService> internalMessageServiceProvider;

  private final Provider<DataClassNetwork> dataClassProvider;

  private final Provider<Context> contextProvider;

  public InternalMessageRepository_Factory(
      Provider<IInternalMessageService> internalMessageServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    this.internalMessageServiceProvider = internalMessageServiceProvider;
    this.dataClassProvider = dataClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalMessageRepository get() {
    return newInstance(internalMessageServiceProvider.get(), dataClassProvider.get(), contextProvider.get());
  }

  public static InternalMessageRepository_Factory create(
      Provider<IInternalMessageService> internalMessageServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    return new InternalMessageRepository_Factory(internalMessageServiceProvider, dataClassProvider, contextProvider);
  }

  /**
   * Parameter order must match the InternalMessageRepository constructor: service, then
   * DataClassNetwork, then Context; swapping the last two would not compile because their types
   * differ.
   */
  public static InternalMessageRepository newInstance(
      IInternalMessageService internalMessageService, DataClassNetwork dataClass, Context context) {
    return new InternalMessageRepository(internalMessageService, dataClass, context);
  }
}
