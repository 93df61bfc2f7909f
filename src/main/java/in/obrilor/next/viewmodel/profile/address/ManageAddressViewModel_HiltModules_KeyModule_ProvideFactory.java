/*
 * Exposes the constant from ManageAddressViewModel_HiltModules.KeyModule as a Dagger Boolean
 * factory; create returns one shared instance, since the factory keeps no state.
 */
package in.obrilor.next.viewmodel.profile.address;

import dagger.internal.Factory;

public final class ManageAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive result to Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageAddressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ManageAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
