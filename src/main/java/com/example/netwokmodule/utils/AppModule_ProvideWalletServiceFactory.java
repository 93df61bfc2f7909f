/*
 * Provides IWalletService objects by calling AppModule.INSTANCE.provideWalletService. As the
 * factory holds nothing, create() returns a single shared instance kept in a holder class.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IWalletService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWalletServiceFactory implements Factory<IWalletService> {
  @Override
  public IWalletService get() {
    return provideWalletService();
  }

  public static AppModule_ProvideWalletServiceFactory create() {
    // Repeated calls return the same stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static IWalletService provideWalletService() {
    // Throws on a null module result instead of returning it to the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWalletService());
  }

  /**
   * JVM class initialization builds INSTANCE once, on first access.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideWalletServiceFactory INSTANCE = new AppModule_ProvideWalletServiceFactory();
  }
}
