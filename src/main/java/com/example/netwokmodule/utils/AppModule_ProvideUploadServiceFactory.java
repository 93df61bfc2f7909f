/*
 * Hands out IUploadService objects by delegating to AppModule.INSTANCE. The factory has no fields,
 * so create() returns one shared instance kept in a lazily loaded holder class.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IUploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUploadServiceFactory implements Factory<IUploadService> {
  @Override
  public IUploadService get() {
    return provideUploadService();
  }

  public static AppModule_ProvideUploadServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IUploadService provideUploadService() {
    // A null from the module method makes checkNotNullFromProvides throw instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUploadService());
  }

  /**
   * The JVM initializes this nested class only on first access to INSTANCE, so the single factory
   * object is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideUploadServiceFactory INSTANCE = new AppModule_ProvideUploadServiceFactory();
  }
}
