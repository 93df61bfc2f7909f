/*
 * Serves the WithDrawViewModel key flag as a Factory<Boolean>. get boxes the static provide value,
 * which forwards to KeyModule.provide, and create returns one shared stateless instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class WithDrawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WithDrawViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so the flag can be read without any factory object.
   */
  public static boolean provide() {
    return WithDrawViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WithDrawViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithDrawViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
