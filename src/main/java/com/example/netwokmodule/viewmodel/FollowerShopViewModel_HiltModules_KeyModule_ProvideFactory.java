/*
 * Wraps FollowerShopViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so get()
 * boxes its true value. The factory is stateless and create() returns a single holder-kept
 * instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class FollowerShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FollowerShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller receives the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Passes on KeyModule's result, which is always true.
    return FollowerShopViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FollowerShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowerShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
