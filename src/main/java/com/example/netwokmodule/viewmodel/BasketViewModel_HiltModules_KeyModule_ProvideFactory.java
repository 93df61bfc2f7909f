/*
 * Wraps BasketViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, boxing its true
 * value in get(). With no state, create() returns a single instance from a holder class.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class BasketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BasketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared factory every time.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Passes through KeyModule's value, which is true.
    return BasketViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BasketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BasketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
