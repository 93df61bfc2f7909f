/*
 * Builds DataClassNetwork objects for Dagger with no dependencies, so one stateless factory
 * instance is shared through create().
 */
package com.example.netwokmodule.utils;

import dagger.internal.Factory;

public final class DataClassNetwork_Factory implements Factory<DataClassNetwork> {
  @Override
  public DataClassNetwork get() {
    return newInstance();
  }

  public static DataClassNetwork_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataClassNetwork newInstance() {
    // Each call constructs a fresh object; no null check is needed because a constructor cannot
    // yield null.
    return new DataClassNetwork();
  }

  private static final class InstanceHolder {
    private static final DataClassNetwork_Factory INSTANCE = new DataClassNetwork_Factory();
  }
}
