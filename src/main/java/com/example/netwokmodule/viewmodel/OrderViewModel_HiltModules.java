/*
 * Registers OrderViewModel under its class key in two Dagger maps. BindsModule maps the key to the
 * view model as a ViewModel. KeyModule maps the key to true.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderViewModel_HiltModules {
  /**
   * Private, so the outer class is never created and only groups the modules.
   */
  private OrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Reuses the OrderViewModel binding typed as ViewModel, so Dagger needs no body for it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderViewModel.class)
    public abstract ViewModel binds(OrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderViewModel.class)
    public static boolean provide() {
      // Always true, so the entry's key is what matters.
      return true;
    }
  }
}
