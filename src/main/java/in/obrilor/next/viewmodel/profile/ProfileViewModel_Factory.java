/*
 * Builds ProfileViewModel from seven providers: the video, follower, user and shop repositories,
 * the user manager, a Context and the basket manager. The constructor stores the providers. get()
 * resolves them in declaration order and passes the values to newInstance, which calls the view
 * model constructor. create() returns a new factory over the same providers.
 */
package in.obrilor.next.viewmodel.profile;

import android.content.Context;

import com.example.netwokmodule.repository.FollowerUserRepository;
import com.example.netwokmodule.repository.ShopRepository;
import com.example.netwokmodule.repository.UserRepository;
import com.example.netwokmodule.repository.VideoRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BasketManager> basketManagerProvider;

  /**
   * In this factory Context comes before BasketManager, the reverse of the order in the other
   * profile factory, so positions have to be checked per factory when editing either one.
   */
  public ProfileViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider, Provider<BasketManager> basketManagerProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
    this.basketManagerProvider = basketManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Queries the seven providers left to right and builds a new ProfileViewModel on each call; if
    // one provider throws, the providers after it are skipped and nothing is constructed.
    return newInstance(videoRepositoryProvider.get(), followerUserRepositoryProvider.get(), userRepositoryProvider.get(), shopRepositoryProvider.get(), userManagerProvider.get(), contextProvider.get(), basketManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<VideoRepository> videoRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider, Provider<BasketManager> basketManagerProvider) {
    return new ProfileViewModel_Factory(videoRepositoryProvider, followerUserRepositoryProvider, userRepositoryProvider, shopRepositoryProvider, userManagerProvider, contextProvider, basketManagerProvider);
  }

  /**
   * Direct construction path with no providers: each argument goes to the same position in the
   * ProfileViewModel constructor.
   */
  public static ProfileViewModel newInstance(VideoRepository videoRepository,
      FollowerUserRepository followerUserRepository, UserRepository userRepository,
      ShopRepository shopRepository, UserManager userManager, Context context,
      BasketManager basketManager) {
    return new ProfileViewModel(videoRepository, followerUserRepository, userRepository, shopRepository, userManager, context, basketManager);
  }
}
