/*
 * Dagger factory for IAuthService. Every get delegates to AppModule.INSTANCE.provideAuthService(),
 * and checkNotNullFromProvides rejects a null result. create returns the lone factory kept in the
 * nested holder, initialized when first accessed.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthServiceFactory implements Factory<IAuthService> {
  @Override
  public IAuthService get() {
    return provideAuthService();
  }

  public static AppModule_ProvideAuthServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IAuthService provideAuthService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAuthServiceFactory INSTANCE = new AppModule_ProvideAuthServiceFactory();
  }
}
