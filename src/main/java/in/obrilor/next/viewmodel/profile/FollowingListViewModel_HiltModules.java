/*
 * Registers FollowingListViewModel under its class key, as a ViewModel in one map and as a true
 * marker in a Boolean map.
 */
package in.obrilor.next.viewmodel.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FollowingListViewModel_HiltModules {
  private FollowingListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds takes the view model instance that Dagger builds elsewhere and exposes it as a plain
     * ViewModel; no object is created in this module.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FollowingListViewModel.class)
    public abstract ViewModel binds(FollowingListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FollowingListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
