/*
 * Builds UserProfileViewModel instances for Dagger from five providers: user, address and basket
 * managers, the shop repository and an Android Context. The constructor only stores the providers.
 * get() resolves each provider at call time and passes the results to newInstance, which calls the
 * ViewModel constructor. create is the static entry point that wraps a set of providers in a new
 * factory.
 */
package in.obrilor.next.viewmodel.profile;

import android.content.Context;

import com.example.netwokmodule.repository.ShopRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.AddressManager;
import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UserProfileViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<ShopRepository> shopRepositoryProvider, Provider<Context> contextProvider) {
    this.userManagerProvider = userManagerProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads fresh values from the providers and returns a new ViewModel; whether
   * dependencies are shared depends on how each provider is scoped. The argument order must match
   * the ViewModel constructor.
   */
  @Override
  public UserProfileViewModel get() {
    return newInstance(userManagerProvider.get(), addressManagerProvider.get(), basketManagerProvider.get(), shopRepositoryProvider.get(), contextProvider.get());
  }

  public static UserProfileViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<ShopRepository> shopRepositoryProvider, Provider<Context> contextProvider) {
    return new UserProfileViewModel_Factory(userManagerProvider, addressManagerProvider, basketManagerProvider, shopRepositoryProvider, contextProvider);
  }

  /**
   * Builds the ViewModel directly from dependencies that are already resolved, without touching
   * any provider.
   */
  public static UserProfileViewModel newInstance(UserManager userManager,
      AddressManager addressManager, BasketManager basketManager, ShopRepository shopRepository,
      Context context) {
    return new UserProfileViewModel(userManager, addressManager, basketManager, shopRepository, context);
  }
}
