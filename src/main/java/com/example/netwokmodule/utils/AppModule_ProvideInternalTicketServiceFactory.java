/*
 * Provides IInternalTicketService, delegating every request to AppModule.INSTANCE and refusing a
 * null result.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IInternalTicketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInternalTicketServiceFactory implements Factory<IInternalTicketService> {
  @Override
  public IInternalTicketService get() {
    return provideInternalTicketService();
  }

  public static AppModule_ProvideInternalTicketServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IInternalTicketService provideInternalTicketService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInternalTicketService());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class defers construction until create() first touches it. JVM class
     * initialization then guarantees one instance even under concurrent first calls.
     */
    private static final AppModule_ProvideInternalTicketServiceFactory INSTANCE = new AppModule_ProvideInternalTicketServiceFactory();
  }
}
