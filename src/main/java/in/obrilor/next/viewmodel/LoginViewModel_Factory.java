/*
 * Creates LoginViewModel objects for Dagger from providers of AuthRepository, UserManager and
 * Android Context; get() takes one value from each and hands them to newInstance, which calls the
 * LoginViewModel constructor.
 */
package in.obrilor.next.viewmodel;

import android.content.Context;

import com.example.netwokmodule.repository.AuthRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read in constructor order, AuthRepository, UserManager, then Context, and each
    // get() builds a fresh view model.
    return newInstance(authRepositoryProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, userManagerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the view model without providers.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository, UserManager userManager,
      Context context) {
    return new LoginViewModel(authRepository, userManager, context);
  }
}
