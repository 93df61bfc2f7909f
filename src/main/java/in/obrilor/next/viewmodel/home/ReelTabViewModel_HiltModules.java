/*
 * Registers ReelTabViewModel in two class-keyed multibinding maps: BindsModule maps the key to the
 * view model as a ViewModel, and KeyModule maps the same key to true.
 */
package in.obrilor.next.viewmodel.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReelTabViewModel_HiltModules {
  private ReelTabViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * LazyClassKey keys the entry by class name, so the map can be built without loading the view
     * model class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReelTabViewModel.class)
    public abstract ViewModel binds(ReelTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ReelTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
