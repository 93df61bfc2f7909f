/*
 * Registers FreeProcessViewModel in two class-keyed maps: BindsModule maps the key to the
 * ViewModel and KeyModule maps the same key to a boolean. Private constructors stop instantiation
 * of the outer class and both modules.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeProcessViewModel_HiltModules {
  private FreeProcessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This class key must match KeyModule's so both entries refer to one ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FreeProcessViewModel.class)
    public abstract ViewModel binds(FreeProcessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeProcessViewModel.class)
    public static boolean provide() {
      // Always true; the entry records FreeProcessViewModel under the shared key.
      return true;
    }
  }
}
