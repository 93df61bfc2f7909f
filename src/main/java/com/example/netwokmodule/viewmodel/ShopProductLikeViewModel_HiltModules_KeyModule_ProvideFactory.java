/*
 * Exposes the KeyModule flag as a Factory<Boolean>. get and provide both forward to
 * KeyModule.provide, and create returns one shared instance because the factory holds no state.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class ShopProductLikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopProductLikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopProductLikeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, and the JVM runs this
   * initializer only once.
   */
  private static final class InstanceHolder {
    private static final ShopProductLikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopProductLikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
