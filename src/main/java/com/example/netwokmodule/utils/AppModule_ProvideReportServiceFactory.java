/*
 * Supplies IReportService drawn from AppModule.INSTANCE, with one factory object shared by
 * everyone calling create().
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IReportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideReportServiceFactory implements Factory<IReportService> {
  @Override
  public IReportService get() {
    // Forwards to the static provider so the injected path and direct static use behave the same,
    // including the NullPointerException on a null binding.
    return provideReportService();
  }

  public static AppModule_ProvideReportServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IReportService provideReportService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReportService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideReportServiceFactory INSTANCE = new AppModule_ProvideReportServiceFactory();
  }
}
