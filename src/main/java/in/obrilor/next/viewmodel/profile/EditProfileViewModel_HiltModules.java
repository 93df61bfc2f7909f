/*
 * Adds EditProfileViewModel to two class-keyed multibinding maps: BindsModule maps the key to the
 * view model as a ViewModel, and KeyModule maps it to true.
 */
package in.obrilor.next.viewmodel.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditProfileViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class from being instantiated; it only groups the two
   * nested modules.
   */
  private EditProfileViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(EditProfileViewModel.class)
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(EditProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
