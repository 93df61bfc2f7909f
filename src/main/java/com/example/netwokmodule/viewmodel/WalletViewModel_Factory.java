/*
 * Builds WalletViewModel from a WalletRepository provider. Each get call draws a repository from
 * the provider and calls newInstance, yielding a fresh view model every time.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  /**
   * Resolved inside get, so the repository is created or fetched only when a view model is
   * requested.
   */
  private final Provider<WalletRepository> walletRepositoryProvider;

  public WalletViewModel_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public WalletViewModel get() {
    return newInstance(walletRepositoryProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new WalletViewModel_Factory(walletRepositoryProvider);
  }

  public static WalletViewModel newInstance(WalletRepository walletRepository) {
    return new WalletViewModel(walletRepository);
  }
}
