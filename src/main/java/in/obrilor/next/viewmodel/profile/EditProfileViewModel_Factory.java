/*
 * Creates EditProfileViewModel objects from three providers. The constructor stores the providers,
 * get() resolves each one in order and passes the values to newInstance, and newInstance calls the
 * view model constructor.
 */
package in.obrilor.next.viewmodel.profile;

import android.content.Context;

import com.example.netwokmodule.repository.UserRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  public EditProfileViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Returns a new view model on every call; if a provider throws, the providers after it are not
    // queried.
    return newInstance(userManagerProvider.get(), userRepositoryProvider.get(), contextProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    return new EditProfileViewModel_Factory(userManagerProvider, userRepositoryProvider, contextProvider);
  }

  public static EditProfileViewModel newInstance(UserManager userManager,
      UserRepository userRepository, Context context) {
    return new EditProfileViewModel(userManager, userRepository, context);
  }
}
