/*
 * Builds MissionViewModel objects for Dagger. The constructor keeps providers for the mission
 * repository, the point repository and the context. Each get() reads all three and forwards them
 * to newInstance, which calls the MissionViewModel constructor. create wraps the providers.
 * newInstance builds a view model from dependencies the caller already holds.
 */
package in.obrilor.next.viewmodel.freeprocess;

import android.content.Context;

import com.example.netwokmodule.repository.MissionRepository;
import com.example.netwokmodule.repository.PointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MissionViewModel_Factory implements Factory<MissionViewModel> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  private final Provider<PointRepository> pointRepositoryProvider;

  private final Provider<Context> contextProvider;

  public MissionViewModel_Factory(Provider<MissionRepository> missionRepositoryProvider,
      Provider<PointRepository> pointRepositoryProvider, Provider<Context> contextProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MissionViewModel get() {
    // Each call reads all three providers again, so this factory caches nothing; sharing between
    // instances comes only from the bindings behind the providers.
    return newInstance(missionRepositoryProvider.get(), pointRepositoryProvider.get(), contextProvider.get());
  }

  public static MissionViewModel_Factory create(
      Provider<MissionRepository> missionRepositoryProvider,
      Provider<PointRepository> pointRepositoryProvider, Provider<Context> contextProvider) {
    return new MissionViewModel_Factory(missionRepositoryProvider, pointRepositoryProvider, contextProvider);
  }

  public static MissionViewModel newInstance(MissionRepository missionRepository,
      PointRepository pointRepository, Context context) {
    // Order must stay in step with the MissionViewModel constructor: mission repository, point
    // repository, then context.
    return new MissionViewModel(missionRepository, pointRepository, context);
  }
}
