/*
 * Builds PaymentViewModel for Dagger from seven dependencies: the basket, wallet, payment and
 * order repositories, the basket and user managers, and a context. The providers are stored by the
 * constructor or create() and resolved only when get() runs. They are then passed through
 * newInstance to the view model constructor in one fixed order.
 */
package in.obrilor.next.viewmodel.basket;

import android.content.Context;

import com.example.netwokmodule.repository.BasketRepository;
import com.example.netwokmodule.repository.OrderRepository;
import com.example.netwokmodule.repository.PaymentRepository;
import com.example.netwokmodule.repository.WalletRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.UserManager;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * Fields are declared in constructor-argument order, which mixes repositories and managers:
   * basket repository, basket manager, wallet, payment, order, context, then user manager.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Only assigns fields and calls no provider, so creating the factory cannot fail because of a
   * dependency.
   */
  public PaymentViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Resolves the seven providers once per call, left to right, so a view model is built only
    // after every dependency was obtained. Each call yields a new PaymentViewModel.
    return newInstance(basketRepositoryProvider.get(), basketManagerProvider.get(), walletRepositoryProvider.get(), paymentRepositoryProvider.get(), orderRepositoryProvider.get(), contextProvider.get(), userManagerProvider.get());
  }

  /**
   * Static entry point that forwards the providers unchanged, and in the same order, to the
   * constructor.
   */
  public static PaymentViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new PaymentViewModel_Factory(basketRepositoryProvider, basketManagerProvider, walletRepositoryProvider, paymentRepositoryProvider, orderRepositoryProvider, contextProvider, userManagerProvider);
  }

  /**
   * Creates the view model from ready objects, bypassing providers, for code that already holds
   * all seven dependencies in this order.
   */
  public static PaymentViewModel newInstance(BasketRepository basketRepository,
      BasketManager basketManager, WalletRepository walletRepository,
      PaymentRepository paymentRepository, OrderRepository orderRepository, Context context,
      UserManager userManager) {
    return new PaymentViewModel(basketRepository, basketManager, walletRepository, paymentRepository, orderRepository, context, userManager);
  }
}
