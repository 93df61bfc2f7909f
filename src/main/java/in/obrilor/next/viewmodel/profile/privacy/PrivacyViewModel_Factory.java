/*
 * Supplies PrivacyViewModel instances to Dagger from a BlockUserRepository provider and a Context
 * provider. create wraps the providers in a factory, get resolves them, and newInstance calls the
 * constructor with the results.
 */
package in.obrilor.next.viewmodel.profile.privacy;

import android.content.Context;

import com.example.netwokmodule.repository.BlockUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyViewModel_Factory implements Factory<PrivacyViewModel> {
  private final Provider<BlockUserRepository> blockRepositoryProvider;

  private final Provider<Context> contextProvider;

  public PrivacyViewModel_Factory(Provider<BlockUserRepository> blockRepositoryProvider,
      Provider<Context> contextProvider) {
    this.blockRepositoryProvider = blockRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyViewModel get() {
    // The providers are read here rather than in the constructor, so each call asks them afresh
    // and builds a new PrivacyViewModel.
    return newInstance(blockRepositoryProvider.get(), contextProvider.get());
  }

  public static PrivacyViewModel_Factory create(
      Provider<BlockUserRepository> blockRepositoryProvider, Provider<Context> contextProvider) {
    return new PrivacyViewModel_Factory(blockRepositoryProvider, contextProvider);
  }

  public static PrivacyViewModel newInstance(BlockUserRepository blockRepository,
      Context context) {
    return new PrivacyViewModel(blockRepository, context);
  }
}
