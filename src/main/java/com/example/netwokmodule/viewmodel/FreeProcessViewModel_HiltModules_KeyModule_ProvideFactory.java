/*
 * Wraps FreeProcessViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so get() boxes
 * its true value. It holds no state, so create() returns a single instance kept in a holder class.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class FreeProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeProcessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Same factory object for every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Returns KeyModule's value, which is always true.
    return FreeProcessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FreeProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
