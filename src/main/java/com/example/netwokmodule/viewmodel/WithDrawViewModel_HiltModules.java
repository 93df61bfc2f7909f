/*
 * Registers WithDrawViewModel under its class key in two maps. One entry maps the key to the
 * injected instance typed as ViewModel, and the other maps it to true so the key lists the class
 * as buildable.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithDrawViewModel_HiltModules {
  private WithDrawViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is required: the map entry reuses the view model's existing binding, upcast to
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WithDrawViewModel.class)
    public abstract ViewModel binds(WithDrawViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithDrawViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
