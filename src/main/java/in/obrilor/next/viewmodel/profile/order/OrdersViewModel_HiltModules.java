/*
 * Registers OrdersViewModel under its class key in two Dagger maps: one binds the key to the
 * ViewModel instance, the other to a constant true marking the class as one the graph builds.
 */
package in.obrilor.next.viewmodel.profile.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrdersViewModel_HiltModules {

    private OrdersViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(OrdersViewModel.class)
        public abstract ViewModel binds(OrdersViewModel viewModel);
    }

    @Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(OrdersViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
