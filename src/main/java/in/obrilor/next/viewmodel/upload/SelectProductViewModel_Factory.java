/*
 * Builds SelectProductViewModel from a ShopProductRepository, a FreeProcessRepository and a
 * Context. The constructor or create stores the providers. get resolves all three in that order
 * and hands them to newInstance, which calls the view model constructor.
 */
package in.obrilor.next.viewmodel.upload;

import android.content.Context;

import com.example.netwokmodule.repository.FreeProcessRepository;
import com.example.netwokmodule.repository.ShopProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectProductViewModel_Factory implements Factory<SelectProductViewModel> {
  /**
   * Provider fields are final and set once, so a given factory always builds from the same three
   * providers.
   */
  private final Provider<ShopProductRepository> productRepositoryProvider;

  private final Provider<FreeProcessRepository> freeProcessRepositoryProvider;

  private final Provider<Context> contextProvider;

  public SelectProductViewModel_Factory(Provider<ShopProductRepository> productRepositoryProvider,
      Provider<FreeProcessRepository> freeProcessRepositoryProvider,
      Provider<Context> contextProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.freeProcessRepositoryProvider = freeProcessRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectProductViewModel get() {
    // All three providers are asked on every get, so two calls yield two view models. Each one
    // holds whatever the providers returned at that time.
    return newInstance(productRepositoryProvider.get(), freeProcessRepositoryProvider.get(), contextProvider.get());
  }

  public static SelectProductViewModel_Factory create(
      Provider<ShopProductRepository> productRepositoryProvider,
      Provider<FreeProcessRepository> freeProcessRepositoryProvider,
      Provider<Context> contextProvider) {
    return new SelectProductViewModel_Factory(productRepositoryProvider, freeProcessRepositoryProvider, contextProvider);
  }

  public static SelectProductViewModel newInstance(ShopProductRepository productRepository,
      FreeProcessRepository freeProcessRepository, Context context) {
    return new SelectProductViewModel(productRepository, freeProcessRepository, context);
  }
}
