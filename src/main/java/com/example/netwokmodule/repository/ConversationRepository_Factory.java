/*
 * Supplies ConversationRepository objects to Dagger. The constructor keeps an IConversationService
 * provider, and each get() reads it and hands the service to newInstance(), which constructs a new
 * repository. create() wraps a provider, and newInstance() can be called directly with a ready
 * service when no provider is at hand.
 */
package com.example.netwokmodule.repository;

import com.example.netwokmodule.server.IConversationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<IConversationService> conversationServiceProvider;

  public ConversationRepository_Factory(
      Provider<IConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public ConversationRepository get() {
    return newInstance(conversationServiceProvider.get());
  }

  public static ConversationRepository_Factory create(
      Provider<IConversationService> conversationServiceProvider) {
    return new ConversationRepository_Factory(conversationServiceProvider);
  }

  public static ConversationRepository newInstance(
      IConversationService conversationService) {
    return new ConversationRepository(conversationService);
  }
}
