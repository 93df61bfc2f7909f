/*
 * Serves the ShopProductViewModel key flag as a Factory<Boolean>. get boxes the static provide
 * result, and every create call hands back the same stateless singleton.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class ShopProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopProductViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy-holder idiom: INSTANCE is built on the first create call, and class initialization
   * ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final ShopProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
