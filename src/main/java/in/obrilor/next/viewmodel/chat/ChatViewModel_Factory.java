/*
 * Builds ChatViewModel objects for Dagger. The constructor stores three providers, and each call
 * to get() takes one value from each provider in a fixed order and hands them to newInstance,
 * which calls the ChatViewModel constructor. create is the static way to wrap the providers.
 * newInstance lets a caller that already holds the dependencies build the view model without any
 * provider.
 */
package in.obrilor.next.viewmodel.chat;

import android.content.Context;

import com.example.netwokmodule.repository.ConversationRepository;
import com.example.netwokmodule.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ChatViewModel_Factory(
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Context> contextProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatViewModel get() {
    // Every get() asks all three providers again, so whether two view models share a repository or
    // context depends on how those providers are bound, not on this factory.
    return newInstance(conversationRepositoryProvider.get(), notificationRepositoryProvider.get(), contextProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ChatViewModel_Factory(conversationRepositoryProvider, notificationRepositoryProvider, contextProvider);
  }

  // Parameter order must match the ChatViewModel constructor: conversation repository,
  // notification repository, then context.
  public static ChatViewModel newInstance(ConversationRepository conversationRepository,
      NotificationRepository notificationRepository, Context context) {
    return new ChatViewModel(conversationRepository, notificationRepository, context);
  }
}
