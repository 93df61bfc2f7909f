/*
 * Registers ShopProductCategoryViewModel with Dagger under its class key. BindsModule places the
 * view model in a map of ViewModel. KeyModule places true in a map of Boolean under the same key.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopProductCategoryViewModel_HiltModules {
  /**
   * Private, so this class is never created and only groups the modules.
   */
  private ShopProductCategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds forwards the ShopProductCategoryViewModel binding as a ViewModel, so the method stays
     * abstract.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShopProductCategoryViewModel.class)
    public abstract ViewModel binds(ShopProductCategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopProductCategoryViewModel.class)
    public static boolean provide() {
      // Always true, so the map entry means something only through its key.
      return true;
    }
  }
}
