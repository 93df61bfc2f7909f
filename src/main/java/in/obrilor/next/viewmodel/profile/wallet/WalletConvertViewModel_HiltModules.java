/*
 * Registers WalletConvertViewModel with Dagger in two maps under the same lazy class key.
 * BindsModule maps the key to the instance as a ViewModel, and KeyModule maps the key to true.
 */
package in.obrilor.next.viewmodel.profile.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WalletConvertViewModel_HiltModules {
  private WalletConvertViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WalletConvertViewModel.class)
    public abstract ViewModel binds(WalletConvertViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is fixed at true, so only the WalletConvertViewModel key's presence in this map is
     * meaningful.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WalletConvertViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
