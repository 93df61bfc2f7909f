/*
 * Exposes the Boolean marker from MissionViewModel_HiltModules.KeyModule as a Dagger Factory. A
 * single shared instance lives in a nested holder class and is handed out by create. get boxes
 * provide's result, which comes from KeyModule.provide and is always true.
 */
package in.obrilor.next.viewmodel.freeprocess;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MissionViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays creating INSTANCE until create first reads it, and class
  // initialisation guarantees that creation happens exactly once across threads.
  private static final class InstanceHolder {
    private static final MissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
