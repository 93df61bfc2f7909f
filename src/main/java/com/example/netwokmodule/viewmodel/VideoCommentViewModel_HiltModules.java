/*
 * Binds VideoCommentViewModel into the graph's view-model maps under its class key. BindsModule
 * supplies the instance as a ViewModel, and KeyModule supplies a constant true that only marks the
 * key as present.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoCommentViewModel_HiltModules {
  private VideoCommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the binding reuses how the graph already builds VideoCommentViewModel,
     * adding it to the map as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VideoCommentViewModel.class)
    public abstract ViewModel binds(VideoCommentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoCommentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
