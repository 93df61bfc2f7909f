package com.example.netwokmodule.repository;

import android.content.Context;

import com.example.netwokmodule.server.IPaymentService;
import com.example.netwokmodule.utils.DataClassNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<IPaymentService> paymentServiceProvider;

  private final Provider<DataClassNetwork> dataClassProvider;

  private final Provider<Context> contextProvider;

  public PaymentRepository_Factory(Provider<IPaymentService> paymentServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.dataClassProvider = dataClassProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentRepository get() {
    return newInstance(paymentServiceProvider.get(), dataClassProvider.get(), contextProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<IPaymentService> paymentServiceProvider,
      Provider<DataClassNetwork> dataClassProvider, Provider<Context> contextProvider) {
    return new PaymentRepository_Factory(paymentServiceProvider, dataClassProvider, contextProvider);
  }

  public static PaymentRepository newInstance(IPaymentService paymentService,
      DataClassNetwork dataClass, Context context) {
    return new PaymentRepository(paymentService, dataClass, context);
  }
}
