/*
 * Declares two Dagger modules under the InternalTicketViewModel class key. BindsModule puts the
 * view model into a map of ViewModel. KeyModule puts true into a map of Boolean.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InternalTicketViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class a holder for the modules only.
   */
  private InternalTicketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method reuses the InternalTicketViewModel binding typed as ViewModel, so it has
     * no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InternalTicketViewModel.class)
    public abstract ViewModel binds(InternalTicketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InternalTicketViewModel.class)
    public static boolean provide() {
      // Always true, so the map entry carries meaning only through its key.
      return true;
    }
  }
}
