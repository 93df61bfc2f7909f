/*
 * Registers UserProfileViewModel in two class-keyed Dagger multibinding maps: one holds the
 * ViewModel, the other a constant true listing the class as buildable.
 */
package in.obrilor.next.viewmodel.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserProfileViewModel_HiltModules {

    private UserProfileViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {

        private BindsModule() {
        }

        /**
         * Binds supplies no body: the map entry is the instance Dagger already builds for
         * UserProfileViewModel, upcast to ViewModel.
         */
        @Binds
        @IntoMap
        @LazyClassKey(UserProfileViewModel.class)
        public abstract ViewModel binds(UserProfileViewModel viewModel);
    }

    @Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(UserProfileViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
