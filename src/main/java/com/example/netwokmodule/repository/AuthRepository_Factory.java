/*
 * Supplies AuthRepository objects to Dagger. The constructor stores providers for IAuthService,
 * DataClassNetwork and Context, and each get() pulls one value from each and hands them to
 * newInstance(), which calls the repository constructor. create() is the static way to build this
 * factory from providers. No instance is kept, so repeated get() calls construct separate
 * repositories.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IAuthService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<IAuthService> authServiceProvider;

  private final Provider<DataClassNetwork> dataClassNetworkProvider;

  private final Provider<Context> contextProvider;

  public AuthRepository_Factory(Provider<IAuthService> authServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider,
      Provider<Context> contextProvider) {
    this.authServiceProvider = authServiceProvider;
    this.dataClassNetworkProvider = dataClassNetworkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(authServiceProvider.get(), dataClassNetworkProvider.get(), contextProvider.get());
  }

  public static AuthRepository_Factory create(Provider<IAuthService> authServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider,
      Provider<Context> contextProvider) {
    return new AuthRepository_Factory(authServiceProvider, dataClassNetworkProvider, contextProvider);
  }

  /**
   * Argument order follows the AuthRepository constructor: service first, then DataClassNetwork,
   * then Context.
   */
  public static AuthRepository newInstance(IAuthService authService,
      DataClassNetwork dataClassNetwork, Context context) {
    return new AuthRepository(authService, dataClassNetwork, context);
  }
}
