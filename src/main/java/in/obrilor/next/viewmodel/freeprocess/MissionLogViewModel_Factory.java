/*
 * Builds MissionLogViewModel objects for Dagger. The constructor stores providers for the mission
 * repository, user manager and context. get() pulls one value from each provider and passes them
 * to newInstance, which calls the MissionLogViewModel constructor. create wraps the providers, and
 * newInstance builds a view model from dependencies the caller already holds.
 */
package in.obrilor.next.viewmodel.freeprocess;

import android.content.Context;

import com.example.netwokmodule.repository.MissionRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MissionLogViewModel_Factory implements Factory<MissionLogViewModel> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  public MissionLogViewModel_Factory(Provider<MissionRepository> missionRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MissionLogViewModel get() {
    // Providers are read in constructor-argument order on every call, so each MissionLogViewModel
    // gets whatever the bindings hand out at that moment.
    return newInstance(missionRepositoryProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  public static MissionLogViewModel_Factory create(
      Provider<MissionRepository> missionRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    return new MissionLogViewModel_Factory(missionRepositoryProvider, userManagerProvider, contextProvider);
  }

  public static MissionLogViewModel newInstance(MissionRepository missionRepository,
      UserManager userManager, Context context) {
    // Arguments follow the view model's constructor order: repository, user manager, context.
    return new MissionLogViewModel(missionRepository, userManager, context);
  }
}
