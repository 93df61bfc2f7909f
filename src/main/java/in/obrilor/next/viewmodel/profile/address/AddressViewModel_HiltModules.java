/*
 * Registers AddressViewModel under its own class key in two Dagger map multibindings: one entry
 * holds the ViewModel instance, the other a constant true that marks the class as one the graph
 * can create.
 */
package in.obrilor.next.viewmodel.profile.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressViewModel_HiltModules {

    private AddressViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(AddressViewModel.class)
        public abstract ViewModel binds(AddressViewModel viewModel);
    }

    @Module
    public static final class KeyModule {

        private KeyModule() {
        }

        /**
         * Returns true on every call; only the key matters.
         */
        @Provides
        @IntoMap
        @LazyClassKey(AddressViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
