/*
 * Supplies IVideoService objects through AppModule.INSTANCE.provideVideoService. The factory is
 * stateless, so create() hands back one instance held in a lazily initialized nested class.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IVideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVideoServiceFactory implements Factory<IVideoService> {
  @Override
  public IVideoService get() {
    return provideVideoService();
  }

  public static AppModule_ProvideVideoServiceFactory create() {
    // Same factory object for every caller.
    return InstanceHolder.INSTANCE;
  }

  public static IVideoService provideVideoService() {
    // checkNotNullFromProvides rejects a null from the module by throwing.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVideoService());
  }

  /**
   * INSTANCE is created when this class is first touched, not when the outer class loads.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideVideoServiceFactory INSTANCE = new AppModule_ProvideVideoServiceFactory();
  }
}
