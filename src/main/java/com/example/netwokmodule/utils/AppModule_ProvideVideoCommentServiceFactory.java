/*
 * Supplies IVideoCommentService objects by calling AppModule.INSTANCE.provideVideoCommentService.
 * Because the factory keeps no state, create() always returns the same instance from the holder
 * class.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IVideoCommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVideoCommentServiceFactory implements Factory<IVideoCommentService> {
  @Override
  public IVideoCommentService get() {
    return provideVideoCommentService();
  }

  public static AppModule_ProvideVideoCommentServiceFactory create() {
    // Every caller gets the one holder-kept factory; no new object is made here.
    return InstanceHolder.INSTANCE;
  }

  public static IVideoCommentService provideVideoCommentService() {
    // Throws if the module gives back null, so consumers never receive a null service.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVideoCommentService());
  }

  /**
   * Loaded on first use of INSTANCE, which delays building the factory until create() is called.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideVideoCommentServiceFactory INSTANCE = new AppModule_ProvideVideoCommentServiceFactory();
  }
}
