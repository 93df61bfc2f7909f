/*
 * Builds FollowingListViewModel from the same three provider types that the followers list factory
 * uses: follower repository, user manager and Context. get() resolves them in that order and
 * constructs a new view model on each call.
 */
package in.obrilor.next.viewmodel.profile;

import android.content.Context;

import com.example.netwokmodule.repository.FollowerUserRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class FollowingListViewModel_Factory implements Factory<FollowingListViewModel> {
  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  public FollowingListViewModel_Factory(
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowingListViewModel get() {
    // Provider order here must match the FollowingListViewModel constructor, because newInstance
    // passes the values by position.
    return newInstance(followerUserRepositoryProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  public static FollowingListViewModel_Factory create(
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    return new FollowingListViewModel_Factory(followerUserRepositoryProvider, userManagerProvider, contextProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; no providers
   * are consulted.
   */
  public static FollowingListViewModel newInstance(
      FollowerUserRepository followerUserRepository, UserManager userManager, Context context) {
    return new FollowingListViewModel(followerUserRepository, userManager, context);
  }
}
