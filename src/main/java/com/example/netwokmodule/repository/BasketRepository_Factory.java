/*
 * Supplies BasketRepository objects to Dagger. Three providers are stored, and each get() reads
 * the IBasketService, DataClassNetwork and Context providers once and passes the values to
 * newInstance(), which calls the repository constructor. create() builds the factory from
 * providers, and newInstance() can build directly from ready objects. Each get() makes a new
 * repository.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IBasketService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketRepository_Factory implements Factory<BasketRepository> {
  private final Provider<IBasketService> basketServiceProvider;

  /**
   * Holds the DataClassNetwork source, which is read on every get() rather than once at
   * construction.
   */
  private final Provider<DataClassNetwork> dataClassProvider;

  private final Provider<Context> contextProvider;

  public BasketRepository_Factory(Provider<IBasketService> basketServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    this.basketServiceProvider = basketServiceProvider;
    this.dataClassProvider = dataClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BasketRepository get() {
    return newInstance(basketServiceProvider.get(), dataClassProvider.get(), contextProvider.get());
  }

  public static BasketRepository_Factory create(
      Provider<IBasketService> basketServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    return new BasketRepository_Factory(basketServiceProvider, dataClassProvider, contextProvider);
  }

  public static BasketRepository newInstance(IBasketService basketService,
      DataClassNetwork dataClass, Context context) {
    return new BasketRepository(basketService, dataClass, context);
  }
}
