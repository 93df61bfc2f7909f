/*
 * Builds VideoCommentRepository objects for Dagger. The one stored Provider supplies an
 * IVideoCommentService on each get(), and newInstance passes it to the repository constructor.
 * create() makes the factory from a provider.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IVideoCommentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCommentRepository_Factory implements Factory<VideoCommentRepository> {
  private final Provider<IVideoCommentService> videoCommentServiceProvider;

  public VideoCommentRepository_Factory(
      Provider<IVideoCommentService> videoCommentServiceProvider) {
    this.videoCommentServiceProvider = videoCommentServiceProvider;
  }

  @Override
  public VideoCommentRepository get() {
    // The service is looked up again on each call, so every new repository receives the provider's
    // current result.
    return newInstance(videoCommentServiceProvider.get());
  }

  public static VideoCommentRepository_Factory create(
      Provider<IVideoCommentService> videoCommentServiceProvider) {
    return new VideoCommentRepository_Factory(videoCommentServiceProvider);
  }

  public static VideoCommentRepository newInstance(
      IVideoCommentService videoCommentService) {
    return new VideoCommentRepository(videoCommentService);
  }
}
