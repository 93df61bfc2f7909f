/*
 * Builds FollowersListViewModel from providers of the follower repository, the user manager and a
 * Context. The providers are resolved only when get() runs, not when the factory is constructed.
 */
package in.obrilor.next.viewmodel.profile;

import android.content.Context;

import com.example.netwokmodule.repository.FollowerUserRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class FollowersListViewModel_Factory implements Factory<FollowersListViewModel> {
  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  public FollowersListViewModel_Factory(
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowersListViewModel get() {
    // Queries the three providers left to right and constructs a new view model each time, so any
    // sharing of one instance has to happen in the caller.
    return newInstance(followerUserRepositoryProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  public static FollowersListViewModel_Factory create(
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    return new FollowersListViewModel_Factory(followerUserRepositoryProvider, userManagerProvider, contextProvider);
  }

  /**
   * Usable without providers when the follower repository, user manager and Context are already
   * resolved; the arguments pass straight to the constructor.
   */
  public static FollowersListViewModel newInstance(
      FollowerUserRepository followerUserRepository, UserManager userManager, Context context) {
    return new FollowersListViewModel(followerUserRepository, userManager, context);
  }
}
