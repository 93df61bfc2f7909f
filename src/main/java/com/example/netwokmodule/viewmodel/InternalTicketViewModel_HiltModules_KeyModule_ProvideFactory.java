/*
 * Exposes the true returned by InternalTicketViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory of Boolean. create hands out one shared instance.
 */
package com.example.netwokmodule.viewmodel;

import dagger.internal.Factory;

public final class InternalTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive is autoboxed here, because the Factory type is Boolean.
    return provide();
  }

  public static InternalTicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InternalTicketViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create call; the JVM initializes the class once, so all callers share
   * the instance.
   */
  private static final class InstanceHolder {
    private static final InternalTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InternalTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
