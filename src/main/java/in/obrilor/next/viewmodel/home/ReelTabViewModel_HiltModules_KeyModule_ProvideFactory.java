/*
 * Supplies the KeyModule's true marker as a Dagger Factory, sharing one instance across all
 * callers.
 */
package in.obrilor.next.viewmodel.home;

import dagger.internal.Factory;

public final class ReelTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReelTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReelTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays creating the shared instance until create() first runs, and JVM class
   * initialization makes that happen once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final ReelTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReelTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
