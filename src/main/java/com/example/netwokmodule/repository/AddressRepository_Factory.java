/*
 * Supplies AddressRepository objects to Dagger by holding three providers and, on each get(),
 * drawing one IAddressService, one DataClassNetwork and one Context and passing them to the
 * repository constructor in that order. create() wraps the given providers, while newInstance()
 * skips providers and builds straight from ready objects. Nothing is cached, so every get() yields
 * a new repository.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IAddressService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<IAddressService> addressServiceProvider;

  private final Provider<DataClassNetwork> dataClassNetworkProvider;

  private final Provider<Context> contextProvider;

  public AddressRepository_Factory(Provider<IAddressService> addressServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider,
      Provider<Context> contextProvider) {
    this.addressServiceProvider = addressServiceProvider;
    this.dataClassNetworkProvider = dataClassNetworkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressRepository get() {
    // Every provider is asked again on each call, so whether two repositories share a service or
    // Context depends only on how those providers were bound.
    return newInstance(addressServiceProvider.get(), dataClassNetworkProvider.get(), contextProvider.get());
  }

  public static AddressRepository_Factory create(
      Provider<IAddressService> addressServiceProvider,
      Provider<DataClassNetwork> dataClassNetworkProvider,
      Provider<Context> contextProvider) {
    return new AddressRepository_Factory(addressServiceProvider, dataClassNetworkProvider, contextProvider);
  }

  public static AddressRepository newInstance(IAddressService addressService,
      DataClassNetwork dataClassNetwork, Context context) {
    return new AddressRepository(addressService, dataClassNetwork, context);
  }
}
