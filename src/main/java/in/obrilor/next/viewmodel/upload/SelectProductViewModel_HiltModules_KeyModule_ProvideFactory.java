/*
 * Wraps SelectProductViewModel KeyModule's marker as a Factory of Boolean. get autoboxes the true
 * returned by provide.
 */
package in.obrilor.next.viewmodel.upload;

import dagger.internal.Factory;

public final class SelectProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectProductViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One shared instance suffices because the factory has no fields. The holder class creates it
     * lazily on the first create call.
     */
    private static final SelectProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
