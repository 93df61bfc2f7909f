/*
 * Creates OtherProfileViewModel from ten providers: the user, video, shop, report, shop product,
 * follower and block-user repositories, the user and basket managers, and a Context. The
 * constructor only stores the providers. get() resolves them in declaration order and hands the
 * values to newInstance, which calls the view model constructor with the same positions. create()
 * wraps the providers in a new factory, and newInstance builds a view model directly from values
 * that are already resolved.
 */
package in.obrilor.next.viewmodel.profile;

import android.content.Context;

import com.example.netwokmodule.repository.BlockUserRepository;
import com.example.netwokmodule.repository.FollowerUserRepository;
import com.example.netwokmodule.repository.ReportRepository;
import com.example.netwokmodule.repository.ShopProductRepository;
import com.example.netwokmodule.repository.ShopRepository;
import com.example.netwokmodule.repository.UserRepository;
import com.example.netwokmodule.repository.VideoRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

/**
 * Holds no state beyond the provider fields and never caches a view model, so each get() yields a
 * separate OtherProfileViewModel.
 */
public final class OtherProfileViewModel_Factory implements Factory<OtherProfileViewModel> {
  /**
   * Each field keeps the provider, not its value, so every dependency is looked up only when a
   * view model is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<ShopProductRepository> shopProductRepositoryProvider;

  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<BlockUserRepository> blockUserRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the ten providers as given with no null check, so a null provider fails only on the
   * first get(); the parameter order mirrors the view model constructor.
   */
  public OtherProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<BlockUserRepository> blockUserRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<BasketManager> basketManagerProvider,
      Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.shopProductRepositoryProvider = shopProductRepositoryProvider;
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.blockUserRepositoryProvider = blockUserRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OtherProfileViewModel get() {
    // Arguments are evaluated left to right, so userRepositoryProvider is queried first and
    // contextProvider last; if, for example, the block-user provider throws, the user manager,
    // basket manager and Context providers are never called and no view model is created.
    return newInstance(userRepositoryProvider.get(), videoRepositoryProvider.get(), shopRepositoryProvider.get(), reportRepositoryProvider.get(), shopProductRepositoryProvider.get(), followerUserRepositoryProvider.get(), blockUserRepositoryProvider.get(), userManagerProvider.get(), basketManagerProvider.get(), contextProvider.get());
  }

  public static OtherProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<BlockUserRepository> blockUserRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<BasketManager> basketManagerProvider,
      Provider<Context> contextProvider) {
    return new OtherProfileViewModel_Factory(userRepositoryProvider, videoRepositoryProvider, shopRepositoryProvider, reportRepositoryProvider, shopProductRepositoryProvider, followerUserRepositoryProvider, blockUserRepositoryProvider, userManagerProvider, basketManagerProvider, contextProvider);
  }

  /**
   * Passes its ten arguments positionally to the OtherProfileViewModel constructor; BasketManager
   * comes before Context here.
   */
  public static OtherProfileViewModel newInstance(UserRepository userRepository,
      VideoRepository videoRepository, ShopRepository shopRepository,
      ReportRepository reportRepository, ShopProductRepository shopProductRepository,
      FollowerUserRepository followerUserRepository, BlockUserRepository blockUserRepository,
      UserManager userManager, BasketManager basketManager, Context context) {
    return new OtherProfileViewModel(userRepository, videoRepository, shopRepository, reportRepository, shopProductRepository, followerUserRepository, blockUserRepository, userManager, basketManager, context);
  }
}
