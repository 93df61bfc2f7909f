/*
 * Creates PointViewModel instances. Each get takes a PointRepository from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.PointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointViewModel_Factory implements Factory<PointViewModel> {
  /**
   * Storing the provider defers any repository request until get runs.
   */
  private final Provider<PointRepository> pointRepositoryProvider;

  public PointViewModel_Factory(Provider<PointRepository> pointRepositoryProvider) {
    this.pointRepositoryProvider = pointRepositoryProvider;
  }

  @Override
  public PointViewModel get() {
    // Builds a new PointViewModel on every call; nothing is kept.
    return newInstance(pointRepositoryProvider.get());
  }

  public static PointViewModel_Factory create(
      Provider<PointRepository> pointRepositoryProvider) {
    return new PointViewModel_Factory(pointRepositoryProvider);
  }

  /**
   * Static, so a repository can be passed in directly without a provider.
   */
  public static PointViewModel newInstance(PointRepository pointRepository) {
    return new PointViewModel(pointRepository);
  }
}
