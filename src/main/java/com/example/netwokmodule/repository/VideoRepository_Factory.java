/*
 * Builds VideoRepository objects for Dagger from a video service, a DataClassNetwork and an
 * Android Context. Each is held in its own Provider until get() runs. get() resolves all three and
 * hands them to newInstance, which calls the VideoRepository constructor. create() is the static
 * factory-building entry.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IVideoService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<IVideoService> videoServiceProvider;

  private final Provider<DataClassNetwork> dataClassProvider;

  private final Provider<Context> contextProvider;

  public VideoRepository_Factory(Provider<IVideoService> videoServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    this.videoServiceProvider = videoServiceProvider;
    this.dataClassProvider = dataClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoRepository get() {
    // Each call queries the three providers in the order service, data class, context. This order
    // must match newInstance's parameters.
    return newInstance(videoServiceProvider.get(), dataClassProvider.get(), contextProvider.get());
  }

  public static VideoRepository_Factory create(Provider<IVideoService> videoServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    return new VideoRepository_Factory(videoServiceProvider, dataClassProvider, contextProvider);
  }

  /**
   * Static so the repository can be built from ready dependencies without going through providers,
   * for example in a direct wiring.
   */
  public static VideoRepository newInstance(IVideoService videoService,
      DataClassNetwork dataClass, Context context) {
    return new VideoRepository(videoService, dataClass, context);
  }
}
