/*
 * Supplies OrderRepository objects to Dagger. The constructor stores providers for IOrderService,
 * Context and DataClassNetwork, and each get() reads them once and passes the values to
 * newInstance(), which calls the repository constructor. Context comes before DataClassNetwork
 * here, unlike the other three-argument factories in this package, and the service interface is
 * imported from outside this module's server package.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.utils.DataClassNetwork;
import com.weltavan.weltavan.Product.server.IOrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<IOrderService> orderServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataClassNetwork> dataClassProvider;

  public OrderRepository_Factory(Provider<IOrderService> orderServiceProvider,
      Provider<Context> contextProvider, Provider<DataClassNetwork> dataClassProvider) {
    this.orderServiceProvider = orderServiceProvider;
    this.contextProvider = contextProvider;
    this.dataClassProvider = dataClassProvider;
  }

  @Override
  public OrderRepository get() {
    return newInstance(orderServiceProvider.get(), contextProvider.get(), dataClassProvider.get());
  }

  public static OrderRepository_Factory create(Provider<IOrderService> orderServiceProvider,
      Provider<Context> contextProvider, Provider<DataClassNetwork> dataClassProvider) {
    return new OrderRepository_Factory(orderServiceProvider, contextProvider, dataClassProvider);
  }

  public static OrderRepository newInstance(IOrderService orderService, Context context,
      DataClassNetwork dataClass) {
    // Argument order mirrors the OrderRepository constructor: Context second and DataClassNetwork
    // third.
    return new OrderRepository(orderService, context, dataClass);
  }
}
