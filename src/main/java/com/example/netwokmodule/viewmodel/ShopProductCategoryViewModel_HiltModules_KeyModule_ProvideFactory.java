/*
 * Exposes ShopProductCategoryViewModel_HiltModules.KeyModule.provide, which yields true, as a
 * Dagger Factory of Boolean. create shares one instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class ShopProductCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive into the Boolean that Factory requires.
    return provide();
  }

  public static ShopProductCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopProductCategoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, when create first reads INSTANCE, so every caller gets
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final ShopProductCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopProductCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
