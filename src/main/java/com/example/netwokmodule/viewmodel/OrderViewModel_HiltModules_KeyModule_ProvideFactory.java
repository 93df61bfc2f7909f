/*
 * Turns OrderViewModel_HiltModules.KeyModule.provide, which returns true, into a Dagger Factory of
 * Boolean. create returns one shared instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxed here, because the Factory type argument is Boolean.
    return provide();
  }

  public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM runs this initialization once, on the first create call, so the factory is shared.
   */
  private static final class InstanceHolder {
    private static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
