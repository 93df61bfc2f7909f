/*
 * Creates MainViewModel objects for Dagger from six stored providers: four managers, an
 * AuthRepository and an Android Context. The constructor and create() only store them; get()
 * resolves each one and passes the values to newInstance, which calls the MainViewModel
 * constructor in matching order.
 */
package in.obrilor.next.viewmodel;

import android.content.Context;

import com.example.netwokmodule.repository.AuthRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.AddressManager;
import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.DeepLinkManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Fields are assigned one to one from the parameters; no provider is called here.
   */
  public MainViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    this.userManagerProvider = userManagerProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel get() {
    // Each get() calls all six providers once, UserManager first and Context last, and returns a
    // new MainViewModel; if any provider throws, no view model is built.
    return newInstance(userManagerProvider.get(), addressManagerProvider.get(), basketManagerProvider.get(), deepLinkManagerProvider.get(), authRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static form of the constructor with the same six parameters in the same order.
   */
  public static MainViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    return new MainViewModel_Factory(userManagerProvider, addressManagerProvider, basketManagerProvider, deepLinkManagerProvider, authRepositoryProvider, contextProvider);
  }

  /**
   * Bypasses the providers for callers holding resolved dependencies; argument order mirrors the
   * MainViewModel constructor.
   */
  public static MainViewModel newInstance(UserManager userManager, AddressManager addressManager,
      BasketManager basketManager, DeepLinkManager deepLinkManager, AuthRepository authRepository,
      Context context) {
    return new MainViewModel(userManager, addressManager, basketManager, deepLinkManager, authRepository, context);
  }
}
