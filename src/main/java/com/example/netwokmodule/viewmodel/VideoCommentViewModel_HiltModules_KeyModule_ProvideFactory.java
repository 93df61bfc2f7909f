/*
 * Wraps the VideoCommentViewModel key flag in a Factory<Boolean>. get delegates to the static
 * provide, which forwards to KeyModule.provide, and create shares one stateless instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class VideoCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same object on every call rather than allocating a new factory.
   */
  public static VideoCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoCommentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VideoCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
