/*
 * Presents the VideoLikeViewModel key flag as a Factory<Boolean>. get and provide forward to
 * KeyModule.provide, and create returns a single shared instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class VideoLikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoLikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoLikeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first access to the holder, which happens the first time create is called; the JVM
   * initializes it once.
   */
  private static final class InstanceHolder {
    private static final VideoLikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoLikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
