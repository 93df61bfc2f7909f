/*
 * Registers FollowerShopViewModel in two class-keyed maps: BindsModule maps the key to the
 * ViewModel and KeyModule maps the same key to a boolean. Private constructors stop the outer
 * class and both modules from being instantiated.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FollowerShopViewModel_HiltModules {
  private FollowerShopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Shares its class key with KeyModule so both map entries point at the same ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FollowerShopViewModel.class)
    public abstract ViewModel binds(FollowerShopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FollowerShopViewModel.class)
    public static boolean provide() {
      // Always true; the entry marks FollowerShopViewModel under that key.
      return true;
    }
  }
}
