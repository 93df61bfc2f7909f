/*
 * Builds BasketViewModel for Dagger from a basket repository, a shop product repository and the
 * basket manager. The constructor only keeps the providers; get() resolves all three and passes
 * them through newInstance in constructor order.
 */
package in.obrilor.next.viewmodel.basket;

import com.example.netwokmodule.repository.BasketRepository;
import com.example.netwokmodule.repository.ShopProductRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.BasketManager;

import javax.inject.Provider;

public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ShopProductRepository> shopProductRepositoryProvider;

  private final Provider<BasketManager> basketManagerProvider;

  public BasketViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<BasketManager> basketManagerProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.shopProductRepositoryProvider = shopProductRepositoryProvider;
    this.basketManagerProvider = basketManagerProvider;
  }

  @Override
  public BasketViewModel get() {
    // Each call resolves all three providers again, so whether two view models share a repository
    // or manager is decided by the providers' bindings, not by this factory.
    return newInstance(basketRepositoryProvider.get(), shopProductRepositoryProvider.get(), basketManagerProvider.get());
  }

  public static BasketViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<BasketManager> basketManagerProvider) {
    return new BasketViewModel_Factory(basketRepositoryProvider, shopProductRepositoryProvider, basketManagerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; it skips providers entirely
   * and returns a new view model each time.
   */
  public static BasketViewModel newInstance(BasketRepository basketRepository,
      ShopProductRepository shopProductRepository, BasketManager basketManager) {
    return new BasketViewModel(basketRepository, shopProductRepository, basketManager);
  }
}
