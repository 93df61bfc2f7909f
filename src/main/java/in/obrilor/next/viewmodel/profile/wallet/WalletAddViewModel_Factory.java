/*
 * Supplies WalletAddViewModel instances to Dagger from a WalletRepository provider and a Context
 * provider. create builds the factory around the providers, get resolves them, and newInstance
 * passes the results to the constructor.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import android.content.Context;

import com.example.netwokmodule.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletAddViewModel_Factory implements Factory<WalletAddViewModel> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<Context> contextProvider;

  public WalletAddViewModel_Factory(Provider<WalletRepository> walletRepositoryProvider,
      Provider<Context> contextProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletAddViewModel get() {
    // Both providers are resolved per call, repository first and then context, and each call
    // builds a new WalletAddViewModel.
    return newInstance(walletRepositoryProvider.get(), contextProvider.get());
  }

  public static WalletAddViewModel_Factory create(
      Provider<WalletRepository> walletRepositoryProvider, Provider<Context> contextProvider) {
    return new WalletAddViewModel_Factory(walletRepositoryProvider, contextProvider);
  }

  public static WalletAddViewModel newInstance(WalletRepository walletRepository,
      Context context) {
    return new WalletAddViewModel(walletRepository, context);
  }
}
