/*
 * Builds SelectProductViewModel objects for Dagger. The constructor stores four providers: shop
 * product repository, basket repository, basket manager and context. get() reads one value from
 * each, in that order, and passes them to newInstance, which calls the SelectProductViewModel
 * constructor. create wraps the providers, and newInstance builds a view model from dependencies
 * the caller already holds.
 */
package in.obrilor.next.viewmodel.freeprocess;

import android.content.Context;

import com.example.netwokmodule.repository.BasketRepository;
import com.example.netwokmodule.repository.ShopProductRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.BasketManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectProductViewModel_Factory implements Factory<SelectProductViewModel> {
  // The field is named productRepositoryProvider, but it supplies a ShopProductRepository.
  private final Provider<ShopProductRepository> productRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<Context> contextProvider;

  public SelectProductViewModel_Factory(
      Provider<ShopProductRepository> productRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BasketManager> basketManagerProvider, Provider<Context> contextProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectProductViewModel get() {
    // Each call reads all four providers afresh. Whether a basket repository or basket manager is
    // shared across view models is therefore decided by the provider bindings, not here.
    return newInstance(productRepositoryProvider.get(), basketRepositoryProvider.get(), basketManagerProvider.get(), contextProvider.get());
  }

  public static SelectProductViewModel_Factory create(
      Provider<ShopProductRepository> productRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BasketManager> basketManagerProvider, Provider<Context> contextProvider) {
    return new SelectProductViewModel_Factory(productRepositoryProvider, basketRepositoryProvider, basketManagerProvider, contextProvider);
  }

  public static SelectProductViewModel newInstance(ShopProductRepository productRepository,
      BasketRepository basketRepository, BasketManager basketManager, Context context) {
    // Arguments line up with the constructor: product repository, basket repository, basket
    // manager, context. Swapping the two repository arguments would not compile, since their types
    // differ.
    return new SelectProductViewModel(productRepository, basketRepository, basketManager, context);
  }
}
