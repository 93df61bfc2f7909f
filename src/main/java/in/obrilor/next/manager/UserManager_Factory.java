/*
 * Creates UserManager objects for Dagger from two stored providers, one for UserRepository and one
 * for Android Context; get() fetches one value from each and passes them to newInstance, which
 * calls the UserManager constructor.
 */
package in.obrilor.next.manager;

import android.content.Context;

import com.example.netwokmodule.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UserManager_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserManager get() {
    // Arguments go in constructor order, repository first and context second, and both providers
    // are asked anew on each call.
    return newInstance(userRepositoryProvider.get(), contextProvider.get());
  }

  public static UserManager_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UserManager_Factory(userRepositoryProvider, contextProvider);
  }

  public static UserManager newInstance(UserRepository userRepository, Context context) {
    return new UserManager(userRepository, context);
  }
}
