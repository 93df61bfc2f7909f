/*
 * Wraps ShopProductCommentViewModel_HiltModules.KeyModule.provide, which returns true, as a Dagger
 * Factory of Boolean. A single instance is handed out through create.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class ShopProductCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive is boxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static ShopProductCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopProductCommentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized once, on the first create call, through JVM class loading, so one factory is
   * shared by all callers.
   */
  private static final class InstanceHolder {
    private static final ShopProductCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopProductCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
