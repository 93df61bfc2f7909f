/*
 * Builds BusinessAccountViewModel instances for the dependency-injection graph. The constructor or
 * create stores five providers. Each get call then asks every provider for a value, in
 * constructor-parameter order, and hands the five values to newInstance, which calls the view
 * model constructor. newInstance can also be called directly with ready-made dependencies, which
 * skips the providers entirely.
 */
package in.obrilor.next.viewmodel.shop;

import android.content.Context;

import com.example.netwokmodule.repository.CategoryRepository;
import com.example.netwokmodule.repository.ShopRepository;
import com.example.netwokmodule.repository.UserRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class BusinessAccountViewModel_Factory implements Factory<BusinessAccountViewModel> {
  /**
   * Providers are kept rather than values, so each get call fetches its dependencies at that
   * moment. Whether the same object comes back each time depends on each type's binding.
   */
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  public BusinessAccountViewModel_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BusinessAccountViewModel get() {
    // Providers are read left to right. If one throws, get stops before the later providers are
    // asked and before any view model exists.
    return newInstance(shopRepositoryProvider.get(), categoryRepositoryProvider.get(), userRepositoryProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  public static BusinessAccountViewModel_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<Context> contextProvider) {
    // Static counterpart of the constructor with no caching, so each call returns a new factory.
    return new BusinessAccountViewModel_Factory(shopRepositoryProvider, categoryRepositoryProvider, userRepositoryProvider, userManagerProvider, contextProvider);
  }

  public static BusinessAccountViewModel newInstance(ShopRepository shopRepository,
      CategoryRepository categoryRepository, UserRepository userRepository,
      UserManager userManager, Context context) {
    return new BusinessAccountViewModel(shopRepository, categoryRepository, userRepository, userManager, context);
  }
}
