/*
 * Creates ManageAddressViewModel objects for Dagger from an AddressRepository provider and an
 * AddressManager provider. get() resolves both providers on every call and passes them to
 * newInstance; create and the constructor only store the providers.
 */
package in.obrilor.next.viewmodel.profile.address;

import com.example.netwokmodule.repository.AddressRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.AddressManager;

import javax.inject.Provider;

public final class ManageAddressViewModel_Factory implements Factory<ManageAddressViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressManager> addressManagerProvider;

  public ManageAddressViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressManager> addressManagerProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressManagerProvider = addressManagerProvider;
  }

  /**
   * A new ViewModel is built on each call; the repository and manager come from whatever scope
   * their providers apply.
   */
  @Override
  public ManageAddressViewModel get() {
    return newInstance(addressRepositoryProvider.get(), addressManagerProvider.get());
  }

  public static ManageAddressViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressManager> addressManagerProvider) {
    return new ManageAddressViewModel_Factory(addressRepositoryProvider, addressManagerProvider);
  }

  /**
   * Calls the constructor directly with ready dependencies, repository first.
   */
  public static ManageAddressViewModel newInstance(AddressRepository addressRepository,
      AddressManager addressManager) {
    return new ManageAddressViewModel(addressRepository, addressManager);
  }
}
