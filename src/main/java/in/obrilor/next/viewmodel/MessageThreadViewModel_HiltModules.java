/*
 * Registers MessageThreadViewModel with Dagger map multibindings: BindsModule binds it into a
 * ViewModel map keyed by its class, and KeyModule contributes true to a Boolean map under the same
 * class key.
 */
package in.obrilor.next.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageThreadViewModel_HiltModules {
  private MessageThreadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageThreadViewModel.class)
    public abstract ViewModel binds(MessageThreadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageThreadViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
