/*
 * Creates ExploreViewModel objects for Dagger from ten stored providers covering repositories, two
 * managers and an Android Context. create() and the constructor store the providers; get() asks
 * each one for a value and forwards them, in a fixed order, to newInstance, which calls the
 * ExploreViewModel constructor. Two of the providers have the same type, ShopProductRepository, so
 * their positions must be kept straight.
 */
package in.obrilor.next.viewmodel;

import android.content.Context;

import com.example.netwokmodule.repository.BasketRepository;
import com.example.netwokmodule.repository.ShopProductRepository;
import com.example.netwokmodule.repository.ShopRepository;
import com.example.netwokmodule.repository.UserRepository;
import com.example.netwokmodule.repository.VideoLikeRepository;
import com.example.netwokmodule.repository.VideoRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  /**
   * First of two ShopProductRepository providers; it feeds the first constructor argument.
   */
  private final Provider<ShopProductRepository> shopProductRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<VideoLikeRepository> videoLikeRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  /**
   * Second ShopProductRepository provider, feeding the seventh argument; because it shares a type
   * with the first, swapping the two still compiles and only changes which instance each parameter
   * gets.
   */
  private final Provider<ShopProductRepository> productRepositoryProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Parameters arrive in the same order as the ExploreViewModel constructor arguments, and each is
   * stored unchanged in its matching field.
   */
  public ExploreViewModel_Factory(Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<VideoLikeRepository> videoLikeRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShopProductRepository> productRepositoryProvider,
      Provider<BasketManager> basketManagerProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.shopProductRepositoryProvider = shopProductRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.videoLikeRepositoryProvider = videoLikeRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ExploreViewModel get() {
    // Each provider is called once per get(), in field order, so a new ExploreViewModel receives
    // whatever each provider yields at that moment; an exception from any provider stops
    // construction.
    return newInstance(shopProductRepositoryProvider.get(), basketRepositoryProvider.get(), userRepositoryProvider.get(), videoRepositoryProvider.get(), videoLikeRepositoryProvider.get(), shopRepositoryProvider.get(), productRepositoryProvider.get(), basketManagerProvider.get(), contextProvider.get(), userManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor for code that wires the factory by name; it adds no
   * checks.
   */
  public static ExploreViewModel_Factory create(
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<VideoLikeRepository> videoLikeRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShopProductRepository> productRepositoryProvider,
      Provider<BasketManager> basketManagerProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new ExploreViewModel_Factory(shopProductRepositoryProvider, basketRepositoryProvider, userRepositoryProvider, videoRepositoryProvider, videoLikeRepositoryProvider, shopRepositoryProvider, productRepositoryProvider, basketManagerProvider, contextProvider, userManagerProvider);
  }

  /**
   * Builds the view model directly from ready values, skipping the providers; argument order must
   * match the constructor, notably the two ShopProductRepository slots, first and seventh.
   */
  public static ExploreViewModel newInstance(ShopProductRepository shopProductRepository,
      BasketRepository basketRepository, UserRepository userRepository,
      VideoRepository videoRepository, VideoLikeRepository videoLikeRepository,
      ShopRepository shopRepository, ShopProductRepository productRepository,
      BasketManager basketManager, Context context, UserManager userManager) {
    return new ExploreViewModel(shopProductRepository, basketRepository, userRepository, videoRepository, videoLikeRepository, shopRepository, productRepository, basketManager, context, userManager);
  }
}
