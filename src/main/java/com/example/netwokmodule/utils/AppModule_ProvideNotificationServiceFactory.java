/*
 * Exposes INotificatioService from AppModule.INSTANCE, with a single factory instance handed out
 * by create().
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.INotificatioService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationServiceFactory implements Factory<INotificatioService> {
  @Override
  public INotificatioService get() {
    // No state lives in the factory, so get() may run any number of times, and each call asks the
    // module afresh via the static provider.
    return provideNotificationService();
  }

  public static AppModule_ProvideNotificationServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static INotificatioService provideNotificationService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideNotificationServiceFactory INSTANCE = new AppModule_ProvideNotificationServiceFactory();
  }
}
