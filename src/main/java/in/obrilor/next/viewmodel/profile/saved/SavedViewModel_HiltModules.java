/*
 * Registers SavedViewModel with Dagger under one lazy class key in two maps. BindsModule maps the
 * key to the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package in.obrilor.next.viewmodel.profile.saved;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SavedViewModel_HiltModules {
  private SavedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SavedViewModel.class)
    public abstract ViewModel binds(SavedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true means only the presence of the SavedViewModel key in this map is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
