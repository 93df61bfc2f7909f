/*
 * Provides IUserService taken from AppModule.INSTANCE, with one shared factory object returned by
 * create().
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserServiceFactory implements Factory<IUserService> {
  @Override
  public IUserService get() {
    // Each get() re-enters the module through provideUserService(), so the factory adds no
    // caching. A null from the module throws NullPointerException.
    return provideUserService();
  }

  public static AppModule_ProvideUserServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IUserService provideUserService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideUserServiceFactory INSTANCE = new AppModule_ProvideUserServiceFactory();
  }
}
