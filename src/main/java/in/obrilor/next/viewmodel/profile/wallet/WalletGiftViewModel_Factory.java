/*
 * Supplies WalletGiftViewModel instances to Dagger from five providers: WalletRepository,
 * FollowerUserRepository, UserRepository, UserManager and Context. create keeps the providers in a
 * new factory. get resolves them and hands the results to newInstance, which calls the
 * constructor. The parameter order is the same in the constructor, create, newInstance and the
 * view model's constructor, so any added or reordered dependency must be changed in all four
 * together.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import android.content.Context;

import com.example.netwokmodule.repository.FollowerUserRepository;
import com.example.netwokmodule.repository.UserRepository;
import com.example.netwokmodule.repository.WalletRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class WalletGiftViewModel_Factory implements Factory<WalletGiftViewModel> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The providers are stored unresolved, so building the factory does not create any repository or
   * manager.
   */
  public WalletGiftViewModel_Factory(Provider<WalletRepository> walletRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletGiftViewModel get() {
    // Providers are resolved left to right in constructor order on every call, and each call
    // returns a new WalletGiftViewModel. Because several parameters are repositories that look
    // alike, swapping two arguments here could still compile if their types matched, so the order
    // must be kept as written.
    return newInstance(walletRepositoryProvider.get(), followerUserRepositoryProvider.get(), userRepositoryProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  public static WalletGiftViewModel_Factory create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    return new WalletGiftViewModel_Factory(walletRepositoryProvider, followerUserRepositoryProvider, userRepositoryProvider, userManagerProvider, contextProvider);
  }

  /**
   * This is the single place that calls the WalletGiftViewModel constructor, and it can be used
   * directly with hand-built dependencies.
   */
  public static WalletGiftViewModel newInstance(WalletRepository walletRepository,
      FollowerUserRepository followerUserRepository, UserRepository userRepository,
      UserManager userManager, Context context) {
    return new WalletGiftViewModel(walletRepository, followerUserRepository, userRepository, userManager, context);
  }
}
