/*
 * Supplies IAddressService to Dagger. Both get and the static method ask AppModule.INSTANCE each
 * call, with no caching, and checkNotNullFromProvides rejects a null. create always returns the
 * single instance held in InstanceHolder, created on first use.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IAddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAddressServiceFactory implements Factory<IAddressService> {
  @Override
  public IAddressService get() {
    return provideAddressService();
  }

  public static AppModule_ProvideAddressServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IAddressService provideAddressService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAddressService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAddressServiceFactory INSTANCE = new AppModule_ProvideAddressServiceFactory();
  }
}
