/*
 * Supplies FollowerShopRepository objects to Dagger. get() reads the stored IFollowShopService
 * provider on every call and passes the service to newInstance(), which builds a new repository
 * each time. create() wraps a provider into this factory, and newInstance() builds straight from
 * an existing service.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IFollowShopService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerShopRepository_Factory implements Factory<FollowerShopRepository> {
  private final Provider<IFollowShopService> followShopServiceProvider;

  public FollowerShopRepository_Factory(
      Provider<IFollowShopService> followShopServiceProvider) {
    this.followShopServiceProvider = followShopServiceProvider;
  }

  @Override
  public FollowerShopRepository get() {
    return newInstance(followShopServiceProvider.get());
  }

  public static FollowerShopRepository_Factory create(
      Provider<IFollowShopService> followShopServiceProvider) {
    return new FollowerShopRepository_Factory(followShopServiceProvider);
  }

  public static FollowerShopRepository newInstance(
      IFollowShopService followShopService) {
    return new FollowerShopRepository(followShopService);
  }
}
