/*
 * Provides IVideoLikeService objects by delegating to AppModule.INSTANCE.provideVideoLikeService.
 * With no fields to hold, the factory is shared as a single instance returned by create().
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IVideoLikeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVideoLikeServiceFactory implements Factory<IVideoLikeService> {
  @Override
  public IVideoLikeService get() {
    return provideVideoLikeService();
  }

  public static AppModule_ProvideVideoLikeServiceFactory create() {
    // Returns the shared factory; repeated calls yield the same object.
    return InstanceHolder.INSTANCE;
  }

  public static IVideoLikeService provideVideoLikeService() {
    // A null module result triggers an exception in checkNotNullFromProvides rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVideoLikeService());
  }

  /**
   * Class initialization of this holder creates INSTANCE exactly once, on first access.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideVideoLikeServiceFactory INSTANCE = new AppModule_ProvideVideoLikeServiceFactory();
  }
}
