/*
 * Registers UploadViewModel in two Dagger map multibindings keyed by its class. KeyModule's
 * provide adds the constant true, and BindsModule's abstract binds maps the key to the
 * UploadViewModel instance as a ViewModel.
 */
package in.obrilor.next.viewmodel.upload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UploadViewModel_HiltModules {
  private UploadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        UploadViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UploadViewModel.class)
    public abstract ViewModel binds(UploadViewModel vm);
  }
}
