/*
 * Wraps the FollowingListViewModel KeyModule's true marker in a Dagger Factory backed by a single
 * shared instance.
 */
package in.obrilor.next.viewmodel.profile;

import dagger.internal.Factory;

public final class FollowingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing the primitive from provide() always yields Boolean.TRUE.
    return provide();
  }

  public static FollowingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FollowingListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FollowingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowingListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
