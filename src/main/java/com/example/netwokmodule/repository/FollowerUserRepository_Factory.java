/*
 * Supplies FollowerUserRepository objects to Dagger from one IFollowUserService provider. get()
 * reads it on every call and passes the service to newInstance(), which constructs a fresh
 * repository. create() returns a factory over a given provider, and newInstance() skips providers
 * entirely.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IFollowUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerUserRepository_Factory implements Factory<FollowerUserRepository> {
  private final Provider<IFollowUserService> followersServiceProvider;

  public FollowerUserRepository_Factory(
      Provider<IFollowUserService> followersServiceProvider) {
    this.followersServiceProvider = followersServiceProvider;
  }

  @Override
  public FollowerUserRepository get() {
    return newInstance(followersServiceProvider.get());
  }

  public static FollowerUserRepository_Factory create(
      Provider<IFollowUserService> followersServiceProvider) {
    return new FollowerUserRepository_Factory(followersServiceProvider);
  }

  public static FollowerUserRepository newInstance(
      IFollowUserService followersService) {
    return new FollowerUserRepository(followersService);
  }
}
