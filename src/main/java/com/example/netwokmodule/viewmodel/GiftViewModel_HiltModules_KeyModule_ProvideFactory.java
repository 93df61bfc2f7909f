/*
 * Hands out one shared Dagger factory, reached through create, whose get and provide both return
 * the boolean from GiftViewModel_HiltModules.KeyModule.provide.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class GiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive, since Factory<Boolean> must return an object.
    return provide();
  }

  public static GiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create call, so every caller gets the same
   * factory.
   */
  private static final class InstanceHolder {
    private static final GiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
