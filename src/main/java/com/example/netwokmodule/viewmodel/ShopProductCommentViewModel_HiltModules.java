/*
 * Adds ShopProductCommentViewModel to two Dagger maps under its class key. BindsModule maps the
 * key to the view model as a ViewModel. KeyModule maps the same key to the flag true.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopProductCommentViewModel_HiltModules {
  /**
   * Private, so the outer class has no instances and only holds the modules.
   */
  private ShopProductCommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The Binds method reuses the ShopProductCommentViewModel binding typed as ViewModel, so no
     * implementation is needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShopProductCommentViewModel.class)
    public abstract ViewModel binds(ShopProductCommentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopProductCommentViewModel.class)
    public static boolean provide() {
      // The value is fixed at true, so only the key's presence counts.
      return true;
    }
  }
}
