/*
 * Registers ShopProductLikeViewModel in two maps keyed by its class. BindsModule maps that key to
 * the view model under the ViewModel type. KeyModule maps the same key to a true flag, so the keys
 * of that second map list the view models the graph can build.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopProductLikeViewModel_HiltModules {
  private ShopProductLikeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopProductLikeViewModel.class)
    public abstract ViewModel binds(ShopProductLikeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopProductLikeViewModel.class)
    public static boolean provide() {
      // The value is constant; the entry exists only so the class key shows up in the map.
      return true;
    }
  }
}
