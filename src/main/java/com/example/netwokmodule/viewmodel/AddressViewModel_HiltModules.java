/*
 * Registers AddressViewModel in two maps keyed by its class: BindsModule maps the key to the
 * ViewModel instance and KeyModule maps the same key to a boolean. Private constructors keep the
 * outer class and both modules from being instantiated.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressViewModel_HiltModules {
  private AddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the one in KeyModule so both map entries refer to the same ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddressViewModel.class)
    public abstract ViewModel binds(AddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressViewModel.class)
    public static boolean provide() {
      // Always true; the entry only records AddressViewModel under the shared key.
      return true;
    }
  }
}
