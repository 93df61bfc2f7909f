/*
 * Registers SingleProductViewModel with Hilt through two modules. BindsModule adds the view model
 * to a map of ViewModel bindings under its class key, and KeyModule puts true under that same key
 * to record that the binding is present.
 */
package in.obrilor.next.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SingleProductViewModel_HiltModules {
  private SingleProductViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SingleProductViewModel.class)
    public abstract ViewModel binds(SingleProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SingleProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
