/*
 * Builds NotificationViewModel instances for Dagger. It keeps one provider for each constructor
 * dependency, and on each get() it asks both providers for a value and hands the results to the
 * view model constructor through newInstance.
 */
package in.obrilor.next.viewmodel;

import android.content.Context;

import com.example.netwokmodule.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Context> contextProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The repository is requested before the context, matching the constructor's parameter order.
    // Whether repeated calls share these objects depends on how the providers are bound, not on
    // this factory.
    return newInstance(notificationRepositoryProvider.get(), contextProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Context> contextProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider, contextProvider);
  }

  public static NotificationViewModel newInstance(NotificationRepository notificationRepository,
      Context context) {
    return new NotificationViewModel(notificationRepository, context);
  }
}
