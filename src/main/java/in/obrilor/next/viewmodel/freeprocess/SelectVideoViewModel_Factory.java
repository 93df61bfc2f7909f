/*
 * Builds SelectVideoViewModel objects for Dagger from six providers: video, follower user,
 * conversation and user repositories, plus a context and a user manager. The constructor stores
 * the providers. Each get() reads them in that order and forwards the values to newInstance, which
 * calls the SelectVideoViewModel constructor. create wraps the providers. newInstance builds the
 * view model directly from dependencies the caller already holds.
 */
package in.obrilor.next.viewmodel.freeprocess;

import android.content.Context;

import com.example.netwokmodule.repository.ConversationRepository;
import com.example.netwokmodule.repository.FollowerUserRepository;
import com.example.netwokmodule.repository.UserRepository;
import com.example.netwokmodule.repository.VideoRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectVideoViewModel_Factory implements Factory<SelectVideoViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // The context provider sits before the user manager provider here and in every signature below,
  // so the argument order matches the view model constructor.
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public SelectVideoViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SelectVideoViewModel get() {
    // All six providers are read on every call, one after another in field order. The factory
    // keeps no instance, so repeated calls build separate view models, while any sharing of
    // repositories or the user manager comes from the bindings behind the providers.
    return newInstance(videoRepositoryProvider.get(), followerUserRepositoryProvider.get(), conversationRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get(), userManagerProvider.get());
  }

  // This static factory method takes the same six providers, in the same order, as the constructor
  // it calls.
  public static SelectVideoViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new SelectVideoViewModel_Factory(videoRepositoryProvider, followerUserRepositoryProvider, conversationRepositoryProvider, userRepositoryProvider, contextProvider, userManagerProvider);
  }

  public static SelectVideoViewModel newInstance(VideoRepository videoRepository,
      FollowerUserRepository followerUserRepository,
      ConversationRepository conversationRepository, UserRepository userRepository,
      Context context, UserManager userManager) {
    // Argument order must match the SelectVideoViewModel constructor exactly. Context comes fifth
    // and the user manager last, and the four repository types all differ, so a wrong order among
    // them fails to compile rather than misbinding.
    return new SelectVideoViewModel(videoRepository, followerUserRepository, conversationRepository, userRepository, context, userManager);
  }
}
