/*
 * Builds ShopProductRepository objects from three injected dependencies: the product service, a
 * DataClassNetwork and an Android Context. The constructor stores one Provider for each. get()
 * resolves all three and forwards them to newInstance. create() offers the same construction as a
 * static call.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IShopProductService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductRepository_Factory implements Factory<ShopProductRepository> {
  private final Provider<IShopProductService> productServiceProvider;

  private final Provider<DataClassNetwork> dataClassNetworkProvider;

  private final Provider<Context> contextProvider;

  public ShopProductRepository_Factory(Provider<IShopProductService> productServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider, Provider<Context> contextProvider) {
    this.productServiceProvider = productServiceProvider;
    this.dataClassNetworkProvider = dataClassNetworkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopProductRepository get() {
    // The three providers are queried from left to right on each call. Their results must keep the
    // order service, DataClassNetwork, Context to match newInstance and the repository
    // constructor. Reordering the parameters there without changing this line would fail to
    // compile when the types differ.
    return newInstance(productServiceProvider.get(), dataClassNetworkProvider.get(), contextProvider.get());
  }

  public static ShopProductRepository_Factory create(
      Provider<IShopProductService> productServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider, Provider<Context> contextProvider) {
    return new ShopProductRepository_Factory(productServiceProvider, dataClassNetworkProvider, contextProvider);
  }

  /**
   * Being static, this lets code that already holds the three dependencies build a repository
   * directly, with no factory or providers involved.
   */
  public static ShopProductRepository newInstance(IShopProductService productService,
      DataClassNetwork dataClassNetwork, Context context) {
    return new ShopProductRepository(productService, dataClassNetwork, context);
  }
}
