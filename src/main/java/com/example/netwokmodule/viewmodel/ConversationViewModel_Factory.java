/*
 * Creates ConversationViewModel objects: get() takes a ConversationRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. The factory keeps its
 * provider, so create() builds a new factory on each call instead of sharing one.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * Source of the repository handed to every new ConversationViewModel.
   */
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationViewModel_Factory(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationViewModel get() {
    // A new ViewModel is built on every call, and the repository is requested again each time;
    // reuse is up to the provider.
    return newInstance(conversationRepositoryProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationViewModel_Factory(conversationRepositoryProvider);
  }

  public static ConversationViewModel newInstance(ConversationRepository conversationRepository) {
    // Static so the ViewModel can be built directly from an existing repository, bypassing any
    // provider.
    return new ConversationViewModel(conversationRepository);
  }
}
