/*
 * Builds UploadViewModel from a ShopProductRepository, a VideoRepository, a CoroutineScope and a
 * Context. The constructor or create stores the four providers. get resolves them in that order
 * and passes the results to newInstance, which calls the view model constructor.
 */
package in.obrilor.next.viewmodel.upload;

import android.content.Context;

import com.example.netwokmodule.repository.ShopProductRepository;
import com.example.netwokmodule.repository.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  private final Provider<ShopProductRepository> shopProductRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * The view model receives its CoroutineScope from the graph rather than creating one. Anything
   * it launches there is cancelled only when that scope is, and this factory does not control that
   * lifetime.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<Context> contextProvider;

  public UploadViewModel_Factory(Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<Context> contextProvider) {
    this.shopProductRepositoryProvider = shopProductRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadViewModel get() {
    // Returns a new UploadViewModel on each call. The scope and other dependencies are as shared
    // or as fresh as their providers make them.
    return newInstance(shopProductRepositoryProvider.get(), videoRepositoryProvider.get(), appScopeProvider.get(), contextProvider.get());
  }

  public static UploadViewModel_Factory create(
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<Context> contextProvider) {
    return new UploadViewModel_Factory(shopProductRepositoryProvider, videoRepositoryProvider, appScopeProvider, contextProvider);
  }

  public static UploadViewModel newInstance(ShopProductRepository shopProductRepository,
      VideoRepository videoRepository, CoroutineScope appScope, Context context) {
    return new UploadViewModel(shopProductRepository, videoRepository, appScope, context);
  }
}
