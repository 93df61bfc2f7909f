/*
 * Wraps ProductInventoryViewModel_HiltModules.KeyModule.provide, which returns true, in a Dagger
 * Factory of Boolean. create always returns the same instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class ProductInventoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive, because the Factory is typed Boolean.
    return provide();
  }

  public static ProductInventoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductInventoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created when create first runs; JVM class initialization happens once, so the instance
   * is shared.
   */
  private static final class InstanceHolder {
    private static final ProductInventoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductInventoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
