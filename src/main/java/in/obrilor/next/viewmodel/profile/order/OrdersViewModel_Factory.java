/*
 * Produces OrdersViewModel instances for Dagger from a single OrderRepository provider, which is
 * resolved anew in each get() call and passed to newInstance; create wraps a provider in a fresh
 * factory.
 */
package in.obrilor.next.viewmodel.profile.order;

import com.example.netwokmodule.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  private final Provider<OrderRepository> ordersRepositoryProvider;

  public OrdersViewModel_Factory(Provider<OrderRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public OrdersViewModel get() {
    return newInstance(ordersRepositoryProvider.get());
  }

  public static OrdersViewModel_Factory create(
      Provider<OrderRepository> ordersRepositoryProvider) {
    return new OrdersViewModel_Factory(ordersRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static OrdersViewModel newInstance(OrderRepository ordersRepository) {
    return new OrdersViewModel(ordersRepository);
  }
}
