/*
 * Supplies WalletViewModel instances to Dagger from a WalletRepository provider and a Context
 * provider. create wraps the providers, get resolves them, and newInstance passes the results to
 * the constructor.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import android.content.Context;

import com.example.netwokmodule.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<Context> contextProvider;

  public WalletViewModel_Factory(Provider<WalletRepository> walletRepositoryProvider,
      Provider<Context> contextProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletViewModel get() {
    // The repository and the context are resolved in that order on each call, and every call
    // produces a new WalletViewModel.
    return newInstance(walletRepositoryProvider.get(), contextProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<WalletRepository> walletRepositoryProvider, Provider<Context> contextProvider) {
    return new WalletViewModel_Factory(walletRepositoryProvider, contextProvider);
  }

  public static WalletViewModel newInstance(WalletRepository walletRepository, Context context) {
    return new WalletViewModel(walletRepository, context);
  }
}
