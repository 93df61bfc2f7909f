/*
 * Factory for the boolean that WalletConvertViewModel_HiltModules.KeyModule contributes. get and
 * the static provide both forward to that module. The factory is stateless, so create hands back
 * one shared instance.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import dagger.internal.Factory;

public final class WalletConvertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalletConvertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalletConvertViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, which happens through create.
     */
    private static final WalletConvertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletConvertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
