/*
 * Supplies the true from KrViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean,
 * using a single shared instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class KrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive to match Factory<Boolean>.
    return provide();
  }

  public static KrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KrViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final KrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
