/*
 * Builds WithDrawRepository objects for Dagger from one Provider of IWithdrawService. get()
 * fetches the service and hands it to newInstance, which calls the repository constructor.
 * create() wraps a provider in this factory.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IWithdrawService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithDrawRepository_Factory implements Factory<WithDrawRepository> {
  private final Provider<IWithdrawService> withdrawServiceProvider;

  public WithDrawRepository_Factory(Provider<IWithdrawService> withdrawServiceProvider) {
    this.withdrawServiceProvider = withdrawServiceProvider;
  }

  @Override
  public WithDrawRepository get() {
    // The provider is consulted on every call, and each call returns a distinct repository
    // instance.
    return newInstance(withdrawServiceProvider.get());
  }

  public static WithDrawRepository_Factory create(
      Provider<IWithdrawService> withdrawServiceProvider) {
    return new WithDrawRepository_Factory(withdrawServiceProvider);
  }

  public static WithDrawRepository newInstance(IWithdrawService withdrawService) {
    return new WithDrawRepository(withdrawService);
  }
}
