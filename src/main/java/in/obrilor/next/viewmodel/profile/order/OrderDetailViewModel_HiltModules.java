/*
 * Places OrderDetailViewModel in two Dagger multibinding maps under one class key: one entry
 * resolves to the ViewModel instance, the other to a constant true recording the class as
 * injectable.
 */
package in.obrilor.next.viewmodel.profile.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderDetailViewModel_HiltModules {

    private OrderDetailViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(OrderDetailViewModel.class)
        public abstract ViewModel binds(OrderDetailViewModel viewModel);
    }

    @Module
    public static final class KeyModule {

        private KeyModule() {
        }

        /**
         * The value is fixed; only the key's presence is looked at.
         */
        @Provides
        @IntoMap
        @LazyClassKey(OrderDetailViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
