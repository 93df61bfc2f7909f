/*
 * Builds CreateOrderViewModel for Dagger from a context, the order repository, the basket manager
 * and the address manager. The constructor and create() just keep the four providers. get()
 * resolves them and forwards them through newInstance, producing a new view model on every call.
 */
package in.obrilor.next.viewmodel.basket;

import android.content.Context;

import com.example.netwokmodule.repository.OrderRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.AddressManager;
import in.obrilor.next.manager.BasketManager;

import javax.inject.Provider;

public final class CreateOrderViewModel_Factory implements Factory<CreateOrderViewModel> {
  /**
   * The context comes first here, unlike in PaymentViewModel_Factory where it sits near the end,
   * because each factory follows its own view model constructor's parameter order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  public CreateOrderViewModel_Factory(Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<AddressManager> addressManagerProvider) {
    this.contextProvider = contextProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.addressManagerProvider = addressManagerProvider;
  }

  @Override
  public CreateOrderViewModel get() {
    // Providers are asked in the order context, order repository, basket manager, address manager.
    // If an earlier provider fails, the later ones are never requested and no view model is built.
    return newInstance(contextProvider.get(), orderRepositoryProvider.get(), basketManagerProvider.get(), addressManagerProvider.get());
  }

  public static CreateOrderViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<AddressManager> addressManagerProvider) {
    return new CreateOrderViewModel_Factory(contextProvider, orderRepositoryProvider, basketManagerProvider, addressManagerProvider);
  }

  public static CreateOrderViewModel newInstance(Context context, OrderRepository orderRepository,
      BasketManager basketManager, AddressManager addressManager) {
    return new CreateOrderViewModel(context, orderRepository, basketManager, addressManager);
  }
}
