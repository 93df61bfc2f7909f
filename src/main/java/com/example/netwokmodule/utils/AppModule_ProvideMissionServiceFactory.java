/*
 * Supplies IMissionService by calling AppModule.INSTANCE.provideMissionService() and checking it
 * is not null, while create() returns a shared factory.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IMissionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMissionServiceFactory implements Factory<IMissionService> {
  @Override
  public IMissionService get() {
    return provideMissionService();
  }

  public static AppModule_ProvideMissionServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IMissionService provideMissionService() {
    // checkNotNullFromProvides throws NullPointerException on a null value, so a broken module
    // binding fails at the point of provision rather than later, in use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMissionService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideMissionServiceFactory INSTANCE = new AppModule_ProvideMissionServiceFactory();
  }
}
