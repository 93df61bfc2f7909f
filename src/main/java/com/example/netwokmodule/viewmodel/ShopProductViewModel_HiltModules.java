/*
 * Adds ShopProductViewModel to the graph's view-model maps. The binding entry points the class key
 * at the injected instance, and the key entry stores true under the same key to mark the class as
 * buildable.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopProductViewModel_HiltModules {
  private ShopProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: the map entry reuses the view model's own constructor binding, with
     * the instance upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShopProductViewModel.class)
    public abstract ViewModel binds(ShopProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
