/*
 * Builds ShopViewModel instances from ten injected dependencies: seven repositories, the basket
 * and user managers, and a Context. The constructor or create stores one provider per dependency.
 * get asks each provider once, in parameter order, and passes the results to newInstance, which
 * calls the ShopViewModel constructor. newInstance is also public, so a ShopViewModel can be built
 * from dependencies already in hand without any provider.
 */
package in.obrilor.next.viewmodel.shop;

import android.content.Context;

import com.example.netwokmodule.repository.BasketRepository;
import com.example.netwokmodule.repository.FollowerShopRepository;
import com.example.netwokmodule.repository.FollowerUserRepository;
import com.example.netwokmodule.repository.ShopProductCategoryRepository;
import com.example.netwokmodule.repository.ShopProductRepository;
import com.example.netwokmodule.repository.ShopRepository;
import com.example.netwokmodule.repository.UserRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  /**
   * Each field holds a provider rather than an object, so dependencies are resolved anew on every
   * get call. Whether they come back fresh or shared depends on how each type is bound.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ShopProductRepository> shopProductRepositoryProvider;

  /**
   * Holds the ShopProductCategoryRepository provider. The same name is used for the matching
   * constructor and newInstance parameters, so keep them in step if it is renamed.
   */
  private final Provider<ShopProductCategoryRepository> shopProductCategoryResponseProvider;

  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<FollowerShopRepository> followerShopRepositoryProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Context is taken like any other dependency. Which Context arrives is decided by its binding,
   * not by this factory.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers and calls none of them. Building the factory therefore cannot fail
   * because of a dependency; such failures surface later, in get.
   */
  public ShopViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<ShopProductCategoryRepository> shopProductCategoryResponseProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ShopRepository> shopRepositoryProvider,
      Provider<FollowerShopRepository> followerShopRepositoryProvider,
      Provider<BasketManager> basketManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.shopProductRepositoryProvider = shopProductRepositoryProvider;
    this.shopProductCategoryResponseProvider = shopProductCategoryResponseProvider;
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.followerShopRepositoryProvider = followerShopRepositoryProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopViewModel get() {
    // Ten provider calls run in parameter order before the constructor runs. An exception from any
    // of them aborts the build, and nothing obtained from the earlier providers is released or
    // undone.
    return newInstance(basketRepositoryProvider.get(), shopProductRepositoryProvider.get(), shopProductCategoryResponseProvider.get(), followerUserRepositoryProvider.get(), userRepositoryProvider.get(), shopRepositoryProvider.get(), followerShopRepositoryProvider.get(), basketManagerProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  public static ShopViewModel_Factory create(Provider<BasketRepository> basketRepositoryProvider,
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<ShopProductCategoryRepository> shopProductCategoryResponseProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ShopRepository> shopRepositoryProvider,
      Provider<FollowerShopRepository> followerShopRepositoryProvider,
      Provider<BasketManager> basketManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    // Same effect as the constructor; each call returns a new factory.
    return new ShopViewModel_Factory(basketRepositoryProvider, shopProductRepositoryProvider, shopProductCategoryResponseProvider, followerUserRepositoryProvider, userRepositoryProvider, shopRepositoryProvider, followerShopRepositoryProvider, basketManagerProvider, userManagerProvider, contextProvider);
  }

  public static ShopViewModel newInstance(BasketRepository basketRepository,
      ShopProductRepository shopProductRepository,
      ShopProductCategoryRepository shopProductCategoryResponse,
      FollowerUserRepository followerUserRepository, UserRepository userRepository,
      ShopRepository shopRepository, FollowerShopRepository followerShopRepository,
      BasketManager basketManager, UserManager userManager, Context context) {
    // Direct construction path for callers that already hold all ten dependencies. No provider is
    // involved.
    return new ShopViewModel(basketRepository, shopProductRepository, shopProductCategoryResponse, followerUserRepository, userRepository, shopRepository, followerShopRepository, basketManager, userManager, context);
  }
}
