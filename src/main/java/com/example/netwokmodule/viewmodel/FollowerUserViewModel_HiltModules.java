/*
 * Registers FollowerUserViewModel in two class-keyed maps: BindsModule maps the key to the
 * ViewModel instance and KeyModule maps the same key to a boolean. Private constructors prevent
 * instantiating the outer class or either module.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FollowerUserViewModel_HiltModules {
  private FollowerUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule so the two entries line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FollowerUserViewModel.class)
    public abstract ViewModel binds(FollowerUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FollowerUserViewModel.class)
    public static boolean provide() {
      // Always true; it marks FollowerUserViewModel under the shared key.
      return true;
    }
  }
}
