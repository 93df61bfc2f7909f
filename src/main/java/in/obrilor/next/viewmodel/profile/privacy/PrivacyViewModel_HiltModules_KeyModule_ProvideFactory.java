/*
 * Factory for the boolean that PrivacyViewModel_HiltModules.KeyModule contributes. It delegates to
 * that module's provide and shares one instance, since it holds no state.
 */
package in.obrilor.next.viewmodel.profile.privacy;

import dagger.internal.Factory;

public final class PrivacyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrivacyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrivacyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first use of create, which gives lazy creation of one
     * shared instance.
     */
    private static final PrivacyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
