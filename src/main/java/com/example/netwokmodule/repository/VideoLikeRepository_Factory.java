/*
 * Builds VideoLikeRepository objects for Dagger from a single Provider of IVideoLikeService. get()
 * resolves the provider and passes the result to newInstance, which calls the repository
 * constructor.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IVideoLikeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLikeRepository_Factory implements Factory<VideoLikeRepository> {
  private final Provider<IVideoLikeService> videoLikeServiceProvider;

  public VideoLikeRepository_Factory(Provider<IVideoLikeService> videoLikeServiceProvider) {
    this.videoLikeServiceProvider = videoLikeServiceProvider;
  }

  @Override
  public VideoLikeRepository get() {
    // Produces a new repository per call; nothing is stored between calls.
    return newInstance(videoLikeServiceProvider.get());
  }

  public static VideoLikeRepository_Factory create(
      Provider<IVideoLikeService> videoLikeServiceProvider) {
    return new VideoLikeRepository_Factory(videoLikeServiceProvider);
  }

  public static VideoLikeRepository newInstance(IVideoLikeService videoLikeService) {
    return new VideoLikeRepository(videoLikeService);
  }
}
