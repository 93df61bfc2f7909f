/*
 * Registers OtherProfileViewModel under its class key, as a ViewModel in one map and as a true
 * marker in a Boolean map.
 */
package in.obrilor.next.viewmodel.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtherProfileViewModel_HiltModules {
  private OtherProfileViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OtherProfileViewModel.class)
    public abstract ViewModel binds(OtherProfileViewModel vm);
  }

  /**
   * KeyModule is final and has only a static provides method, so Dagger can call provide() without
   * an instance of the module.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OtherProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
