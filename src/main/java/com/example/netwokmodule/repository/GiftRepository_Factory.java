/*
 * Supplies GiftRepository objects to Dagger. Three providers are stored, and each get() reads the
 * IGiftService, DataClassNetwork and Context providers once, in that order, and passes the values
 * to newInstance(), which calls the repository constructor. create() builds the factory from
 * providers, and newInstance() builds from ready objects.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IGiftService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftRepository_Factory implements Factory<GiftRepository> {
  private final Provider<IGiftService> giftServiceProvider;

  private final Provider<DataClassNetwork> dataClassProvider;

  private final Provider<Context> contextProvider;

  public GiftRepository_Factory(Provider<IGiftService> giftServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    this.giftServiceProvider = giftServiceProvider;
    this.dataClassProvider = dataClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GiftRepository get() {
    // Every call produces a new GiftRepository; any sharing of the service or Context comes only
    // from how the providers were bound.
    return newInstance(giftServiceProvider.get(), dataClassProvider.get(), contextProvider.get());
  }

  public static GiftRepository_Factory create(
      Provider<IGiftService> giftServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    return new GiftRepository_Factory(giftServiceProvider, dataClassProvider, contextProvider);
  }

  public static GiftRepository newInstance(IGiftService giftService, DataClassNetwork dataClass,
      Context context) {
    return new GiftRepository(giftService, dataClass, context);
  }
}
