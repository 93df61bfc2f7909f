/*
 * Factory for the boolean that WalletGiftViewModel_HiltModules.KeyModule contributes. It forwards
 * to that module's provide, and because it has no state, create shares one instance.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import dagger.internal.Factory;

public final class WalletGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalletGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalletGiftViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating this instance until create first runs.
     */
    private static final WalletGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
