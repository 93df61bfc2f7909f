/*
 * Dagger factory producing IBlockUserService. Every get call reaches
 * AppModule.INSTANCE.provideBlockUserService() afresh, and checkNotNullFromProvides throws if it
 * yields null. create returns the same factory object each time, built when InstanceHolder is
 * first loaded.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IBlockUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBlockUserServiceFactory implements Factory<IBlockUserService> {
  @Override
  public IBlockUserService get() {
    return provideBlockUserService();
  }

  public static AppModule_ProvideBlockUserServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IBlockUserService provideBlockUserService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBlockUserService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideBlockUserServiceFactory INSTANCE = new AppModule_ProvideBlockUserServiceFactory();
  }
}
