/*
 * Hands out ICommentService through one shared factory object from create(). Its get() forwards to
 * the static provider, which calls AppModule.INSTANCE.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.ICommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCommentServiceFactory implements Factory<ICommentService> {
  @Override
  public ICommentService get() {
    return provideCommentService();
  }

  public static AppModule_ProvideCommentServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICommentService provideCommentService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommentService());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which is the first create() call, so
     * class-loading rules make it lazy and single without explicit synchronization.
     */
    private static final AppModule_ProvideCommentServiceFactory INSTANCE = new AppModule_ProvideCommentServiceFactory();
  }
}
