/*
 * Provides IPointService: get() forwards to the static provider, which reads AppModule.INSTANCE
 * and rejects null.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IPointService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePointServiceFactory implements Factory<IPointService> {
  @Override
  public IPointService get() {
    return providePointService();
  }

  public static AppModule_ProvidePointServiceFactory create() {
    // Always returns the holder's instance, so all callers share one factory, created when
    // InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static IPointService providePointService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePointService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidePointServiceFactory INSTANCE = new AppModule_ProvidePointServiceFactory();
  }
}
