/*
 * Builds ShopProductCommentViewModel objects. A stored provider of ShopProductCommentRepository is
 * asked for a repository on each get, and that repository is passed to newInstance, which runs the
 * constructor. create just wraps the constructor.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.ShopProductCommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductCommentViewModel_Factory implements Factory<ShopProductCommentViewModel> {
  /**
   * A provider rather than a repository, so the repository is obtained only when get is called.
   */
  private final Provider<ShopProductCommentRepository> productCommentRepositoryProvider;

  public ShopProductCommentViewModel_Factory(
      Provider<ShopProductCommentRepository> productCommentRepositoryProvider) {
    this.productCommentRepositoryProvider = productCommentRepositoryProvider;
  }

  @Override
  public ShopProductCommentViewModel get() {
    // Each call returns a new view model; the factory keeps none of them.
    return newInstance(productCommentRepositoryProvider.get());
  }

  public static ShopProductCommentViewModel_Factory create(
      Provider<ShopProductCommentRepository> productCommentRepositoryProvider) {
    return new ShopProductCommentViewModel_Factory(productCommentRepositoryProvider);
  }

  /**
   * Static, so a view model can be built directly from a repository without any provider.
   */
  public static ShopProductCommentViewModel newInstance(
      ShopProductCommentRepository productCommentRepository) {
    return new ShopProductCommentViewModel(productCommentRepository);
  }
}
