/*
 * Supplies the Boolean marker from SelectVideoViewModel_HiltModules.KeyModule through a Dagger
 * Factory. create returns one shared instance held by a nested holder class. get boxes the result
 * of provide, which calls KeyModule.provide and so is always true.
 */
package in.obrilor.next.viewmodel.freeprocess;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectVideoViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created only when create first reads this holder, and the JVM initialises the
  // class once, so every caller receives the same object.
  private static final class InstanceHolder {
    private static final SelectVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
