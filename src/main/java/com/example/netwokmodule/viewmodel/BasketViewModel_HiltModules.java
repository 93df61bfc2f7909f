/*
 * Registers BasketViewModel in two maps keyed by its class: BindsModule maps the key to the
 * ViewModel and KeyModule maps it to a boolean. Private constructors keep the outer class and the
 * modules from being instantiated.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BasketViewModel_HiltModules {
  private BasketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule so both entries line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BasketViewModel.class)
    public abstract ViewModel binds(BasketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BasketViewModel.class)
    public static boolean provide() {
      // Always true; the entry marks BasketViewModel under the shared key.
      return true;
    }
  }
}
