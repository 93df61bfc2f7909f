/*
 * Exposes KeyModule's marker value as a Dagger Factory. get forwards to the static provide, which
 * returns true, boxed to Boolean.
 */
package in.obrilor.next.viewmodel.shop;

import dagger.internal.Factory;

public final class BusinessAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusinessAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusinessAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the single stateless instance until create first runs. JVM
     * class initialization makes that creation happen once.
     */
    private static final BusinessAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
