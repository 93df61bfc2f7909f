/*
 * Provides the Boolean marker from MissionLogViewModel_HiltModules.KeyModule as a Dagger Factory.
 * create returns one shared instance kept in a nested holder class. get boxes the result of
 * provide, which forwards to KeyModule.provide and so always yields true.
 */
package in.obrilor.next.viewmodel.freeprocess;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MissionLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MissionLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MissionLogViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates INSTANCE only when create first touches this class, and class
  // initialisation makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final MissionLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
