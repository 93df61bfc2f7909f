/*
 * Registers GiftViewModel in two class-keyed maps: BindsModule maps the key to the ViewModel
 * instance and KeyModule maps the same key to a boolean. Private constructors prevent
 * instantiating the outer class or either module.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GiftViewModel_HiltModules {
  private GiftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key matches KeyModule's so both map entries describe GiftViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GiftViewModel.class)
    public abstract ViewModel binds(GiftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GiftViewModel.class)
    public static boolean provide() {
      // Always true; it marks GiftViewModel under the shared class key.
      return true;
    }
  }
}
