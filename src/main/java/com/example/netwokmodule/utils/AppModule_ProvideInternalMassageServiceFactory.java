/*
 * Supplies IInternalMessageService via AppModule.INSTANCE.provideInternalMassageService():
 * create() gives the single factory and get() defers to the static provider.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IInternalMessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInternalMassageServiceFactory implements Factory<IInternalMessageService> {
  @Override
  public IInternalMessageService get() {
    return provideInternalMassageService();
  }

  public static AppModule_ProvideInternalMassageServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IInternalMessageService provideInternalMassageService() {
    // A null from the module throws NullPointerException here rather than reaching an injection
    // site. Nothing is memoized, so each call reaches the module anew.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInternalMassageService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideInternalMassageServiceFactory INSTANCE = new AppModule_ProvideInternalMassageServiceFactory();
  }
}
