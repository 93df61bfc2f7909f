/*
 * Builds ShopRepository objects for Dagger from a shop service, a DataClassNetwork and a Context,
 * each kept behind its own Provider. Every get() resolves the three providers afresh and passes
 * the values through newInstance to the repository constructor. create() is the static route for
 * making the factory.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IShopService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<IShopService> shopServiceProvider;

  private final Provider<DataClassNetwork> dataClassProvider;

  private final Provider<Context> contextProvider;

  public ShopRepository_Factory(Provider<IShopService> shopServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    this.shopServiceProvider = shopServiceProvider;
    this.dataClassProvider = dataClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopRepository get() {
    // No instance is cached here. Every call yields a new ShopRepository, while the dependencies
    // it receives are whatever the providers return.
    return newInstance(shopServiceProvider.get(), dataClassProvider.get(), contextProvider.get());
  }

  public static ShopRepository_Factory create(Provider<IShopService> shopServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    return new ShopRepository_Factory(shopServiceProvider, dataClassProvider, contextProvider);
  }

  /**
   * The argument order (service, data class, context) mirrors the ShopRepository constructor
   * exactly.
   */
  public static ShopRepository newInstance(IShopService shopService, DataClassNetwork dataClass,
      Context context) {
    return new ShopRepository(shopService, dataClass, context);
  }
}
