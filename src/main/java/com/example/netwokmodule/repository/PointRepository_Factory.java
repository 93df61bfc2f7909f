/*
 * Supplies PointRepository objects to Dagger. The constructor stores providers for IPointService,
 * DataClassNetwork and Context, and each get() pulls one value from each and hands them to
 * newInstance(), which calls the repository constructor. create() is the static way to build the
 * factory, and newInstance() builds a repository from ready objects. Each get() makes a separate
 * repository.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IPointService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointRepository_Factory implements Factory<PointRepository> {
  private final Provider<IPointService> pointServiceProvider;

  private final Provider<DataClassNetwork> dataClassNetworkProvider;

  private final Provider<Context> contextProvider;

  public PointRepository_Factory(Provider<IPointService> pointServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider,
      Provider<Context> contextProvider) {
    this.pointServiceProvider = pointServiceProvider;
    this.dataClassNetworkProvider = dataClassNetworkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PointRepository get() {
    // All three providers are queried again on every call instead of once at construction, so each
    // repository gets whatever those providers return at that moment.
    return newInstance(pointServiceProvider.get(), dataClassNetworkProvider.get(), contextProvider.get());
  }

  public static PointRepository_Factory create(Provider<IPointService> pointServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider,
      Provider<Context> contextProvider) {
    return new PointRepository_Factory(pointServiceProvider, dataClassNetworkProvider, contextProvider);
  }

  public static PointRepository newInstance(IPointService pointService,
      DataClassNetwork dataClassNetwork, Context context) {
    return new PointRepository(pointService, dataClassNetwork, context);
  }
}
