/*
 * Registers PrivacyViewModel with Dagger in two maps that share one lazy class key. BindsModule
 * maps the key to the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package in.obrilor.next.viewmodel.profile.privacy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrivacyViewModel_HiltModules {
  private PrivacyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PrivacyViewModel.class)
    public abstract ViewModel binds(PrivacyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the key's presence in this map carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PrivacyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
