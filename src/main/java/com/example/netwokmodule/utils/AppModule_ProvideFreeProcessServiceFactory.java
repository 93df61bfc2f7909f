/*
 * Binds IFreeProcessService into the dependency graph through a single factory object whose get()
 * defers to the static provideFreeProcessService().
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IFreeProcessService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFreeProcessServiceFactory implements Factory<IFreeProcessService> {
  @Override
  public IFreeProcessService get() {
    return provideFreeProcessService();
  }

  public static AppModule_ProvideFreeProcessServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFreeProcessService provideFreeProcessService() {
    // Each invocation goes back to AppModule.INSTANCE, so whether callers share one service
    // depends on that module method. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFreeProcessService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFreeProcessServiceFactory INSTANCE = new AppModule_ProvideFreeProcessServiceFactory();
  }
}
