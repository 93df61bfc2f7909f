/*
 * Enters ShopViewModel into two class-keyed maps. One maps the key to the instance as a ViewModel,
 * and the other maps the key to true, marking the class as one the graph can supply.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopViewModel_HiltModules {
  private ShopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is recorded by class name, so the class need not be loaded just to assemble the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShopViewModel.class)
    public abstract ViewModel binds(ShopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
