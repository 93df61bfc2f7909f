/*
 * Supplies CommentLikeRepository objects to Dagger from one ICommentService provider. Each get()
 * reads that provider and passes the service to newInstance(), which calls the repository
 * constructor, so no repository is reused between calls. create() is the static way to obtain the
 * factory itself.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.ICommentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentLikeRepository_Factory implements Factory<CommentLikeRepository> {
  private final Provider<ICommentService> commentServiceProvider;

  public CommentLikeRepository_Factory(Provider<ICommentService> commentServiceProvider) {
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override
  public CommentLikeRepository get() {
    return newInstance(commentServiceProvider.get());
  }

  public static CommentLikeRepository_Factory create(
      Provider<ICommentService> commentServiceProvider) {
    return new CommentLikeRepository_Factory(commentServiceProvider);
  }

  public static CommentLikeRepository newInstance(ICommentService commentService) {
    return new CommentLikeRepository(commentService);
  }
}
