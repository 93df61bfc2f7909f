/*
 * Supplies the true from PointViewModel_HiltModules.KeyModule.provide through a single, lazily
 * created Dagger Factory of Boolean.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class PointViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean is autoboxed, because get must return Boolean.
    return provide();
  }

  public static PointViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this once, on the first create, so all callers share the instance.
   */
  private static final class InstanceHolder {
    private static final PointViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
