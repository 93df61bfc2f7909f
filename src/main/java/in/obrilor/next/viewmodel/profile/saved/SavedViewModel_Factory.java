/*
 * Supplies SavedViewModel instances to Dagger from a VideoRepository provider. create wraps the
 * provider, get resolves it, and newInstance calls the constructor.
 */
package in.obrilor.next.viewmodel.profile.saved;

import com.example.netwokmodule.repository.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedViewModel_Factory implements Factory<SavedViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  public SavedViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public SavedViewModel get() {
    // The repository provider is resolved on every call, not when the factory is built, and each
    // call returns a new SavedViewModel.
    return newInstance(videoRepositoryProvider.get());
  }

  public static SavedViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider) {
    return new SavedViewModel_Factory(videoRepositoryProvider);
  }

  public static SavedViewModel newInstance(VideoRepository videoRepository) {
    return new SavedViewModel(videoRepository);
  }
}
