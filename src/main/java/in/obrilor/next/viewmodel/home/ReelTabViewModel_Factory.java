/*
 * Builds ReelTabViewModel instances for Dagger. The constructor keeps thirteen providers, one per
 * view model dependency. Each get() asks every provider for a value and hands the results to
 * newInstance, which calls the view model constructor directly. create() wraps the same thirteen
 * providers in a new factory. newInstance can also be called on its own when the dependencies are
 * already resolved. The only state is the final provider fields, so one factory can serve any
 * number of get() calls.
 */
package in.obrilor.next.viewmodel.home;

import android.content.Context;

import com.example.netwokmodule.repository.CommentLikeRepository;
import com.example.netwokmodule.repository.ConversationRepository;
import com.example.netwokmodule.repository.FollowerUserRepository;
import com.example.netwokmodule.repository.ReportRepository;
import com.example.netwokmodule.repository.ShopProductRepository;
import com.example.netwokmodule.repository.UserRepository;
import com.example.netwokmodule.repository.VideoCommentRepository;
import com.example.netwokmodule.repository.VideoLikeRepository;
import com.example.netwokmodule.repository.VideoRepository;

import dagger.internal.Factory;

import in.obrilor.next.manager.DeepLinkManager;
import in.obrilor.next.manager.UserManager;
import in.obrilor.next.player.ReelPlayer;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever a ReelTabViewModel is needed; the
 * factory never caches the view model it returns.
 */
public final class ReelTabViewModel_Factory implements Factory<ReelTabViewModel> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get()
   * runs rather than when the factory is built.
   */
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<VideoLikeRepository> videoLikeRepositoryProvider;

  private final Provider<FollowerUserRepository> followerUserRepositoryProvider;

  private final Provider<VideoCommentRepository> videoCommentRepositoryProvider;

  private final Provider<CommentLikeRepository> commentLikeRepositoryProvider;

  private final Provider<ShopProductRepository> shopProductRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ReelPlayer> reelPlayerProvider;

  /**
   * Takes the providers in the same positions as the view model constructor's parameters and
   * stores them with no null check, so a null provider only shows up as a NullPointerException on
   * the first get().
   */
  public ReelTabViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<VideoLikeRepository> videoLikeRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<VideoCommentRepository> videoCommentRepositoryProvider,
      Provider<CommentLikeRepository> commentLikeRepositoryProvider,
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<Context> contextProvider,
      Provider<ReelPlayer> reelPlayerProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.videoLikeRepositoryProvider = videoLikeRepositoryProvider;
    this.followerUserRepositoryProvider = followerUserRepositoryProvider;
    this.videoCommentRepositoryProvider = videoCommentRepositoryProvider;
    this.commentLikeRepositoryProvider = commentLikeRepositoryProvider;
    this.shopProductRepositoryProvider = shopProductRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.contextProvider = contextProvider;
    this.reelPlayerProvider = reelPlayerProvider;
  }

  @Override
  public ReelTabViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order;
    // if one throws, the later ones are never asked and no view model is built. Each call
    // constructs a fresh ReelTabViewModel, so two calls give two distinct objects even when every
    // provider hands back the same dependencies.
    return newInstance(videoRepositoryProvider.get(), videoLikeRepositoryProvider.get(), followerUserRepositoryProvider.get(), videoCommentRepositoryProvider.get(), commentLikeRepositoryProvider.get(), shopProductRepositoryProvider.get(), reportRepositoryProvider.get(), conversationRepositoryProvider.get(), userRepositoryProvider.get(), userManagerProvider.get(), deepLinkManagerProvider.get(), contextProvider.get(), reelPlayerProvider.get());
  }

  /**
   * Forwards to the constructor and returns a new factory on every call, unlike the Boolean key
   * factories, which share a single holder instance.
   */
  public static ReelTabViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<VideoLikeRepository> videoLikeRepositoryProvider,
      Provider<FollowerUserRepository> followerUserRepositoryProvider,
      Provider<VideoCommentRepository> videoCommentRepositoryProvider,
      Provider<CommentLikeRepository> commentLikeRepositoryProvider,
      Provider<ShopProductRepository> shopProductRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<Context> contextProvider,
      Provider<ReelPlayer> reelPlayerProvider) {
    return new ReelTabViewModel_Factory(videoRepositoryProvider, videoLikeRepositoryProvider, followerUserRepositoryProvider, videoCommentRepositoryProvider, commentLikeRepositoryProvider, shopProductRepositoryProvider, reportRepositoryProvider, conversationRepositoryProvider, userRepositoryProvider, userManagerProvider, deepLinkManagerProvider, contextProvider, reelPlayerProvider);
  }

  /**
   * Construction path with no providers involved: the arguments go straight to the
   * ReelTabViewModel constructor in the same positions.
   */
  public static ReelTabViewModel newInstance(VideoRepository videoRepository,
      VideoLikeRepository videoLikeRepository, FollowerUserRepository followerUserRepository,
      VideoCommentRepository videoCommentRepository, CommentLikeRepository commentLikeRepository,
      ShopProductRepository shopProductRepository, ReportRepository reportRepository,
      ConversationRepository conversationRepository, UserRepository userRepository,
      UserManager userManager, DeepLinkManager deepLinkManager, Context context,
      ReelPlayer reelPlayer) {
    return new ReelTabViewModel(videoRepository, videoLikeRepository, followerUserRepository, videoCommentRepository, commentLikeRepository, shopProductRepository, reportRepository, conversationRepository, userRepository, userManager, deepLinkManager, context, reelPlayer);
  }
}
