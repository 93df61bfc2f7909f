/*
 * Puts ProductInventoryViewModel into two Dagger maps under its class key. BindsModule adds it as
 * a ViewModel. KeyModule adds the value true for the same key.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductInventoryViewModel_HiltModules {
  /**
   * Private, so the outer class is only a container for the modules.
   */
  private ProductInventoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract Binds method reuses the ProductInventoryViewModel binding typed as ViewModel,
     * so there is no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductInventoryViewModel.class)
    public abstract ViewModel binds(ProductInventoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductInventoryViewModel.class)
    public static boolean provide() {
      // The value never varies, so the entry matters only through its class key.
      return true;
    }
  }
}
