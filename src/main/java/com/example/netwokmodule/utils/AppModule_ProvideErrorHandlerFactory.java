/*
 * Supplies the DataClassNetwork value produced by AppModule.INSTANCE.provideErrorHandler(),
 * exposing a single factory object through create().
 */
package com.example.netwokmodule.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideErrorHandlerFactory implements Factory<DataClassNetwork> {
  @Override
  public DataClassNetwork get() {
    return provideErrorHandler();
  }

  public static AppModule_ProvideErrorHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataClassNetwork provideErrorHandler() {
    // A null result from the module stops here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideErrorHandler());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideErrorHandlerFactory INSTANCE = new AppModule_ProvideErrorHandlerFactory();
  }
}
