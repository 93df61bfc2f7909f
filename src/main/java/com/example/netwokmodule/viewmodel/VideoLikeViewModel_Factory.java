/*
 * Constructs VideoLikeViewModel for the graph. The VideoLikeRepository provider held by this
 * factory is asked for a repository on each get, and newInstance turns that repository into a
 * brand-new view model.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.VideoLikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLikeViewModel_Factory implements Factory<VideoLikeViewModel> {
  private final Provider<VideoLikeRepository> videoLikeRepositoryProvider;

  public VideoLikeViewModel_Factory(
      Provider<VideoLikeRepository> videoLikeRepositoryProvider) {
    this.videoLikeRepositoryProvider = videoLikeRepositoryProvider;
  }

  @Override
  public VideoLikeViewModel get() {
    // No caching occurs here, so repeated calls create repeated view models.
    return newInstance(videoLikeRepositoryProvider.get());
  }

  public static VideoLikeViewModel_Factory create(
      Provider<VideoLikeRepository> videoLikeRepositoryProvider) {
    return new VideoLikeViewModel_Factory(videoLikeRepositoryProvider);
  }

  public static VideoLikeViewModel newInstance(VideoLikeRepository videoLikeRepository) {
    return new VideoLikeViewModel(videoLikeRepository);
  }
}
