/*
 * Builds SingleProductViewModel for Dagger from fourteen dependencies: eleven repository providers
 * (two of them ShopProductRepository), two managers and a context. The constructor and create()
 * only store the providers, and nothing is requested until get(). At that point each provider is
 * asked once, in field order, and the results are passed positionally through newInstance to the
 * view model constructor. The same argument list appears in the constructor, get(), create() and
 * newInstance, so adding or reordering a dependency means changing all four in step.
 */
package in.obrilor.next.viewmodel;

import android.content.Context;

import com.example.netwokmodule.repository.BasketRepository;
import com.example.netwokmodule.repository.ConversationRepository;
import com.example.netwokmodule.repository.FollowerUserRepository;
import com.example.netwokmodule.repository.ReportRepository;
import com.example.netwokmodule.repository.ShopProductCategoryRepository;
import com.example.netwokmodule.repository.ShopProductCommentRepository;
import com.example.netwokmodule.repository.ShopProductLikeRepository;
import com.example.netwokmodule.repository.ShopProductRepository;
import com.example.netwokmodule.repository.ShopRepository;
import com.example.netwokmodule.repository.UserRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class SingleProductViewModel_Factory implements Factory<SingleProductViewModel> {
  /**
   * First of two providers of ShopProductRepository. It feeds the first constructor argument,
   * while productRepositoryProvider feeds the sixth.
   */
  private final Provider<ShopProductRepository> shopProductRepositoryProvider;

  /**
   * Holds a ShopProductCategoryRepository provider despite its name; its value becomes the second
   * constructor argument.
   */
  private final Provider<ShopProductCategoryRepository> shopProductCategoryResponseProvider;

  private final Provider<ShopProductLikeRepository> shopProductLikeRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Kept apart from shopProductRepositoryProvider even though the types match. Because both slots
   * accept the same type, swapping them anywhere in this class would still compile but would route
   * each provider to the other parameter.
   */
  private final Provider<ShopProductRepository> productRepositoryProvider;

  private final Provider<ShopProductCommentRepository> shopProductCommentRepositoryProvider;

  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  /**
   * The manager providers come after all repository providers and before the context, which is the
   * order the view model constructor expects.
   */
  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The context is the last dependency passed along, matching its position in the view model
   * constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them, so constructing this factory never triggers
   * creation of any dependency.
   */
  public SingleProductViewModel_Factory(Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<ShopProductCategoryRepository> shopProductCategoryResponseProvider,
      Provider<ShopProductLikeRepository> shopProductLikeRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ShopProductRepository> productRepositoryProvider,
      Provider<ShopProductCommentRepository> shopProductCommentRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<BasketManager> basketManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    this.shopProductRepositoryProvider = shopProductRepositoryProvider;
    this.shopProductCategoryResponseProvider = shopProductCategoryResponseProvider;
    this.shopProductLikeRepositoryProvider = shopProductLikeRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.shopProductCommentRepositoryProvider = shopProductCommentRepositoryProvider;
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleProductViewModel get() {
    // Calls get() on each of the fourteen providers exactly once per invocation, left to right, so
    // a provider that throws stops construction before the view model exists. Both
    // ShopProductRepository providers are called separately, and whether they return the same
    // object depends on their bindings.
    return newInstance(shopProductRepositoryProvider.get(), shopProductCategoryResponseProvider.get(), shopProductLikeRepositoryProvider.get(), shopRepositoryProvider.get(), reportRepositoryProvider.get(), productRepositoryProvider.get(), shopProductCommentRepositoryProvider.get(), followerUserRepositoryProvider.get(), userRepositoryProvider.get(), basketRepositoryProvider.get(), conversationRepositoryProvider.get(), basketManagerProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point for obtaining a factory; it forwards the same fourteen providers, in the
   * same order, to the constructor.
   */
  public static SingleProductViewModel_Factory create(
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<ShopProductCategoryRepository> shopProductCategoryResponseProvider,
      Provider<ShopProductLikeRepository> shopProductLikeRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ShopProductRepository> productRepositoryProvider,
      Provider<ShopProductCommentRepository> shopProductCommentRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<BasketManager> basketManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    return new SingleProductViewModel_Factory(shopProductRepositoryProvider, shopProductCategoryResponseProvider, shopProductLikeRepositoryProvider, shopRepositoryProvider, reportRepositoryProvider, productRepositoryProvider, shopProductCommentRepositoryProvider, followerUserRepositoryProvider, userRepositoryProvider, basketRepositoryProvider, conversationRepositoryProvider, basketManagerProvider, userManagerProvider, contextProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, for callers that hold the
   * objects rather than providers. The parameter order here defines the order get() must follow.
   */
  public static SingleProductViewModel newInstance(
      ShopProductRepository shopProductRepository,
      ShopProductCategoryRepository shopProductCategoryResponse,
      ShopProductLikeRepository shopProductLikeRepository, ShopRepository shopRepository,
      ReportRepository reportRepository, ShopProductRepository productRepository,
      ShopProductCommentRepository shopProductCommentRepository,
      FollowerUserRepository followerUserRepository, UserRepository userRepository,
      BasketRepository basketRepository, ConversationRepository conversationRepository,
      BasketManager basketManager, UserManager userManager, Context context) {
    // Arguments pass through unchanged, and this class adds no checks, so whatever a provider
    // returned reaches the view model constructor as is.
    return new SingleProductViewModel(shopProductRepository, shopProductCategoryResponse, shopProductLikeRepository, shopRepository, reportRepository, productRepository, shopProductCommentRepository, followerUserRepository, userRepository, basketRepository, conversationRepository, basketManager, userManager, context);
  }
}
