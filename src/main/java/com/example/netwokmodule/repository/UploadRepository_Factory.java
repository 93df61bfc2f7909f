/*
 * Builds UploadRepository objects for Dagger from an upload service, a DataClassNetwork and an
 * Android Context. The constructor only stores the three Providers. Nothing is resolved until
 * get() pulls one value from each and routes them through newInstance into the repository
 * constructor. create() wraps the same three providers statically.
 */
package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IUploadService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRepository_Factory implements Factory<UploadRepository> {
  private final Provider<IUploadService> uploadServiceProvider;

  private final Provider<DataClassNetwork> dataClassProvider;

  private final Provider<Context> contextProvider;

  public UploadRepository_Factory(Provider<IUploadService> uploadServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    this.uploadServiceProvider = uploadServiceProvider;
    this.dataClassProvider = dataClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadRepository get() {
    // All three providers are called on every invocation, and a fresh UploadRepository is returned
    // each time. Keep the argument order in step with newInstance.
    return newInstance(uploadServiceProvider.get(), dataClassProvider.get(), contextProvider.get());
  }

  public static UploadRepository_Factory create(Provider<IUploadService> uploadServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    return new UploadRepository_Factory(uploadServiceProvider, dataClassProvider, contextProvider);
  }

  /**
   * Static helper that skips the providers entirely, so callers with concrete dependencies can
   * construct the repository directly.
   */
  public static UploadRepository newInstance(IUploadService uploadService,
      DataClassNetwork dataClass, Context context) {
    return new UploadRepository(uploadService, dataClass, context);
  }
}
