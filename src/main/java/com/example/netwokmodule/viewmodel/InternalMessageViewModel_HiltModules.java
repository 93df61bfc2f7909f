/*
 * Registers InternalMessageViewModel with Dagger through two modules that share one class key.
 * BindsModule adds the view model to a map of ViewModel. KeyModule adds true to a map of Boolean.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InternalMessageViewModel_HiltModules {
  /**
   * The constructor is private, so this outer class only groups the two modules and is never
   * created.
   */
  private InternalMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds reuses the existing InternalMessageViewModel binding as a ViewModel, so the method
     * needs no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InternalMessageViewModel.class)
    public abstract ViewModel binds(InternalMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InternalMessageViewModel.class)
    public static boolean provide() {
      // The value is always true, so the map entry matters only through its class key.
      return true;
    }
  }
}
