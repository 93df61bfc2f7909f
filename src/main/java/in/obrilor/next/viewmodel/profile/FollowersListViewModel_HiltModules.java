/*
 * Registers FollowersListViewModel under its class key twice: once as a ViewModel binding and once
 * with a true marker in a Boolean map.
 */
package in.obrilor.next.viewmodel.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FollowersListViewModel_HiltModules {
  private FollowersListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FollowersListViewModel.class)
    public abstract ViewModel binds(FollowersListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value is always true, so the entry carries no data; what matters is only that the class
     * key is present in the Boolean map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FollowersListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
