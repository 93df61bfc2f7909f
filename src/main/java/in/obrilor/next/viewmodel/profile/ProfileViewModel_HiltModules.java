/*
 * Registers ProfileViewModel in two Dagger map multibindings under its own class key: one maps the
 * key to the ViewModel instance, the other maps it to a flag recording the class as injectable.
 */
package in.obrilor.next.viewmodel.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {

    private ProfileViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ProfileViewModel.class)
        public abstract ViewModel binds(ProfileViewModel viewModel);
    }

    @Module
    public static final class KeyModule {

        private KeyModule() {
        }

        /**
         * The value is constant; only the key's presence in the map matters.
         */
        @Provides
        @IntoMap
        @LazyClassKey(ProfileViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
