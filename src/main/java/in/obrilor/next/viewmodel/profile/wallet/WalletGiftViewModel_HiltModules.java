/*
 * Registers WalletGiftViewModel with Dagger in two maps under one lazy class key. BindsModule maps
 * the key to the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WalletGiftViewModel_HiltModules {
  private WalletGiftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WalletGiftViewModel.class)
    public abstract ViewModel binds(WalletGiftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, so only the WalletGiftViewModel key's presence in this map is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WalletGiftViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
