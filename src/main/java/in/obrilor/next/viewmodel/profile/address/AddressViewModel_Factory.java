/*
 * Supplies AddressViewModel instances to Dagger from providers of an AddressRepository, an
 * AddressManager and an Android Context. The constructor keeps the providers. get() resolves all
 * three on each call and hands them to newInstance, and create wraps the providers in a new
 * factory.
 */
package in.obrilor.next.viewmodel.profile.address;

import android.content.Context;

import com.example.netwokmodule.repository.AddressRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.AddressManager;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<Context> contextProvider;

  public AddressViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressManager> addressManagerProvider, Provider<Context> contextProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are read in constructor order (repository, manager, context), and each call yields a
   * new ViewModel.
   */
  @Override
  public AddressViewModel get() {
    return newInstance(addressRepositoryProvider.get(), addressManagerProvider.get(), contextProvider.get());
  }

  public static AddressViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressManager> addressManagerProvider, Provider<Context> contextProvider) {
    return new AddressViewModel_Factory(addressRepositoryProvider, addressManagerProvider, contextProvider);
  }

  /**
   * Usable without providers when the dependencies are already at hand.
   */
  public static AddressViewModel newInstance(AddressRepository addressRepository,
      AddressManager addressManager, Context context) {
    return new AddressViewModel(addressRepository, addressManager, context);
  }
}
