/*
 * Exposes the OtherProfileViewModel key marker as a Dagger Factory of Boolean that always yields
 * true.
 */
package in.obrilor.next.viewmodel.profile;

import dagger.internal.Factory;

public final class OtherProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance held by InstanceHolder, which is created on the first
   * call.
   */
  public static OtherProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OtherProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
