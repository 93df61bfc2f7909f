/*
 * Supplies KRRepository objects to Dagger. get() reads the stored IKRService provider on every
 * call and passes the service to newInstance(), which constructs a new repository. create() wraps
 * a provider, and newInstance() takes the service directly.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IKRService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KRRepository_Factory implements Factory<KRRepository> {
  private final Provider<IKRService> krServiceProvider;

  public KRRepository_Factory(Provider<IKRService> krServiceProvider) {
    this.krServiceProvider = krServiceProvider;
  }

  @Override
  public KRRepository get() {
    return newInstance(krServiceProvider.get());
  }

  public static KRRepository_Factory create(Provider<IKRService> krServiceProvider) {
    return new KRRepository_Factory(krServiceProvider);
  }

  public static KRRepository newInstance(IKRService krService) {
    return new KRRepository(krService);
  }
}
