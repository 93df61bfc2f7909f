/*
 * Hands out IConversationService instances taken from AppModule.INSTANCE, and the factory object
 * itself is one lazily built instance.
 */
package com.example.netwokmodule.utils;

import com.example.netwokmodule.server.IConversationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConversationServiceFactory implements Factory<IConversationService> {
  @Override
  public IConversationService get() {
    // Delegates to the static method, so injection through get() and direct static calls share the
    // same null check. No value is stored here, so every call reaches the module again.
    return provideConversationService();
  }

  public static AppModule_ProvideConversationServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IConversationService provideConversationService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConversationService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideConversationServiceFactory INSTANCE = new AppModule_ProvideConversationServiceFactory();
  }
}
