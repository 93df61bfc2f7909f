/*
 * Dagger factory for IPaymentService. get calls AppModule.INSTANCE.paymentService() anew each
 * time, and a null result fails in checkNotNullFromProvides. create returns one shared instance
 * built lazily in a nested holder class.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IPaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PaymentServiceFactory implements Factory<IPaymentService> {
  @Override
  public IPaymentService get() {
    return paymentService();
  }

  public static AppModule_PaymentServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IPaymentService paymentService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.paymentService());
  }

  private static final class InstanceHolder {
    private static final AppModule_PaymentServiceFactory INSTANCE = new AppModule_PaymentServiceFactory();
  }
}
