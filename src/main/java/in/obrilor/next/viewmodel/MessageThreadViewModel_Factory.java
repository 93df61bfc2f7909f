/*
 * Creates MessageThreadViewModel objects for Dagger from six stored providers: conversation,
 * socket message, upload and user repositories, a UserManager and an Android Context. Construction
 * and create() only store the providers; get() resolves each and forwards the values to
 * newInstance, which calls the MessageThreadViewModel constructor.
 */
package in.obrilor.next.viewmodel;

import android.content.Context;

import com.example.netwokmodule.repository.ConversationRepository;
import com.example.netwokmodule.repository.SocketMessageRepository;
import com.example.netwokmodule.repository.UploadRepository;
import com.example.netwokmodule.repository.UserRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class MessageThreadViewModel_Factory implements Factory<MessageThreadViewModel> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<SocketMessageRepository> socketMessageRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Providers are stored unchanged in same-named fields and are not called until get().
   */
  public MessageThreadViewModel_Factory(
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<SocketMessageRepository> socketMessageRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.socketMessageRepositoryProvider = socketMessageRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageThreadViewModel get() {
    // Each call resolves all six providers in field order and builds a new MessageThreadViewModel;
    // so, for example, two get() calls ask the SocketMessageRepository provider twice, and whether
    // they share one repository rests on that provider.
    return newInstance(conversationRepositoryProvider.get(), socketMessageRepositoryProvider.get(), uploadRepositoryProvider.get(), userRepositoryProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MessageThreadViewModel_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<SocketMessageRepository> socketMessageRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    return new MessageThreadViewModel_Factory(conversationRepositoryProvider, socketMessageRepositoryProvider, uploadRepositoryProvider, userRepositoryProvider, userManagerProvider, contextProvider);
  }

  /**
   * Builds the view model straight from resolved values; the order, ConversationRepository first
   * through Context last, must match the MessageThreadViewModel constructor.
   */
  public static MessageThreadViewModel newInstance(ConversationRepository conversationRepository,
      SocketMessageRepository socketMessageRepository, UploadRepository uploadRepository,
      UserRepository userRepository, UserManager userManager, Context context) {
    return new MessageThreadViewModel(conversationRepository, socketMessageRepository, uploadRepository, userRepository, userManager, context);
  }
}
