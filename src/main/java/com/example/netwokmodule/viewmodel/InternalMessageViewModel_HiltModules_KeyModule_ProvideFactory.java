/*
 * Wraps InternalMessageViewModel_HiltModules.KeyModule.provide, which returns true, in a Dagger
 * Factory of Boolean. create always returns the same instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class InternalMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, because Factory<Boolean> needs an object.
    return provide();
  }

  public static InternalMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InternalMessageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization runs this once, on the first create, so the instance is shared by all
   * callers.
   */
  private static final class InstanceHolder {
    private static final InternalMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InternalMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
