/*
 * Gives Dagger two modules keyed by KrViewModel.class. One maps that key to the view model as a
 * ViewModel. The other maps the same key to true.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KrViewModel_HiltModules {
  /**
   * Private, so this class never has instances and serves only to hold the modules.
   */
  private KrViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds forwards the KrViewModel binding as a ViewModel, so there is nothing to implement.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KrViewModel.class)
    public abstract ViewModel binds(KrViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KrViewModel.class)
    public static boolean provide() {
      // The constant true means only the key's presence counts.
      return true;
    }
  }
}
