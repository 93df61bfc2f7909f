/*
 * Creates WithDrawViewModel objects. The factory holds a WithDrawRepository provider; get fetches
 * a repository from it and passes that repository to newInstance, so each call returns a new view
 * model.
 */
package com.example.netwokmodule.viewmodel;

import com.example.netwokmodule.repository.WithDrawRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithDrawViewModel_Factory implements Factory<WithDrawViewModel> {
  private final Provider<WithDrawRepository> withdrawRepositoryProvider;

  public WithDrawViewModel_Factory(Provider<WithDrawRepository> withdrawRepositoryProvider) {
    this.withdrawRepositoryProvider = withdrawRepositoryProvider;
  }

  @Override
  public WithDrawViewModel get() {
    // The provider is queried here, on every call, rather than once when the factory is
    // constructed.
    return newInstance(withdrawRepositoryProvider.get());
  }

  public static WithDrawViewModel_Factory create(
      Provider<WithDrawRepository> withdrawRepositoryProvider) {
    return new WithDrawViewModel_Factory(withdrawRepositoryProvider);
  }

  public static WithDrawViewModel newInstance(WithDrawRepository withdrawRepository) {
    return new WithDrawViewModel(withdrawRepository);
  }
}
