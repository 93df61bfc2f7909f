/*
 * Supplies FreeProcessRepository objects to Dagger. get() pulls an IFreeProcessService from the
 * stored provider each time and hands it to newInstance(), which calls the repository constructor,
 * so repositories are never reused here. create() wraps a provider, and newInstance() takes the
 * service directly.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IFreeProcessService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeProcessRepository_Factory implements Factory<FreeProcessRepository> {
  private final Provider<IFreeProcessService> freeProcessServiceProvider;

  public FreeProcessRepository_Factory(
      Provider<IFreeProcessService> freeProcessServiceProvider) {
    this.freeProcessServiceProvider = freeProcessServiceProvider;
  }

  @Override
  public FreeProcessRepository get() {
    return newInstance(freeProcessServiceProvider.get());
  }

  public static FreeProcessRepository_Factory create(
      Provider<IFreeProcessService> freeProcessServiceProvider) {
    return new FreeProcessRepository_Factory(freeProcessServiceProvider);
  }

  public static FreeProcessRepository newInstance(IFreeProcessService freeProcessService) {
    return new FreeProcessRepository(freeProcessService);
  }
}
