/*
 * Adds ManageAddressViewModel to two Dagger maps keyed by its class. BindsModule maps the key to
 * the ViewModel itself, upcast to ViewModel, and KeyModule maps the same key to true so the class
 * is listed as buildable.
 */
package in.obrilor.next.viewmodel.profile.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManageAddressViewModel_HiltModules {

    private ManageAddressViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ManageAddressViewModel.class)
        public abstract ViewModel binds(ManageAddressViewModel viewModel);
    }

    @Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ManageAddressViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
