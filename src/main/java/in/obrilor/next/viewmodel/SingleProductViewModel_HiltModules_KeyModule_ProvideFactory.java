/*
 * Dagger factory for the SingleProductViewModel key entry. get() boxes the true returned by
 * KeyModule.provide(), and create() hands out one shared instance held in a nested class that the
 * JVM initializes on first use.
 */
package in.obrilor.next.viewmodel;

import dagger.internal.Factory;

public final class SingleProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SingleProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SingleProductViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SingleProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
