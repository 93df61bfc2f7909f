/*
 * Supplies MissionRepository objects to Dagger from one IMissionService provider. Each get() reads
 * the provider and passes the service to newInstance(), which calls the repository constructor, so
 * each call yields a separate repository. create() builds the factory, and newInstance() bypasses
 * providers.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IMissionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionRepository_Factory implements Factory<MissionRepository> {
  private final Provider<IMissionService> missionServiceProvider;

  public MissionRepository_Factory(Provider<IMissionService> missionServiceProvider) {
    this.missionServiceProvider = missionServiceProvider;
  }

  @Override
  public MissionRepository get() {
    return newInstance(missionServiceProvider.get());
  }

  public static MissionRepository_Factory create(
      Provider<IMissionService> missionServiceProvider) {
    return new MissionRepository_Factory(missionServiceProvider);
  }

  public static MissionRepository newInstance(IMissionService missionService) {
    return new MissionRepository(missionService);
  }
}
