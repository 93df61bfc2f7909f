/*
 * Supplies IWithdrawService objects by calling
 * AppModule.INSTANCE.provideWithdrawRepositoryService. Since the factory has no state, create()
 * returns one shared instance from a lazily loaded holder class.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IWithdrawService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWithdrawRepositoryServiceFactory implements Factory<IWithdrawService> {
  @Override
  public IWithdrawService get() {
    return provideWithdrawRepositoryService();
  }

  public static AppModule_ProvideWithdrawRepositoryServiceFactory create() {
    // Every call returns the same holder-kept factory.
    return InstanceHolder.INSTANCE;
  }

  public static IWithdrawService provideWithdrawRepositoryService() {
    // The service is built by the module; checkNotNullFromProvides throws if it comes back null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWithdrawRepositoryService());
  }

  /**
   * INSTANCE is created on first access to this class, once for the process.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideWithdrawRepositoryServiceFactory INSTANCE = new AppModule_ProvideWithdrawRepositoryServiceFactory();
  }
}
