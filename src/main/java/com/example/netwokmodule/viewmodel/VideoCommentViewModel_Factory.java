/*
 * Produces VideoCommentViewModel instances. create stores a provider of VideoCommentRepository,
 * get resolves one repository per call and passes it to newInstance, and no instance is cached. As
 * a result, two get calls return two distinct view models.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.VideoCommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCommentViewModel_Factory implements Factory<VideoCommentViewModel> {
  private final Provider<VideoCommentRepository> videoCommentRepositoryProvider;

  public VideoCommentViewModel_Factory(
      Provider<VideoCommentRepository> videoCommentRepositoryProvider) {
    this.videoCommentRepositoryProvider = videoCommentRepositoryProvider;
  }

  @Override
  public VideoCommentViewModel get() {
    // Each call resolves the repository afresh through the provider before constructing the view
    // model.
    return newInstance(videoCommentRepositoryProvider.get());
  }

  public static VideoCommentViewModel_Factory create(
      Provider<VideoCommentRepository> videoCommentRepositoryProvider) {
    return new VideoCommentViewModel_Factory(videoCommentRepositoryProvider);
  }

  /**
   * Bypasses the provider entirely, so callers must supply the repository themselves.
   */
  public static VideoCommentViewModel newInstance(VideoCommentRepository videoCommentRepository) {
    return new VideoCommentViewModel(videoCommentRepository);
  }
}
