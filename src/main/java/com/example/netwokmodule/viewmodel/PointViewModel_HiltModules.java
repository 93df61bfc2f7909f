/*
 * Contributes PointViewModel to two Dagger maps under its class key. BindsModule supplies it as a
 * ViewModel. KeyModule supplies the flag true.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PointViewModel_HiltModules {
  /**
   * The private constructor means this outer class only groups the modules.
   */
  private PointViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the PointViewModel binding as a ViewModel, so no body is written.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PointViewModel.class)
    public abstract ViewModel binds(PointViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PointViewModel.class)
    public static boolean provide() {
      // Always true, so only the key carries information.
      return true;
    }
  }
}
