/*
 * Places VideoLikeViewModel into two maps keyed by its class. One entry holds the view model as a
 * ViewModel, and the other holds true so the class appears among the keys of view models the graph
 * can build.
 */
package com.example.netwokmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoLikeViewModel_HiltModules {
  private VideoLikeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoLikeViewModel.class)
    public abstract ViewModel binds(VideoLikeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only the presence of the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VideoLikeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
