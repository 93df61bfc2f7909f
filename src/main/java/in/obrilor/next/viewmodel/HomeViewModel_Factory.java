/*
 * Creates HomeViewModel objects for Dagger from seven stored providers: FreeProcessRepository,
 * PointRepository, four managers and an Android Context. The constructor and create() store the
 * providers; get() asks each for a value and passes the results to newInstance, which calls the
 * HomeViewModel constructor in the same parameter order.
 */
package in.obrilor.next.viewmodel;

import android.content.Context;

import com.example.netwokmodule.repository.FreeProcessRepository;
import com.example.netwokmodule.repository.PointRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.AddressManager;
import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.DeepLinkManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<FreeProcessRepository> freeProcessRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<PointRepository> pointRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Each argument is kept unchanged in the field of the same name; nothing is fetched until get()
   * runs.
   */
  public HomeViewModel_Factory(Provider<FreeProcessRepository> freeProcessRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<AddressManager> addressManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<PointRepository> pointRepositoryProvider, Provider<Context> contextProvider) {
    this.freeProcessRepositoryProvider = freeProcessRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    // All seven providers are called on every get(), left to right, so each call yields a new
    // HomeViewModel; a failure in any provider aborts it before the constructor runs.
    return newInstance(freeProcessRepositoryProvider.get(), userManagerProvider.get(), addressManagerProvider.get(), basketManagerProvider.get(), deepLinkManagerProvider.get(), pointRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static entry point with identical parameter
   * order.
   */
  public static HomeViewModel_Factory create(
      Provider<FreeProcessRepository> freeProcessRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<AddressManager> addressManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<PointRepository> pointRepositoryProvider, Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(freeProcessRepositoryProvider, userManagerProvider, addressManagerProvider, basketManagerProvider, deepLinkManagerProvider, pointRepositoryProvider, contextProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the constructor directly; the order,
   * FreeProcessRepository first and Context last, must match the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(FreeProcessRepository freeProcessRepository,
      UserManager userManager, AddressManager addressManager, BasketManager basketManager,
      DeepLinkManager deepLinkManager, PointRepository pointRepository, Context context) {
    return new HomeViewModel(freeProcessRepository, userManager, addressManager, basketManager, deepLinkManager, pointRepository, context);
  }
}
