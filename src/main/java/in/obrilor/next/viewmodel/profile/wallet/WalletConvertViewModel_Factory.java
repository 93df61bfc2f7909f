/*
 * Supplies WalletConvertViewModel to Dagger without any dependencies. Because nothing has to be
 * held, create returns one shared factory, and get builds a new view model on each call.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import dagger.internal.Factory;

public final class WalletConvertViewModel_Factory implements Factory<WalletConvertViewModel> {
  @Override
  public WalletConvertViewModel get() {
    return newInstance();
  }

  public static WalletConvertViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletConvertViewModel newInstance() {
    return new WalletConvertViewModel();
  }

  private static final class InstanceHolder {
    /**
     * This instance is created lazily when create first loads the holder class.
     */
    private static final WalletConvertViewModel_Factory INSTANCE = new WalletConvertViewModel_Factory();
  }
}
