/*
 * Places SelectProductViewModel in two Dagger map multibindings under its class as a lazy key.
 * KeyModule contributes a true marker for the key, and BindsModule contributes the view model
 * itself, typed as ViewModel, under the same key.
 */
package in.obrilor.next.viewmodel.freeprocess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectProductViewModel_HiltModules {
  private SelectProductViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectProductViewModel.class)
    public static boolean provide() {
      // Only the presence of this entry matters, so the value is a fixed true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectProductViewModel.class)
    public abstract ViewModel binds(SelectProductViewModel vm);
  }
}
