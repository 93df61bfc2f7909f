/*
 * Wraps FollowerUserViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, with get()
 * boxing its true value. Having no fields, the factory is shared as one holder-kept instance
 * returned by create().
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class FollowerUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FollowerUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same factory object on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Passes through KeyModule's value, which is always true.
    return FollowerUserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FollowerUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowerUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
