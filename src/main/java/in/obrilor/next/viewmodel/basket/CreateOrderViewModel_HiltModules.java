/*
 * Registers CreateOrderViewModel with Hilt through two modules. BindsModule adds the view model to
 * a map of ViewModel bindings under its class key, and KeyModule puts true under that key to
 * record that the binding is present.
 */
package in.obrilor.next.viewmodel.basket;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateOrderViewModel_HiltModules {
  private CreateOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateOrderViewModel.class)
    public abstract ViewModel binds(CreateOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
