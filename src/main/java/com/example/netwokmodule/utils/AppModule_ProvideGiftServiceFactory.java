/*
 * Hands out IGiftService from AppModule.INSTANCE, checked for null, through one shared factory
 * instance.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IGiftService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGiftServiceFactory implements Factory<IGiftService> {
  @Override
  public IGiftService get() {
    // Injection sites reach the service here, and the static twin lets code obtain it without a
    // factory reference, with identical checks.
    return provideGiftService();
  }

  public static AppModule_ProvideGiftServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IGiftService provideGiftService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGiftService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideGiftServiceFactory INSTANCE = new AppModule_ProvideGiftServiceFactory();
  }
}
