/*
 * Creates AddressManager objects for Dagger from a stored Provider of AddressRepository: get()
 * fetches a repository from it and hands that to newInstance, which calls the AddressManager
 * constructor.
 */
package in.obrilor.next.manager;

import com.example.netwokmodule.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressManager_Factory implements Factory<AddressManager> {
  private final Provider<AddressRepository> repositoryProvider;

  public AddressManager_Factory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressManager get() {
    // The provider is queried on every call, so each get() yields a new AddressManager.
    return newInstance(repositoryProvider.get());
  }

  public static AddressManager_Factory create(Provider<AddressRepository> repositoryProvider) {
    return new AddressManager_Factory(repositoryProvider);
  }

  public static AddressManager newInstance(AddressRepository repository) {
    return new AddressManager(repository);
  }
}
