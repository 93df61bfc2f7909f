/*
 * Provides IKRService from AppModule.INSTANCE through one lazily created factory object.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IKRService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideKRServiceFactory implements Factory<IKRService> {
  @Override
  public IKRService get() {
    // The injection graph calls get(), which forwards to the static provider. Both paths therefore
    // run the same non-null check and return whatever the module produced.
    return provideKRService();
  }

  public static AppModule_ProvideKRServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IKRService provideKRService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideKRService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideKRServiceFactory INSTANCE = new AppModule_ProvideKRServiceFactory();
  }
}
