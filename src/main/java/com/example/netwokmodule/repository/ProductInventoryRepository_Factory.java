/*
 * Supplies ProductInventoryRepository objects to Dagger. Providers for IProductInventoryService,
 * DataClassNetwork and Context are stored, and each get() reads all three and passes the values to
 * newInstance(), which calls the repository constructor. create() builds the factory from
 * providers, and newInstance() builds from ready objects. Nothing is cached between calls.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IProductInventoryService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductInventoryRepository_Factory implements Factory<ProductInventoryRepository> {
  /**
   * Despite its name, this field supplies an IProductInventoryService, which becomes the
   * repository's first constructor argument.
   */
  private final Provider<IProductInventoryService> productServiceProvider;

  private final Provider<DataClassNetwork> dataClassNetworkProvider;

  private final Provider<Context> contextProvider;

  public ProductInventoryRepository_Factory(
      Provider<IProductInventoryService> productServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider,
      Provider<Context> contextProvider) {
    this.productServiceProvider = productServiceProvider;
    this.dataClassNetworkProvider = dataClassNetworkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductInventoryRepository get() {
    return newInstance(productServiceProvider.get(), dataClassNetworkProvider.get(), contextProvider.get());
  }

  public static ProductInventoryRepository_Factory create(
      Provider<IProductInventoryService> productServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider,
      Provider<Context> contextProvider) {
    return new ProductInventoryRepository_Factory(productServiceProvider, dataClassNetworkProvider, contextProvider);
  }

  public static ProductInventoryRepository newInstance(
      IProductInventoryService productService, DataClassNetwork dataClassNetwork, Context context) {
    // The service, DataClassNetwork and Context go in that order, matching the
    // ProductInventoryRepository constructor.
    return new ProductInventoryRepository(productService, dataClassNetwork, context);
  }
}
