/*
 * Provides IFollowUserService by asking AppModule.INSTANCE each time and checking the answer for
 * null.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IFollowUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFollowUserServiceFactory implements Factory<IFollowUserService> {
  @Override
  public IFollowUserService get() {
    return provideFollowUserService();
  }

  public static AppModule_ProvideFollowUserServiceFactory create() {
    // Every call returns the same factory object, held in InstanceHolder and created by the class
    // loader on the first call, so repeated create() calls build nothing new.
    return InstanceHolder.INSTANCE;
  }

  public static IFollowUserService provideFollowUserService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFollowUserService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFollowUserServiceFactory INSTANCE = new AppModule_ProvideFollowUserServiceFactory();
  }
}
