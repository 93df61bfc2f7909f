/*
 * Creates BasketManager objects for Dagger: the factory holds a Provider of BasketRepository, and
 * get() pulls a repository from it and passes it through newInstance to the BasketManager
 * constructor.
 */
package in.obrilor.next.manager;

import com.example.netwokmodule.repository.BasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketManager_Factory implements Factory<BasketManager> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  public BasketManager_Factory(Provider<BasketRepository> basketRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  @Override
  public BasketManager get() {
    return newInstance(basketRepositoryProvider.get());
  }

  public static BasketManager_Factory create(Provider<BasketRepository> basketRepositoryProvider) {
    return new BasketManager_Factory(basketRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a BasketRepository.
   */
  public static BasketManager newInstance(BasketRepository basketRepository) {
    return new BasketManager(basketRepository);
  }
}
