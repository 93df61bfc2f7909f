/*
 * Supplies BlockUserRepository objects to Dagger from a single IBlockUserService provider. get()
 * queries that provider on each call and builds a new repository through newInstance(); create()
 * wraps a provider, and newInstance() takes the service directly.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IBlockUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUserRepository_Factory implements Factory<BlockUserRepository> {
  private final Provider<IBlockUserService> blockServiceProvider;

  public BlockUserRepository_Factory(Provider<IBlockUserService> blockServiceProvider) {
    this.blockServiceProvider = blockServiceProvider;
  }

  @Override
  public BlockUserRepository get() {
    return newInstance(blockServiceProvider.get());
  }

  public static BlockUserRepository_Factory create(
      Provider<IBlockUserService> blockServiceProvider) {
    return new BlockUserRepository_Factory(blockServiceProvider);
  }

  public static BlockUserRepository newInstance(IBlockUserService blockService) {
    return new BlockUserRepository(blockService);
  }
}
