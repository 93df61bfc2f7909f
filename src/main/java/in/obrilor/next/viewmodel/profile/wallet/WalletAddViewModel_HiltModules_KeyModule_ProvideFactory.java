/*
 * Factory for the boolean that WalletAddViewModel_HiltModules.KeyModule contributes. It forwards
 * to that module's provide, and because it keeps no state, one shared instance serves all callers.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import dagger.internal.Factory;

public final class WalletAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalletAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalletAddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this instance once, the first time create touches
     * InstanceHolder.
     */
    private static final WalletAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
