/*
 * Builds the app's dependency graph. A singleton component caches service interfaces and app-wide
 * managers. Nested components for retained activity state, activities, fragments, views, services
 * and ViewModels keep references to their parents so they can reach those shared objects. Callers
 * start at builder(), set an ApplicationContextModule, then call build(). The singleton, retained
 * and ViewModel scopes resolve objects through a SwitchingProvider whose integer id picks one
 * switch branch, so the ids set in each initialize method must match those branches. Singleton
 * bindings are created once through DoubleCheck, while ViewModel lookup pairs an activity-scope
 * key map with a ViewModel-scope provider map.
 */
package in.obrilor.next.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.netwokmodule.repository.AddressRepository;
import com.example.netwokmodule.repository.AuthRepository;
import com.example.netwokmodule.repository.BasketRepository;
import com.example.netwokmodule.repository.BlockUserRepository;
import com.example.netwokmodule.repository.CategoryRepository;
import com.example.netwokmodule.repository.CommentLikeRepository;
import com.example.netwokmodule.repository.ConversationRepository;
import com.example.netwokmodule.repository.FollowerShopRepository;
import com.example.netwokmodule.repository.FollowerUserRepository;
import com.example.netwokmodule.repository.FreeProcessRepository;
import com.example.netwokmodule.repository.GiftRepository;
import com.example.netwokmodule.repository.InternalMessageRepository;
import com.example.netwokmodule.repository.InternalTicketRepository;
import com.example.netwokmodule.repository.KRRepository;
import com.example.netwokmodule.repository.MissionRepository;
import com.example.netwokmodule.repository.NotificationRepository;
import com.example.netwokmodule.repository.OrderRepository;
import com.example.netwokmodule.repository.PaymentRepository;
import com.example.netwokmodule.repository.PointRepository;
import com.example.netwokmodule.repository.ProductInventoryRepository;
import com.example.netwokmodule.repository.ReportRepository;
import com.example.netwokmodule.repository.ShopProductCategoryRepository;
import com.example.netwokmodule.repository.ShopProductCommentRepository;
import com.example.netwokmodule.repository.ShopProductLikeRepository;
import com.example.netwokmodule.repository.ShopProductRepository;
import com.example.netwokmodule.repository.ShopRepository;
import com.example.netwokmodule.repository.SocketMessageRepository;
import com.example.netwokmodule.repository.UploadRepository;
import com.example.netwokmodule.repository.UserRepository;
import com.example.netwokmodule.repository.VideoCommentRepository;
import com.example.netwokmodule.repository.VideoLikeRepository;
import com.example.netwokmodule.repository.VideoRepository;
import com.example.netwokmodule.repository.WalletRepository;
import com.example.netwokmodule.repository.WithDrawRepository;
import com.example.netwokmodule.server.IAddressService;
import com.example.netwokmodule.server.IAuthService;
import com.example.netwokmodule.server.IBasketService;
import com.example.netwokmodule.server.IBlockUserService;
import com.example.netwokmodule.server.ICategoryProductService;
import com.example.netwokmodule.server.ICommentService;
import com.example.netwokmodule.server.IConversationService;
import com.example.netwokmodule.server.IFollowShopService;
import com.example.netwokmodule.server.IFollowUserService;
import com.example.netwokmodule.server.IFreeProcessService;
import com.example.netwokmodule.server.IGiftService;
import com.example.netwokmodule.server.IInternalMessageService;
import com.example.netwokmodule.server.IInternalTicketService;
import com.example.netwokmodule.server.IKRService;
import com.example.netwokmodule.server.IMissionService;
import com.example.netwokmodule.server.INotificatioService;
import com.example.netwokmodule.server.IPaymentService;
import com.example.netwokmodule.server.IPointService;
import com.example.netwokmodule.server.IProductInventoryService;
import com.example.netwokmodule.server.IReportService;
import com.example.netwokmodule.server.IShopCategoryService;
import com.example.netwokmodule.server.IShopProductCommentService;
import com.example.netwokmodule.server.IShopProductLikeService;
import com.example.netwokmodule.server.IShopProductService;
import com.example.netwokmodule.server.IShopService;
import com.example.netwokmodule.server.IUploadService;
import com.example.netwokmodule.server.IUserService;
import com.example.netwokmodule.server.IVideoCommentService;
import com.example.netwokmodule.server.IVideoLikeService;
import com.example.netwokmodule.server.IVideoService;
import com.example.netwokmodule.server.IWalletService;
import com.example.netwokmodule.server.IWithdrawService;
import com.example.netwokmodule.utils.AppModule_PaymentServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideAddressServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideAuthServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideBasketServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideBlockUserServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideCategoryProductServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideCommentServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideContextFactory;
import com.example.netwokmodule.utils.AppModule_ProvideConversationServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideErrorHandlerFactory;
import com.example.netwokmodule.utils.AppModule_ProvideFollowShopServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideFollowUserServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideFreeProcessServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideGiftServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideInternalMassageServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideInternalTicketServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideKRServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideMissionServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideNotificationServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideOrderServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvidePointServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideProductInventoryServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideReportServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideShopProductCategoryRepositoryServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideShopProductCommentServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideShopProductLikeServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideShopProductServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideShopServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideSocketMessageRepositoryFactory;
import com.example.netwokmodule.utils.AppModule_ProvideUploadServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideUserServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideVideoCommentServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideVideoLikeServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideVideoServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideWalletServiceFactory;
import com.example.netwokmodule.utils.AppModule_ProvideWithdrawRepositoryServiceFactory;
import com.example.netwokmodule.viewmodel.AddressViewModel;
import com.example.netwokmodule.viewmodel.AuthViewModel;
import com.example.netwokmodule.viewmodel.AuthViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.BasketViewModel;
import com.example.netwokmodule.viewmodel.ConversationViewModel;
import com.example.netwokmodule.viewmodel.ConversationViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.FollowerShopViewModel;
import com.example.netwokmodule.viewmodel.FollowerShopViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.FollowerUserViewModel;
import com.example.netwokmodule.viewmodel.FollowerUserViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.FreeProcessViewModel;
import com.example.netwokmodule.viewmodel.FreeProcessViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.GiftViewModel;
import com.example.netwokmodule.viewmodel.GiftViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.InternalMessageViewModel;
import com.example.netwokmodule.viewmodel.InternalMessageViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.InternalTicketViewModel;
import com.example.netwokmodule.viewmodel.InternalTicketViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.KrViewModel;
import com.example.netwokmodule.viewmodel.KrViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.OrderViewModel;
import com.example.netwokmodule.viewmodel.OrderViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.PaymentViewModel;
import com.example.netwokmodule.viewmodel.PointViewModel;
import com.example.netwokmodule.viewmodel.PointViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ProductInventoryViewModel;
import com.example.netwokmodule.viewmodel.ProductInventoryViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopProductCategoryViewModel;
import com.example.netwokmodule.viewmodel.ShopProductCategoryViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopProductCommentViewModel;
import com.example.netwokmodule.viewmodel.ShopProductCommentViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopProductLikeViewModel;
import com.example.netwokmodule.viewmodel.ShopProductLikeViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopProductViewModel;
import com.example.netwokmodule.viewmodel.ShopProductViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopViewModel;
import com.example.netwokmodule.viewmodel.UserViewModel;
import com.example.netwokmodule.viewmodel.UserViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.VideoCommentViewModel;
import com.example.netwokmodule.viewmodel.VideoCommentViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.VideoLikeViewModel;
import com.example.netwokmodule.viewmodel.VideoLikeViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.VideoViewModel;
import com.example.netwokmodule.viewmodel.VideoViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.WalletViewModel;
import com.example.netwokmodule.viewmodel.WithDrawViewModel;
import com.example.netwokmodule.viewmodel.WithDrawViewModel_HiltModules;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.weltavan.weltavan.Product.server.IOrderService;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import in.obrilor.next.MainActivity;
import in.obrilor.next.di.CoroutineScopeModule_ProvideApplicationScopeFactory;
import in.obrilor.next.manager.AddressManager;
import in.obrilor.next.manager.BasketManager;
import in.obrilor.next.manager.DeepLinkManager;
import in.obrilor.next.manager.UserManager;
import in.obrilor.next.player.ReelPlayer;
import in.obrilor.next.player.ReelPlayerCache;
import in.obrilor.next.upload.service.UploadForegroundService;
import in.obrilor.next.viewmodel.ExploreViewModel;
import in.obrilor.next.viewmodel.ExploreViewModel_HiltModules;
import in.obrilor.next.viewmodel.HomeViewModel;
import in.obrilor.next.viewmodel.HomeViewModel_HiltModules;
import in.obrilor.next.viewmodel.LoginViewModel;
import in.obrilor.next.viewmodel.LoginViewModel_HiltModules;
import in.obrilor.next.viewmodel.MainViewModel;
import in.obrilor.next.viewmodel.MainViewModel_HiltModules;
import in.obrilor.next.viewmodel.MessageThreadViewModel;
import in.obrilor.next.viewmodel.MessageThreadViewModel_HiltModules;
import in.obrilor.next.viewmodel.NotificationViewModel;
import in.obrilor.next.viewmodel.NotificationViewModel_HiltModules;
import in.obrilor.next.viewmodel.SingleProductViewModel;
import in.obrilor.next.viewmodel.SingleProductViewModel_HiltModules;
import in.obrilor.next.viewmodel.basket.BasketViewModel_HiltModules;
import in.obrilor.next.viewmodel.basket.CreateOrderViewModel;
import in.obrilor.next.viewmodel.basket.CreateOrderViewModel_HiltModules;
import in.obrilor.next.viewmodel.basket.PaymentViewModel_HiltModules;
import in.obrilor.next.viewmodel.chat.ChatViewModel;
import in.obrilor.next.viewmodel.chat.ChatViewModel_HiltModules;
import in.obrilor.next.viewmodel.freeprocess.MissionLogViewModel;
import in.obrilor.next.viewmodel.freeprocess.MissionLogViewModel_HiltModules;
import in.obrilor.next.viewmodel.freeprocess.MissionViewModel;
import in.obrilor.next.viewmodel.freeprocess.MissionViewModel_HiltModules;
import in.obrilor.next.viewmodel.freeprocess.SelectProductViewModel;
import in.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel;
import in.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel_HiltModules;
import in.obrilor.next.viewmodel.home.ReelTabViewModel;
import in.obrilor.next.viewmodel.home.ReelTabViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.EditProfileViewModel;
import in.obrilor.next.viewmodel.profile.EditProfileViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.FollowersListViewModel;
import in.obrilor.next.viewmodel.profile.FollowersListViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.FollowingListViewModel;
import in.obrilor.next.viewmodel.profile.FollowingListViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.OtherProfileViewModel;
import in.obrilor.next.viewmodel.profile.OtherProfileViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.ProfileViewModel;
import in.obrilor.next.viewmodel.profile.ProfileViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.UserProfileViewModel;
import in.obrilor.next.viewmodel.profile.UserProfileViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.address.AddressViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.address.ManageAddressViewModel;
import in.obrilor.next.viewmodel.profile.address.ManageAddressViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.order.OrderDetailViewModel;
import in.obrilor.next.viewmodel.profile.order.OrderDetailViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.order.OrdersViewModel;
import in.obrilor.next.viewmodel.profile.order.OrdersViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.privacy.PrivacyViewModel;
import in.obrilor.next.viewmodel.profile.privacy.PrivacyViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.saved.SavedViewModel;
import in.obrilor.next.viewmodel.profile.saved.SavedViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel;
import in.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.wallet.WalletConvertViewModel;
import in.obrilor.next.viewmodel.profile.wallet.WalletConvertViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel;
import in.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.wallet.WalletViewModel_HiltModules;
import in.obrilor.next.viewmodel.shop.BusinessAccountViewModel;
import in.obrilor.next.viewmodel.shop.BusinessAccountViewModel_HiltModules;
import in.obrilor.next.viewmodel.shop.ShopViewModel_HiltModules;
import in.obrilor.next.viewmodel.upload.SelectProductViewModel_HiltModules;
import in.obrilor.next.viewmodel.upload.UploadViewModel;
import in.obrilor.next.viewmodel.upload.UploadViewModel_HiltModules;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * Outer holder for every component implementation and builder, all as private static nested
 * classes, so the only way in from outside is the static builder() method. The suppressed warnings
 * cover the unchecked (T) casts in the SwitchingProvider get methods and the raw (Provider) casts
 * used when the ViewModel provider map is filled. Nested classes reach one another through
 * constructor arguments rather than outer-instance state, because none of them is an inner,
 * non-static class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerApplication_HiltComponents_SingletonC {
  // Private and empty, so no instance of the holder exists; all use goes through the static
  // builder() method and the nested types.
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  // Hands out a new, empty Builder on each call, so builders are never shared between callers. The
  // caller must still set an ApplicationContextModule on it before build() can succeed.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required input, an ApplicationContextModule, and turns it into the root
  // SingletonCImpl. It is a plain mutable object with no locking, so it is meant to be filled and
  // built from one thread.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() checks this field and
     * refuses to proceed while it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module, so a null is never
     * stored here. Calling the setter a second time replaces the earlier module, and build() uses
     * the last one set. Returns this so calls can be chained, as in
     * builder().applicationContextModule(m).build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
     * the setter was never called. On success every call makes a brand-new SingletonCImpl. Two
     * build() calls on the same Builder therefore give two independent graphs, each with its own
     * DoubleCheck caches and so its own copy of every service and manager.
     */
    public Application_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Creates ActivityRetainedCImpl instances below the given singleton.
  // SingletonCImpl.retainedComponentBuilder() makes a fresh builder on each call, so the parent
  // reference is fixed at construction and only the SavedStateHandleHolder is supplied later.
  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input; it is null until savedStateHandleHolder(...) runs, and build() rejects the
     * builder while it is still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here with NullPointerException, so the later build() check fails only
      // when this setter was skipped entirely.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException if no SavedStateHandleHolder was set. Otherwise it returns a
     * new retained component that shares this builder's SingletonCImpl, so every retained
     * component made from one singleton sees the same cached services and managers.
     */
    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Makes ActivityCImpl instances for one retained component.
  // ActivityRetainedCImpl.activityComponentBuilder() passes both ancestors in, and the caller adds
  // the Activity itself.
  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set through activity(...); it is null until then, and build() fails while it is still null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null Activity immediately with NullPointerException instead of deferring the
      // failure to build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Requires the Activity to have been set, then builds an ActivityCImpl wired to the same
     * singleton and retained parents as this builder. Fragments and views created later under it
     * reach those same ancestors.
     */
    @Override
    public Application_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Assembles one ViewModelCImpl per ViewModel creation. ActivityCImpl hands a new instance of
  // this builder to the internal factory factory and also returns one from
  // getViewModelComponentBuilder(). Its parents are the singleton and retained components, not the
  // activity, so ViewModel components hold no reference to an activity component.
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This handle and the lifecycle below are both mandatory; build() checks each one and throws
     * if either is missing.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Stores the handle after a null check, so a null handle throws NullPointerException here
      // rather than at build time.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null check as the handle setter: a null lifecycle throws NullPointerException
      // immediately, and a second call replaces the first value.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks the SavedStateHandle first and the ViewModelLifecycle second, so when both are
     * missing the exception names SavedStateHandle. The result is a fresh ViewModelCImpl whose
     * initialize() has created all 62 ViewModel providers before the object is returned.
     */
    @Override
    public Application_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Creates FragmentCImpl instances for one activity component.
  // ActivityCImpl.fragmentComponentBuilder() returns a new builder per call carrying all three
  // ancestors.
  private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are rejected immediately with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Fails with IllegalStateException when fragment(...) was never called. Otherwise it links the
     * new fragment component to the same singleton, retained and activity components held here.
     */
    @Override
    public Application_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds components for views attached to a fragment.
  // FragmentCImpl.viewWithFragmentComponentBuilder() supplies the four ancestors, and only the
  // View is set afterwards.
  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Requires the View, then returns a ViewWithFragmentCImpl that holds the same four ancestors
     * as this builder.
     */
    @Override
    public Application_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds components for views attached directly to an activity rather than to a fragment, which
  // is why it carries no FragmentCImpl.
  private static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Requires the View and returns a ViewCImpl linked to the singleton, retained and activity
     * components.
     */
    @Override
    public Application_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Creates the ViewModels requested through Hilt for one ViewModel creation. initialize() pairs
  // each ViewModel class with a SwitchingProvider id, and getHiltViewModelMap() publishes those
  // providers by class name. Each provider's get() constructs its ViewModel from repositories
  // built by the private factory methods here, plus shared objects read from singletonCImpl.
  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Alias for this, passed into each SwitchingProvider so the nested static class can call the
     * private repository factory methods of this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each Provider field below holds one SwitchingProvider, and none is wrapped in DoubleCheck,
     * so each get() constructs a new ViewModel. The fields are assigned in initialize() and read
     * by getHiltViewModelMap(), so they hold values only after the constructor has run
     * initialize().
     */
    private Provider<AddressViewModel> addressViewModelProvider;

    /**
     * The 2 suffix separates two ViewModel classes that share the simple name AddressViewModel but
     * live in different packages. The same pattern applies to the BasketViewModel,
     * PaymentViewModel, SelectProductViewModel, ShopViewModel and WalletViewModel pairs.
     */
    private Provider<in.obrilor.next.viewmodel.profile.address.AddressViewModel> addressViewModelProvider2;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BasketViewModel> basketViewModelProvider;

    private Provider<in.obrilor.next.viewmodel.basket.BasketViewModel> basketViewModelProvider2;

    private Provider<BusinessAccountViewModel> businessAccountViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ConversationViewModel> conversationViewModelProvider;

    private Provider<CreateOrderViewModel> createOrderViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<FollowerShopViewModel> followerShopViewModelProvider;

    private Provider<FollowerUserViewModel> followerUserViewModelProvider;

    private Provider<FollowersListViewModel> followersListViewModelProvider;

    private Provider<FollowingListViewModel> followingListViewModelProvider;

    private Provider<FreeProcessViewModel> freeProcessViewModelProvider;

    private Provider<GiftViewModel> giftViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InternalMessageViewModel> internalMessageViewModelProvider;

    private Provider<InternalTicketViewModel> internalTicketViewModelProvider;

    private Provider<KrViewModel> krViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ManageAddressViewModel> manageAddressViewModelProvider;

    private Provider<MessageThreadViewModel> messageThreadViewModelProvider;

    private Provider<MissionLogViewModel> missionLogViewModelProvider;

    private Provider<MissionViewModel> missionViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private Provider<OrdersViewModel> ordersViewModelProvider;

    private Provider<OtherProfileViewModel> otherProfileViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<in.obrilor.next.viewmodel.basket.PaymentViewModel> paymentViewModelProvider2;

    private Provider<PointViewModel> pointViewModelProvider;

    private Provider<PrivacyViewModel> privacyViewModelProvider;

    private Provider<ProductInventoryViewModel> productInventoryViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReelTabViewModel> reelTabViewModelProvider;

    private Provider<SavedViewModel> savedViewModelProvider;

    private Provider<SelectProductViewModel> selectProductViewModelProvider;

    private Provider<in.obrilor.next.viewmodel.upload.SelectProductViewModel> selectProductViewModelProvider2;

    private Provider<SelectVideoViewModel> selectVideoViewModelProvider;

    private Provider<ShopProductCategoryViewModel> shopProductCategoryViewModelProvider;

    private Provider<ShopProductCommentViewModel> shopProductCommentViewModelProvider;

    private Provider<ShopProductLikeViewModel> shopProductLikeViewModelProvider;

    private Provider<ShopProductViewModel> shopProductViewModelProvider;

    private Provider<ShopViewModel> shopViewModelProvider;

    private Provider<in.obrilor.next.viewmodel.shop.ShopViewModel> shopViewModelProvider2;

    private Provider<SingleProductViewModel> singleProductViewModelProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private Provider<VideoCommentViewModel> videoCommentViewModelProvider;

    private Provider<VideoLikeViewModel> videoLikeViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<WalletAddViewModel> walletAddViewModelProvider;

    private Provider<WalletConvertViewModel> walletConvertViewModelProvider;

    private Provider<WalletGiftViewModel> walletGiftViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<in.obrilor.next.viewmodel.profile.wallet.WalletViewModel> walletViewModelProvider2;

    private Provider<WithDrawViewModel> withDrawViewModelProvider;

    /**
     * Stores the two parents before calling initialize(), because the SwitchingProviders created
     * there capture singletonCImpl and activityRetainedCImpl from these fields. With the order
     * reversed, they would capture nulls and fail on their first get().
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new AddressRepository on every call and shares only the cached address service from
     * the singleton component. The error handler comes from a static factory call, and the context
     * is the one returned by singletonCImpl.context(). Two ViewModels created one after another
     * therefore hold separate AddressRepository objects over the same service.
     */
    private AddressRepository addressRepository() {
      return new AddressRepository(singletonCImpl.provideAddressServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    /**
     * Same pattern as addressRepository(): a fresh AuthRepository per call over the single cached
     * auth service, with the error handler and the wrapped context as the second and third
     * arguments.
     */
    private AuthRepository authRepository() {
      return new AuthRepository(singletonCImpl.provideAuthServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private BasketRepository basketRepository() {
      return new BasketRepository(singletonCImpl.provideBasketServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    /**
     * Returns a new ShopProductRepository each time. Callers that invoke it twice in one
     * constructor, as the ExploreViewModel and SingleProductViewModel branches do, receive two
     * distinct objects backed by one shared service.
     */
    private ShopProductRepository shopProductRepository() {
      return new ShopProductRepository(singletonCImpl.provideShopProductServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private ShopRepository shopRepository() {
      return new ShopRepository(singletonCImpl.provideShopServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    /**
     * Unlike the three-argument repositories above, this one takes only its service, with no error
     * handler or context. The same single-argument form is used for the user, conversation,
     * notification and several other repositories below.
     */
    private CategoryRepository categoryRepository() {
      return new CategoryRepository(singletonCImpl.provideCategoryProductServiceProvider.get());
    }

    /**
     * A fresh UserRepository per call over the shared user service. Many ViewModel branches
     * request it, and each receives its own object.
     */
    private UserRepository userRepository() {
      return new UserRepository(singletonCImpl.provideUserServiceProvider.get());
    }

    private ConversationRepository conversationRepository() {
      return new ConversationRepository(singletonCImpl.provideConversationServiceProvider.get());
    }

    private NotificationRepository notificationRepository() {
      return new NotificationRepository(singletonCImpl.provideNotificationServiceProvider.get());
    }

    /**
     * The argument order differs from the other three-argument repositories: the context comes
     * second and the error handler third. This matches this constructor, not the service, handler,
     * context order used elsewhere in this class.
     */
    private OrderRepository orderRepository() {
      return new OrderRepository(singletonCImpl.provideOrderServiceProvider.get(), singletonCImpl.context(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler());
    }

    /**
     * VideoRepository follows the service, handler, context order. The reel tab, profile,
     * other-profile, saved, upload, explore and select-video branches each get a separate
     * instance.
     */
    private VideoRepository videoRepository() {
      return new VideoRepository(singletonCImpl.provideVideoServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private VideoLikeRepository videoLikeRepository() {
      return new VideoLikeRepository(singletonCImpl.provideVideoLikeServiceProvider.get());
    }

    private FollowerShopRepository followerShopRepository() {
      return new FollowerShopRepository(singletonCImpl.provideFollowShopServiceProvider.get());
    }

    private FollowerUserRepository followerUserRepository() {
      return new FollowerUserRepository(singletonCImpl.provideFollowUserServiceProvider.get());
    }

    private FreeProcessRepository freeProcessRepository() {
      return new FreeProcessRepository(singletonCImpl.provideFreeProcessServiceProvider.get());
    }

    private GiftRepository giftRepository() {
      return new GiftRepository(singletonCImpl.provideGiftServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private PointRepository pointRepository() {
      return new PointRepository(singletonCImpl.providePointServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private InternalMessageRepository internalMessageRepository() {
      return new InternalMessageRepository(singletonCImpl.provideInternalMassageServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private InternalTicketRepository internalTicketRepository() {
      return new InternalTicketRepository(singletonCImpl.provideInternalTicketServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private KRRepository kRRepository() {
      return new KRRepository(singletonCImpl.provideKRServiceProvider.get());
    }

    /**
     * Three-argument form; only the MessageThreadViewModel branch requests it.
     */
    private UploadRepository uploadRepository() {
      return new UploadRepository(singletonCImpl.provideUploadServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    /**
     * Single-argument form; both the MissionLogViewModel and MissionViewModel branches request it,
     * each getting its own instance.
     */
    private MissionRepository missionRepository() {
      return new MissionRepository(singletonCImpl.provideMissionServiceProvider.get());
    }

    /**
     * Requested by the OtherProfile, ReelTab and SingleProduct branches, each call producing a
     * distinct repository over the shared report service.
     */
    private ReportRepository reportRepository() {
      return new ReportRepository(singletonCImpl.provideReportServiceProvider.get());
    }

    private BlockUserRepository blockUserRepository() {
      return new BlockUserRepository(singletonCImpl.provideBlockUserServiceProvider.get());
    }

    /**
     * Reads the service from paymentServiceProvider, the one singleton field whose name has no
     * provide prefix, matching its module method paymentService().
     */
    private PaymentRepository paymentRepository() {
      return new PaymentRepository(singletonCImpl.paymentServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private WalletRepository walletRepository() {
      return new WalletRepository(singletonCImpl.provideWalletServiceProvider.get());
    }

    private ProductInventoryRepository productInventoryRepository() {
      return new ProductInventoryRepository(singletonCImpl.provideProductInventoryServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), singletonCImpl.context());
    }

    private VideoCommentRepository videoCommentRepository() {
      return new VideoCommentRepository(singletonCImpl.provideVideoCommentServiceProvider.get());
    }

    /**
     * Built over the service held in provideCommentServiceProvider; only the ReelTabViewModel
     * branch requests it.
     */
    private CommentLikeRepository commentLikeRepository() {
      return new CommentLikeRepository(singletonCImpl.provideCommentServiceProvider.get());
    }

    /**
     * Creates a new ReelPlayer per call but hands it the singleton ReelPlayerCache, so each
     * ReelTabViewModel gets its own player object over one shared cache. The context here is the
     * raw application context from ApplicationContextModule, not the AppModule-wrapped value that
     * context() returns.
     */
    private ReelPlayer reelPlayer() {
      return new ReelPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.reelPlayerCacheProvider.get());
    }

    private ShopProductCategoryRepository shopProductCategoryRepository() {
      return new ShopProductCategoryRepository(singletonCImpl.provideShopProductCategoryRepositoryServiceProvider.get());
    }

    private ShopProductCommentRepository shopProductCommentRepository() {
      return new ShopProductCommentRepository(singletonCImpl.provideShopProductCommentServiceProvider.get());
    }

    private ShopProductLikeRepository shopProductLikeRepository() {
      return new ShopProductLikeRepository(singletonCImpl.provideShopProductLikeServiceProvider.get());
    }

    private WithDrawRepository withDrawRepository() {
      return new WithDrawRepository(singletonCImpl.provideWithdrawRepositoryServiceProvider.get());
    }

    /**
     * Runs once from the constructor and only creates providers; nothing is constructed until a
     * provider's get() is called. The id given to each SwitchingProvider is the case number its
     * get() switches on, so inserting or reordering a line means renumbering the matching case. A
     * mismatch would make a provider return the wrong ViewModel type, and the unchecked cast would
     * let that through until the caller used the object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids run from 0 to 61 in the same order as the fields, sorted by simple class name. That
      // gives 62 providers, the size passed to builderWithExpectedSize in getHiltViewModelMap().
      this.addressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addressViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.basketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.basketViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.businessAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.conversationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.createOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.exploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.followerShopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.followerUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.followersListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.followingListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.freeProcessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.giftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.internalMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.internalTicketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.krViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.manageAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.messageThreadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.missionLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.missionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.ordersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.otherProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.paymentViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.pointViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.privacyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.productInventoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.reelTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.savedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.selectProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.selectProductViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.selectVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.shopProductCategoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.shopProductCommentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.shopProductLikeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.shopProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.shopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.shopViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.singleProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.uploadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.userViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.videoCommentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.videoLikeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.videoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.walletAddViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.walletConvertViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.walletGiftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.walletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.walletViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.withDrawViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
    }

    /**
     * Returns every ViewModel provider keyed by its fully qualified class name, and builds a new
     * map on every call. The raw (Provider) casts widen each typed provider to the map's
     * javax.inject.Provider<ViewModel> value type, which generics alone do not allow.
     * ImmutableMap.Builder throws IllegalArgumentException at build() if two entries share a key,
     * so the two AddressViewModel classes rely on distinct package-qualified strings.
     * LazyClassKeyMap.of then lets lookups by Class succeed while the map itself holds only
     * strings.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(62).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_AddressViewModel, ((Provider) addressViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_address_AddressViewModel, ((Provider) addressViewModelProvider2)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_AuthViewModel, ((Provider) authViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_BasketViewModel, ((Provider) basketViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_basket_BasketViewModel, ((Provider) basketViewModelProvider2)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_shop_BusinessAccountViewModel, ((Provider) businessAccountViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_chat_ChatViewModel, ((Provider) chatViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ConversationViewModel, ((Provider) conversationViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_basket_CreateOrderViewModel, ((Provider) createOrderViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_EditProfileViewModel, ((Provider) editProfileViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_ExploreViewModel, ((Provider) exploreViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_FollowerShopViewModel, ((Provider) followerShopViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_FollowerUserViewModel, ((Provider) followerUserViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_FollowersListViewModel, ((Provider) followersListViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_FollowingListViewModel, ((Provider) followingListViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_FreeProcessViewModel, ((Provider) freeProcessViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_GiftViewModel, ((Provider) giftViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_InternalMessageViewModel, ((Provider) internalMessageViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_InternalTicketViewModel, ((Provider) internalTicketViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_KrViewModel, ((Provider) krViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_address_ManageAddressViewModel, ((Provider) manageAddressViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_MessageThreadViewModel, ((Provider) messageThreadViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_freeprocess_MissionLogViewModel, ((Provider) missionLogViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_freeprocess_MissionViewModel, ((Provider) missionViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_NotificationViewModel, ((Provider) notificationViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_order_OrderDetailViewModel, ((Provider) orderDetailViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_OrderViewModel, ((Provider) orderViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_order_OrdersViewModel, ((Provider) ordersViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_OtherProfileViewModel, ((Provider) otherProfileViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_PaymentViewModel, ((Provider) paymentViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_basket_PaymentViewModel, ((Provider) paymentViewModelProvider2)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_PointViewModel, ((Provider) pointViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_privacy_PrivacyViewModel, ((Provider) privacyViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ProductInventoryViewModel, ((Provider) productInventoryViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_ProfileViewModel, ((Provider) profileViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_home_ReelTabViewModel, ((Provider) reelTabViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_saved_SavedViewModel, ((Provider) savedViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_freeprocess_SelectProductViewModel, ((Provider) selectProductViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_upload_SelectProductViewModel, ((Provider) selectProductViewModelProvider2)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_freeprocess_SelectVideoViewModel, ((Provider) selectVideoViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopProductCategoryViewModel, ((Provider) shopProductCategoryViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopProductCommentViewModel, ((Provider) shopProductCommentViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopProductLikeViewModel, ((Provider) shopProductLikeViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopProductViewModel, ((Provider) shopProductViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopViewModel, ((Provider) shopViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_shop_ShopViewModel, ((Provider) shopViewModelProvider2)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_SingleProductViewModel, ((Provider) singleProductViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_upload_UploadViewModel, ((Provider) uploadViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_UserProfileViewModel, ((Provider) userProfileViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_UserViewModel, ((Provider) userViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_VideoCommentViewModel, ((Provider) videoCommentViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_VideoLikeViewModel, ((Provider) videoLikeViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_VideoViewModel, ((Provider) videoViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_wallet_WalletAddViewModel, ((Provider) walletAddViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_wallet_WalletConvertViewModel, ((Provider) walletConvertViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_wallet_WalletGiftViewModel, ((Provider) walletGiftViewModelProvider)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_WalletViewModel, ((Provider) walletViewModelProvider)).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_wallet_WalletViewModel, ((Provider) walletViewModelProvider2)).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_WithDrawViewModel, ((Provider) withDrawViewModelProvider)).build());
    }

    /**
     * An empty map: no ViewModel in this component is registered for assisted creation, so all of
     * them come from getHiltViewModelMap().
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One Provider class covers all 62 ViewModels. The id chosen at construction selects which
     * constructor get() runs, so no separate provider type is needed per ViewModel. It holds the
     * three component references so each branch can reach repository factories on viewModelCImpl
     * and shared objects on singletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and never changed. Valid values are 0 to 61; any other value reaches
       * the default branch of get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new ViewModel on every call, and nothing is cached here. Arguments are evaluated
       * left to right: in case 5, for example, the shop, category and user repositories are built
       * before UserManager is fetched. The first request to a manager's singleton provider may
       * itself create that manager and its repository.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.example.netwokmodule.viewmodel.AddressViewModel 
          // Case 0 and case 1 both call addressRepository(), but each call produces its own
          // repository, so the two AddressViewModel classes never share one.
          return (T) new AddressViewModel(viewModelCImpl.addressRepository());

          case 1: // in.obrilor.next.viewmodel.profile.address.AddressViewModel 
          // The profile AddressViewModel also receives the singleton AddressManager, which wraps a
          // separate AddressRepository built by SingletonCImpl. It gets the raw application
          // context rather than the wrapped one used by repositories.
          return (T) new in.obrilor.next.viewmodel.profile.address.AddressViewModel(viewModelCImpl.addressRepository(), singletonCImpl.addressManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.example.netwokmodule.viewmodel.AuthViewModel 
          return (T) new AuthViewModel(viewModelCImpl.authRepository());

          case 3: // com.example.netwokmodule.viewmodel.BasketViewModel 
          return (T) new BasketViewModel(viewModelCImpl.basketRepository());

          case 4: // in.obrilor.next.viewmodel.basket.BasketViewModel 
          // The app's BasketViewModel receives a fresh BasketRepository and ShopProductRepository
          // plus the BasketManager. Because BasketManager is cached in the singleton component,
          // every ViewModel that takes it holds the same manager instance.
          return (T) new in.obrilor.next.viewmodel.basket.BasketViewModel(viewModelCImpl.basketRepository(), viewModelCImpl.shopProductRepository(), singletonCImpl.basketManagerProvider.get());

          case 5: // in.obrilor.next.viewmodel.shop.BusinessAccountViewModel 
          return (T) new BusinessAccountViewModel(viewModelCImpl.shopRepository(), viewModelCImpl.categoryRepository(), viewModelCImpl.userRepository(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // in.obrilor.next.viewmodel.chat.ChatViewModel 
          return (T) new ChatViewModel(viewModelCImpl.conversationRepository(), viewModelCImpl.notificationRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.example.netwokmodule.viewmodel.ConversationViewModel 
          return (T) new ConversationViewModel(viewModelCImpl.conversationRepository());

          case 8: // in.obrilor.next.viewmodel.basket.CreateOrderViewModel 
          return (T) new CreateOrderViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.orderRepository(), singletonCImpl.basketManagerProvider.get(), singletonCImpl.addressManagerProvider.get());

          case 9: // in.obrilor.next.viewmodel.profile.EditProfileViewModel 
          return (T) new EditProfileViewModel(singletonCImpl.userManagerProvider.get(), viewModelCImpl.userRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // in.obrilor.next.viewmodel.ExploreViewModel 
          // ExploreViewModel takes ten arguments. shopProductRepository() fills the first and
          // seventh positions, so the constructor receives two different ShopProductRepository
          // objects over the one shared service. BasketManager and UserManager are the singleton
          // instances.
          return (T) new ExploreViewModel(viewModelCImpl.shopProductRepository(), viewModelCImpl.basketRepository(), viewModelCImpl.userRepository(), viewModelCImpl.videoRepository(), viewModelCImpl.videoLikeRepository(), viewModelCImpl.shopRepository(), viewModelCImpl.shopProductRepository(), singletonCImpl.basketManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userManagerProvider.get());

          case 11: // com.example.netwokmodule.viewmodel.FollowerShopViewModel 
          return (T) new FollowerShopViewModel(viewModelCImpl.followerShopRepository());

          case 12: // com.example.netwokmodule.viewmodel.FollowerUserViewModel 
          return (T) new FollowerUserViewModel(viewModelCImpl.followerUserRepository());

          case 13: // in.obrilor.next.viewmodel.profile.FollowersListViewModel 
          return (T) new FollowersListViewModel(viewModelCImpl.followerUserRepository(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // in.obrilor.next.viewmodel.profile.FollowingListViewModel 
          return (T) new FollowingListViewModel(viewModelCImpl.followerUserRepository(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.example.netwokmodule.viewmodel.FreeProcessViewModel 
          return (T) new FreeProcessViewModel(viewModelCImpl.freeProcessRepository());

          case 16: // com.example.netwokmodule.viewmodel.GiftViewModel 
          return (T) new GiftViewModel(viewModelCImpl.giftRepository());

          case 17: // in.obrilor.next.viewmodel.HomeViewModel 
          // HomeViewModel and MainViewModel are the two branches that take all four singleton
          // managers: UserManager, AddressManager, BasketManager and DeepLinkManager. Each is read
          // through a DoubleCheck provider, so it is created on first use and reused afterwards.
          return (T) new HomeViewModel(viewModelCImpl.freeProcessRepository(), singletonCImpl.userManagerProvider.get(), singletonCImpl.addressManagerProvider.get(), singletonCImpl.basketManagerProvider.get(), singletonCImpl.deepLinkManagerProvider.get(), viewModelCImpl.pointRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.example.netwokmodule.viewmodel.InternalMessageViewModel 
          return (T) new InternalMessageViewModel(viewModelCImpl.internalMessageRepository());

          case 19: // com.example.netwokmodule.viewmodel.InternalTicketViewModel 
          return (T) new InternalTicketViewModel(viewModelCImpl.internalTicketRepository());

          case 20: // com.example.netwokmodule.viewmodel.KrViewModel 
          return (T) new KrViewModel(viewModelCImpl.kRRepository());

          case 21: // in.obrilor.next.viewmodel.LoginViewModel 
          // LoginViewModel pairs a new AuthRepository with the shared UserManager. If this is the
          // first request for UserManager anywhere, that request also builds the UserRepository
          // inside SingletonCImpl.
          return (T) new LoginViewModel(viewModelCImpl.authRepository(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // in.obrilor.next.viewmodel.MainViewModel 
          return (T) new MainViewModel(singletonCImpl.userManagerProvider.get(), singletonCImpl.addressManagerProvider.get(), singletonCImpl.basketManagerProvider.get(), singletonCImpl.deepLinkManagerProvider.get(), viewModelCImpl.authRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // in.obrilor.next.viewmodel.profile.address.ManageAddressViewModel 
          return (T) new ManageAddressViewModel(viewModelCImpl.addressRepository(), singletonCImpl.addressManagerProvider.get());

          case 24: // in.obrilor.next.viewmodel.MessageThreadViewModel 
          // MessageThreadViewModel is the only consumer of SocketMessageRepository, which, unlike
          // the other repositories, is a singleton binding. Every message thread ViewModel
          // therefore shares one instance.
          return (T) new MessageThreadViewModel(viewModelCImpl.conversationRepository(), singletonCImpl.provideSocketMessageRepositoryProvider.get(), viewModelCImpl.uploadRepository(), viewModelCImpl.userRepository(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // in.obrilor.next.viewmodel.freeprocess.MissionLogViewModel 
          return (T) new MissionLogViewModel(viewModelCImpl.missionRepository(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // in.obrilor.next.viewmodel.freeprocess.MissionViewModel 
          return (T) new MissionViewModel(viewModelCImpl.missionRepository(), viewModelCImpl.pointRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // in.obrilor.next.viewmodel.NotificationViewModel 
          return (T) new NotificationViewModel(viewModelCImpl.notificationRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 28: // in.obrilor.next.viewmodel.profile.order.OrderDetailViewModel 
          // OrderDetailViewModel, OrderViewModel and OrdersViewModel, cases 28 to 30, each get
          // their own OrderRepository; none shares a repository with another.
          return (T) new OrderDetailViewModel(viewModelCImpl.orderRepository());

          case 29: // com.example.netwokmodule.viewmodel.OrderViewModel 
          return (T) new OrderViewModel(viewModelCImpl.orderRepository());

          case 30: // in.obrilor.next.viewmodel.profile.order.OrdersViewModel 
          return (T) new OrdersViewModel(viewModelCImpl.orderRepository());

          case 31: // in.obrilor.next.viewmodel.profile.OtherProfileViewModel 
          return (T) new OtherProfileViewModel(viewModelCImpl.userRepository(), viewModelCImpl.videoRepository(), viewModelCImpl.shopRepository(), viewModelCImpl.reportRepository(), viewModelCImpl.shopProductRepository(), viewModelCImpl.followerUserRepository(), viewModelCImpl.blockUserRepository(), singletonCImpl.userManagerProvider.get(), singletonCImpl.basketManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // com.example.netwokmodule.viewmodel.PaymentViewModel 
          return (T) new PaymentViewModel(viewModelCImpl.paymentRepository());

          case 33: // in.obrilor.next.viewmodel.basket.PaymentViewModel 
          // The basket PaymentViewModel mixes new basket, wallet, payment and order repositories
          // with the shared BasketManager, UserManager and raw application context. The arguments
          // interleave these kinds, so their order has to follow that constructor's parameter list
          // exactly.
          return (T) new in.obrilor.next.viewmodel.basket.PaymentViewModel(viewModelCImpl.basketRepository(), singletonCImpl.basketManagerProvider.get(), viewModelCImpl.walletRepository(), viewModelCImpl.paymentRepository(), viewModelCImpl.orderRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userManagerProvider.get());

          case 34: // com.example.netwokmodule.viewmodel.PointViewModel 
          return (T) new PointViewModel(viewModelCImpl.pointRepository());

          case 35: // in.obrilor.next.viewmodel.profile.privacy.PrivacyViewModel 
          return (T) new PrivacyViewModel(viewModelCImpl.blockUserRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // com.example.netwokmodule.viewmodel.ProductInventoryViewModel 
          return (T) new ProductInventoryViewModel(viewModelCImpl.productInventoryRepository());

          case 37: // in.obrilor.next.viewmodel.profile.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.videoRepository(), viewModelCImpl.followerUserRepository(), viewModelCImpl.userRepository(), viewModelCImpl.shopRepository(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.basketManagerProvider.get());

          case 38: // in.obrilor.next.viewmodel.home.ReelTabViewModel 
          // ReelTabViewModel takes thirteen arguments: nine repositories, UserManager,
          // DeepLinkManager, the raw context, and a new ReelPlayer from reelPlayer() that carries
          // the shared ReelPlayerCache.
          return (T) new ReelTabViewModel(viewModelCImpl.videoRepository(), viewModelCImpl.videoLikeRepository(), viewModelCImpl.followerUserRepository(), viewModelCImpl.videoCommentRepository(), viewModelCImpl.commentLikeRepository(), viewModelCImpl.shopProductRepository(), viewModelCImpl.reportRepository(), viewModelCImpl.conversationRepository(), viewModelCImpl.userRepository(), singletonCImpl.userManagerProvider.get(), singletonCImpl.deepLinkManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.reelPlayer());

          case 39: // in.obrilor.next.viewmodel.profile.saved.SavedViewModel 
          return (T) new SavedViewModel(viewModelCImpl.videoRepository());

          case 40: // in.obrilor.next.viewmodel.freeprocess.SelectProductViewModel 
          // This freeprocess SelectProductViewModel gets basket access and the BasketManager. The
          // upload variant in case 41 gets a FreeProcessRepository instead, and each is keyed
          // separately by its package-qualified name.
          return (T) new SelectProductViewModel(viewModelCImpl.shopProductRepository(), viewModelCImpl.basketRepository(), singletonCImpl.basketManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // in.obrilor.next.viewmodel.upload.SelectProductViewModel 
          return (T) new in.obrilor.next.viewmodel.upload.SelectProductViewModel(viewModelCImpl.shopProductRepository(), viewModelCImpl.freeProcessRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // in.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel 
          return (T) new SelectVideoViewModel(viewModelCImpl.videoRepository(), viewModelCImpl.followerUserRepository(), viewModelCImpl.conversationRepository(), viewModelCImpl.userRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userManagerProvider.get());

          case 43: // com.example.netwokmodule.viewmodel.ShopProductCategoryViewModel 
          return (T) new ShopProductCategoryViewModel(viewModelCImpl.shopProductCategoryRepository());

          case 44: // com.example.netwokmodule.viewmodel.ShopProductCommentViewModel 
          return (T) new ShopProductCommentViewModel(viewModelCImpl.shopProductCommentRepository());

          case 45: // com.example.netwokmodule.viewmodel.ShopProductLikeViewModel 
          return (T) new ShopProductLikeViewModel(viewModelCImpl.shopProductLikeRepository());

          case 46: // com.example.netwokmodule.viewmodel.ShopProductViewModel 
          return (T) new ShopProductViewModel(viewModelCImpl.shopProductRepository());

          case 47: // com.example.netwokmodule.viewmodel.ShopViewModel 
          return (T) new ShopViewModel(viewModelCImpl.shopRepository());

          case 48: // in.obrilor.next.viewmodel.shop.ShopViewModel 
          return (T) new in.obrilor.next.viewmodel.shop.ShopViewModel(viewModelCImpl.basketRepository(), viewModelCImpl.shopProductRepository(), viewModelCImpl.shopProductCategoryRepository(), viewModelCImpl.followerUserRepository(), viewModelCImpl.userRepository(), viewModelCImpl.shopRepository(), viewModelCImpl.followerShopRepository(), singletonCImpl.basketManagerProvider.get(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 49: // in.obrilor.next.viewmodel.SingleProductViewModel 
          // SingleProductViewModel takes fourteen arguments, the most of any branch.
          // shopProductRepository() fills the first and sixth, giving two separate instances.
          return (T) new SingleProductViewModel(viewModelCImpl.shopProductRepository(), viewModelCImpl.shopProductCategoryRepository(), viewModelCImpl.shopProductLikeRepository(), viewModelCImpl.shopRepository(), viewModelCImpl.reportRepository(), viewModelCImpl.shopProductRepository(), viewModelCImpl.shopProductCommentRepository(), viewModelCImpl.followerUserRepository(), viewModelCImpl.userRepository(), viewModelCImpl.basketRepository(), viewModelCImpl.conversationRepository(), singletonCImpl.basketManagerProvider.get(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 50: // in.obrilor.next.viewmodel.upload.UploadViewModel 
          // UploadViewModel is the only branch that reads provideApplicationScopeProvider. As a
          // DoubleCheck binding it is one CoroutineScope object, held by the singleton component
          // and shared by every UploadViewModel.
          return (T) new UploadViewModel(viewModelCImpl.shopProductRepository(), viewModelCImpl.videoRepository(), singletonCImpl.provideApplicationScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 51: // in.obrilor.next.viewmodel.profile.UserProfileViewModel 
          return (T) new UserProfileViewModel(singletonCImpl.userManagerProvider.get(), singletonCImpl.addressManagerProvider.get(), singletonCImpl.basketManagerProvider.get(), viewModelCImpl.shopRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52: // com.example.netwokmodule.viewmodel.UserViewModel 
          return (T) new UserViewModel(viewModelCImpl.userRepository());

          case 53: // com.example.netwokmodule.viewmodel.VideoCommentViewModel 
          return (T) new VideoCommentViewModel(viewModelCImpl.videoCommentRepository());

          case 54: // com.example.netwokmodule.viewmodel.VideoLikeViewModel 
          return (T) new VideoLikeViewModel(viewModelCImpl.videoLikeRepository());

          case 55: // com.example.netwokmodule.viewmodel.VideoViewModel 
          return (T) new VideoViewModel(viewModelCImpl.videoRepository());

          case 56: // in.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel 
          return (T) new WalletAddViewModel(viewModelCImpl.walletRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 57: // in.obrilor.next.viewmodel.profile.wallet.WalletConvertViewModel 
          // WalletConvertViewModel is the only ViewModel built with no constructor arguments, so
          // it takes nothing from either component.
          return (T) new WalletConvertViewModel();

          case 58: // in.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel 
          return (T) new WalletGiftViewModel(viewModelCImpl.walletRepository(), viewModelCImpl.followerUserRepository(), viewModelCImpl.userRepository(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 59: // com.example.netwokmodule.viewmodel.WalletViewModel 
          return (T) new WalletViewModel(viewModelCImpl.walletRepository());

          case 60: // in.obrilor.next.viewmodel.profile.wallet.WalletViewModel 
          return (T) new in.obrilor.next.viewmodel.profile.wallet.WalletViewModel(viewModelCImpl.walletRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 61: // com.example.netwokmodule.viewmodel.WithDrawViewModel 
          return (T) new WithDrawViewModel(viewModelCImpl.withDrawRepository());

          // Any id outside 0 to 61 throws AssertionError carrying that id. With the ids fixed in
          // initialize(), this branch runs only for a provider created with a number that has no
          // case.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Holds the class-name strings that getHiltViewModelMap() uses as keys. Using strings means
     * the map can be built without each ViewModel's Class object, and LazyClassKeyMap turns a
     * Class lookup into a lookup by name. Each string must equal the class's fully qualified name
     * exactly, or lookups for that class miss.
     */
    private static final class LazyClassKeyProvider {
      /**
       * Each value is a ViewModel's fully qualified name, and the field name is that same name
       * with dots replaced by underscores. The provider map refers to these fields rather than
       * repeating literal strings.
       */
      static String com_example_netwokmodule_viewmodel_AddressViewModel = "com.example.netwokmodule.viewmodel.AddressViewModel";

      static String com_example_netwokmodule_viewmodel_AuthViewModel = "com.example.netwokmodule.viewmodel.AuthViewModel";

      static String com_example_netwokmodule_viewmodel_BasketViewModel = "com.example.netwokmodule.viewmodel.BasketViewModel";

      static String com_example_netwokmodule_viewmodel_ConversationViewModel = "com.example.netwokmodule.viewmodel.ConversationViewModel";

      static String com_example_netwokmodule_viewmodel_FollowerShopViewModel = "com.example.netwokmodule.viewmodel.FollowerShopViewModel";

      static String com_example_netwokmodule_viewmodel_FollowerUserViewModel = "com.example.netwokmodule.viewmodel.FollowerUserViewModel";

      static String com_example_netwokmodule_viewmodel_FreeProcessViewModel = "com.example.netwokmodule.viewmodel.FreeProcessViewModel";

      static String com_example_netwokmodule_viewmodel_GiftViewModel = "com.example.netwokmodule.viewmodel.GiftViewModel";

      static String com_example_netwokmodule_viewmodel_InternalMessageViewModel = "com.example.netwokmodule.viewmodel.InternalMessageViewModel";

      static String com_example_netwokmodule_viewmodel_InternalTicketViewModel = "com.example.netwokmodule.viewmodel.InternalTicketViewModel";

      static String com_example_netwokmodule_viewmodel_KrViewModel = "com.example.netwokmodule.viewmodel.KrViewModel";

      static String com_example_netwokmodule_viewmodel_OrderViewModel = "com.example.netwokmodule.viewmodel.OrderViewModel";

      static String com_example_netwokmodule_viewmodel_PaymentViewModel = "com.example.netwokmodule.viewmodel.PaymentViewModel";

      static String com_example_netwokmodule_viewmodel_PointViewModel = "com.example.netwokmodule.viewmodel.PointViewModel";

      static String com_example_netwokmodule_viewmodel_ProductInventoryViewModel = "com.example.netwokmodule.viewmodel.ProductInventoryViewModel";

      static String com_example_netwokmodule_viewmodel_ShopProductCategoryViewModel = "com.example.netwokmodule.viewmodel.ShopProductCategoryViewModel";

      static String com_example_netwokmodule_viewmodel_ShopProductCommentViewModel = "com.example.netwokmodule.viewmodel.ShopProductCommentViewModel";

      static String com_example_netwokmodule_viewmodel_ShopProductLikeViewModel = "com.example.netwokmodule.viewmodel.ShopProductLikeViewModel";

      static String com_example_netwokmodule_viewmodel_ShopProductViewModel = "com.example.netwokmodule.viewmodel.ShopProductViewModel";

      static String com_example_netwokmodule_viewmodel_ShopViewModel = "com.example.netwokmodule.viewmodel.ShopViewModel";

      static String com_example_netwokmodule_viewmodel_UserViewModel = "com.example.netwokmodule.viewmodel.UserViewModel";

      static String com_example_netwokmodule_viewmodel_VideoCommentViewModel = "com.example.netwokmodule.viewmodel.VideoCommentViewModel";

      static String com_example_netwokmodule_viewmodel_VideoLikeViewModel = "com.example.netwokmodule.viewmodel.VideoLikeViewModel";

      static String com_example_netwokmodule_viewmodel_VideoViewModel = "com.example.netwokmodule.viewmodel.VideoViewModel";

      static String com_example_netwokmodule_viewmodel_WalletViewModel = "com.example.netwokmodule.viewmodel.WalletViewModel";

      static String com_example_netwokmodule_viewmodel_WithDrawViewModel = "com.example.netwokmodule.viewmodel.WithDrawViewModel";

      static String in_obrilor_next_viewmodel_ExploreViewModel = "in.obrilor.next.viewmodel.ExploreViewModel";

      static String in_obrilor_next_viewmodel_HomeViewModel = "in.obrilor.next.viewmodel.HomeViewModel";

      static String in_obrilor_next_viewmodel_LoginViewModel = "in.obrilor.next.viewmodel.LoginViewModel";

      static String in_obrilor_next_viewmodel_MainViewModel = "in.obrilor.next.viewmodel.MainViewModel";

      static String in_obrilor_next_viewmodel_MessageThreadViewModel = "in.obrilor.next.viewmodel.MessageThreadViewModel";

      static String in_obrilor_next_viewmodel_NotificationViewModel = "in.obrilor.next.viewmodel.NotificationViewModel";

      static String in_obrilor_next_viewmodel_SingleProductViewModel = "in.obrilor.next.viewmodel.SingleProductViewModel";

      static String in_obrilor_next_viewmodel_basket_BasketViewModel = "in.obrilor.next.viewmodel.basket.BasketViewModel";

      static String in_obrilor_next_viewmodel_basket_CreateOrderViewModel = "in.obrilor.next.viewmodel.basket.CreateOrderViewModel";

      static String in_obrilor_next_viewmodel_basket_PaymentViewModel = "in.obrilor.next.viewmodel.basket.PaymentViewModel";

      static String in_obrilor_next_viewmodel_chat_ChatViewModel = "in.obrilor.next.viewmodel.chat.ChatViewModel";

      static String in_obrilor_next_viewmodel_freeprocess_MissionLogViewModel = "in.obrilor.next.viewmodel.freeprocess.MissionLogViewModel";

      static String in_obrilor_next_viewmodel_freeprocess_MissionViewModel = "in.obrilor.next.viewmodel.freeprocess.MissionViewModel";

      static String in_obrilor_next_viewmodel_freeprocess_SelectProductViewModel = "in.obrilor.next.viewmodel.freeprocess.SelectProductViewModel";

      static String in_obrilor_next_viewmodel_freeprocess_SelectVideoViewModel = "in.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel";

      static String in_obrilor_next_viewmodel_home_ReelTabViewModel = "in.obrilor.next.viewmodel.home.ReelTabViewModel";

      static String in_obrilor_next_viewmodel_profile_EditProfileViewModel = "in.obrilor.next.viewmodel.profile.EditProfileViewModel";

      static String in_obrilor_next_viewmodel_profile_FollowersListViewModel = "in.obrilor.next.viewmodel.profile.FollowersListViewModel";

      static String in_obrilor_next_viewmodel_profile_FollowingListViewModel = "in.obrilor.next.viewmodel.profile.FollowingListViewModel";

      static String in_obrilor_next_viewmodel_profile_OtherProfileViewModel = "in.obrilor.next.viewmodel.profile.OtherProfileViewModel";

      static String in_obrilor_next_viewmodel_profile_ProfileViewModel = "in.obrilor.next.viewmodel.profile.ProfileViewModel";

      static String in_obrilor_next_viewmodel_profile_UserProfileViewModel = "in.obrilor.next.viewmodel.profile.UserProfileViewModel";

      static String in_obrilor_next_viewmodel_profile_address_AddressViewModel = "in.obrilor.next.viewmodel.profile.address.AddressViewModel";

      static String in_obrilor_next_viewmodel_profile_address_ManageAddressViewModel = "in.obrilor.next.viewmodel.profile.address.ManageAddressViewModel";

      static String in_obrilor_next_viewmodel_profile_order_OrderDetailViewModel = "in.obrilor.next.viewmodel.profile.order.OrderDetailViewModel";

      static String in_obrilor_next_viewmodel_profile_order_OrdersViewModel = "in.obrilor.next.viewmodel.profile.order.OrdersViewModel";

      static String in_obrilor_next_viewmodel_profile_privacy_PrivacyViewModel = "in.obrilor.next.viewmodel.profile.privacy.PrivacyViewModel";

      static String in_obrilor_next_viewmodel_profile_saved_SavedViewModel = "in.obrilor.next.viewmodel.profile.saved.SavedViewModel";

      static String in_obrilor_next_viewmodel_profile_wallet_WalletAddViewModel = "in.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel";

      static String in_obrilor_next_viewmodel_profile_wallet_WalletConvertViewModel = "in.obrilor.next.viewmodel.profile.wallet.WalletConvertViewModel";

      static String in_obrilor_next_viewmodel_profile_wallet_WalletGiftViewModel = "in.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel";

      static String in_obrilor_next_viewmodel_profile_wallet_WalletViewModel = "in.obrilor.next.viewmodel.profile.wallet.WalletViewModel";

      static String in_obrilor_next_viewmodel_shop_BusinessAccountViewModel = "in.obrilor.next.viewmodel.shop.BusinessAccountViewModel";

      static String in_obrilor_next_viewmodel_shop_ShopViewModel = "in.obrilor.next.viewmodel.shop.ShopViewModel";

      static String in_obrilor_next_viewmodel_upload_SelectProductViewModel = "in.obrilor.next.viewmodel.upload.SelectProductViewModel";

      static String in_obrilor_next_viewmodel_upload_UploadViewModel = "in.obrilor.next.viewmodel.upload.UploadViewModel";

      AddressViewModel com_example_netwokmodule_viewmodel_AddressViewModel2;

      AuthViewModel com_example_netwokmodule_viewmodel_AuthViewModel2;

      BasketViewModel com_example_netwokmodule_viewmodel_BasketViewModel2;

      ConversationViewModel com_example_netwokmodule_viewmodel_ConversationViewModel2;

      FollowerShopViewModel com_example_netwokmodule_viewmodel_FollowerShopViewModel2;

      FollowerUserViewModel com_example_netwokmodule_viewmodel_FollowerUserViewModel2;

      FreeProcessViewModel com_example_netwokmodule_viewmodel_FreeProcessViewModel2;

      GiftViewModel com_example_netwokmodule_viewmodel_GiftViewModel2;

      InternalMessageViewModel com_example_netwokmodule_viewmodel_InternalMessageViewModel2;

      InternalTicketViewModel com_example_netwokmodule_viewmodel_InternalTicketViewModel2;

      KrViewModel com_example_netwokmodule_viewmodel_KrViewModel2;

      OrderViewModel com_example_netwokmodule_viewmodel_OrderViewModel2;

      PaymentViewModel com_example_netwokmodule_viewmodel_PaymentViewModel2;

      PointViewModel com_example_netwokmodule_viewmodel_PointViewModel2;

      ProductInventoryViewModel com_example_netwokmodule_viewmodel_ProductInventoryViewModel2;

      ShopProductCategoryViewModel com_example_netwokmodule_viewmodel_ShopProductCategoryViewModel2;

      ShopProductCommentViewModel com_example_netwokmodule_viewmodel_ShopProductCommentViewModel2;

      ShopProductLikeViewModel com_example_netwokmodule_viewmodel_ShopProductLikeViewModel2;

      ShopProductViewModel com_example_netwokmodule_viewmodel_ShopProductViewModel2;

      ShopViewModel com_example_netwokmodule_viewmodel_ShopViewModel2;

      UserViewModel com_example_netwokmodule_viewmodel_UserViewModel2;

      VideoCommentViewModel com_example_netwokmodule_viewmodel_VideoCommentViewModel2;

      VideoLikeViewModel com_example_netwokmodule_viewmodel_VideoLikeViewModel2;

      VideoViewModel com_example_netwokmodule_viewmodel_VideoViewModel2;

      WalletViewModel com_example_netwokmodule_viewmodel_WalletViewModel2;

      WithDrawViewModel com_example_netwokmodule_viewmodel_WithDrawViewModel2;

      ExploreViewModel in_obrilor_next_viewmodel_ExploreViewModel2;

      HomeViewModel in_obrilor_next_viewmodel_HomeViewModel2;

      LoginViewModel in_obrilor_next_viewmodel_LoginViewModel2;

      MainViewModel in_obrilor_next_viewmodel_MainViewModel2;

      MessageThreadViewModel in_obrilor_next_viewmodel_MessageThreadViewModel2;

      NotificationViewModel in_obrilor_next_viewmodel_NotificationViewModel2;

      SingleProductViewModel in_obrilor_next_viewmodel_SingleProductViewModel2;

      in.obrilor.next.viewmodel.basket.BasketViewModel in_obrilor_next_viewmodel_basket_BasketViewModel2;

      CreateOrderViewModel in_obrilor_next_viewmodel_basket_CreateOrderViewModel2;

      in.obrilor.next.viewmodel.basket.PaymentViewModel in_obrilor_next_viewmodel_basket_PaymentViewModel2;

      ChatViewModel in_obrilor_next_viewmodel_chat_ChatViewModel2;

      MissionLogViewModel in_obrilor_next_viewmodel_freeprocess_MissionLogViewModel2;

      MissionViewModel in_obrilor_next_viewmodel_freeprocess_MissionViewModel2;

      SelectProductViewModel in_obrilor_next_viewmodel_freeprocess_SelectProductViewModel2;

      SelectVideoViewModel in_obrilor_next_viewmodel_freeprocess_SelectVideoViewModel2;

      ReelTabViewModel in_obrilor_next_viewmodel_home_ReelTabViewModel2;

      EditProfileViewModel in_obrilor_next_viewmodel_profile_EditProfileViewModel2;

      FollowersListViewModel in_obrilor_next_viewmodel_profile_FollowersListViewModel2;

      FollowingListViewModel in_obrilor_next_viewmodel_profile_FollowingListViewModel2;

      OtherProfileViewModel in_obrilor_next_viewmodel_profile_OtherProfileViewModel2;

      ProfileViewModel in_obrilor_next_viewmodel_profile_ProfileViewModel2;

      UserProfileViewModel in_obrilor_next_viewmodel_profile_UserProfileViewModel2;

      in.obrilor.next.viewmodel.profile.address.AddressViewModel in_obrilor_next_viewmodel_profile_address_AddressViewModel2;

      ManageAddressViewModel in_obrilor_next_viewmodel_profile_address_ManageAddressViewModel2;

      OrderDetailViewModel in_obrilor_next_viewmodel_profile_order_OrderDetailViewModel2;

      OrdersViewModel in_obrilor_next_viewmodel_profile_order_OrdersViewModel2;

      PrivacyViewModel in_obrilor_next_viewmodel_profile_privacy_PrivacyViewModel2;

      SavedViewModel in_obrilor_next_viewmodel_profile_saved_SavedViewModel2;

      WalletAddViewModel in_obrilor_next_viewmodel_profile_wallet_WalletAddViewModel2;

      WalletConvertViewModel in_obrilor_next_viewmodel_profile_wallet_WalletConvertViewModel2;

      WalletGiftViewModel in_obrilor_next_viewmodel_profile_wallet_WalletGiftViewModel2;

      in.obrilor.next.viewmodel.profile.wallet.WalletViewModel in_obrilor_next_viewmodel_profile_wallet_WalletViewModel2;

      BusinessAccountViewModel in_obrilor_next_viewmodel_shop_BusinessAccountViewModel2;

      in.obrilor.next.viewmodel.shop.ShopViewModel in_obrilor_next_viewmodel_shop_ShopViewModel2;

      in.obrilor.next.viewmodel.upload.SelectProductViewModel in_obrilor_next_viewmodel_upload_SelectProductViewModel2;

      UploadViewModel in_obrilor_next_viewmodel_upload_UploadViewModel2;
    }
  }

  // Activity-level component: it exposes the ViewModel key map, hands out ViewModel factories, and
  // creates fragment and view components. It keeps references to the singleton and retained
  // parents but builds nothing of its own. Everything an activity needs comes from those ancestors
  // or from ViewModelCImpl.
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self alias passed into the fragment and view builders so they can record this component as
     * their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body, so calling it assigns no members of MainActivity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Combines the key map from getViewModelKeys() with a brand-new ViewModelCBuilder, so every
     * call yields a factory whose ViewModels are rooted in the same singleton and retained
     * components. FragmentCImpl delegates here, so fragments and their host activity draw on the
     * same ViewModel set.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists every ViewModel class name with the Boolean returned by its KeyModule.provide(). The
     * keys mirror those in ViewModelCImpl.getHiltViewModelMap() one for one.
     * builderWithExpectedSize(62) matches the entry count, and ImmutableMap rejects duplicate
     * names at build(). Module names are fully qualified where two ViewModels share a simple name,
     * as with the two AddressViewModel_HiltModules classes.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(62).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_AddressViewModel, com.example.netwokmodule.viewmodel.AddressViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_address_AddressViewModel, in.obrilor.next.viewmodel.profile.address.AddressViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_AuthViewModel, AuthViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_BasketViewModel, com.example.netwokmodule.viewmodel.BasketViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_basket_BasketViewModel, in.obrilor.next.viewmodel.basket.BasketViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_shop_BusinessAccountViewModel, BusinessAccountViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_chat_ChatViewModel, ChatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ConversationViewModel, ConversationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_basket_CreateOrderViewModel, CreateOrderViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_EditProfileViewModel, EditProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_ExploreViewModel, ExploreViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_FollowerShopViewModel, FollowerShopViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_FollowerUserViewModel, FollowerUserViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_FollowersListViewModel, FollowersListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_FollowingListViewModel, FollowingListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_FreeProcessViewModel, FreeProcessViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_GiftViewModel, GiftViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_InternalMessageViewModel, InternalMessageViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_InternalTicketViewModel, InternalTicketViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_KrViewModel, KrViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_address_ManageAddressViewModel, ManageAddressViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_MessageThreadViewModel, MessageThreadViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_freeprocess_MissionLogViewModel, MissionLogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_freeprocess_MissionViewModel, MissionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_NotificationViewModel, NotificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_order_OrderDetailViewModel, OrderDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_OrderViewModel, OrderViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_order_OrdersViewModel, OrdersViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_OtherProfileViewModel, OtherProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_PaymentViewModel, com.example.netwokmodule.viewmodel.PaymentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_basket_PaymentViewModel, PaymentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_PointViewModel, PointViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_privacy_PrivacyViewModel, PrivacyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ProductInventoryViewModel, ProductInventoryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_home_ReelTabViewModel, ReelTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_saved_SavedViewModel, SavedViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_freeprocess_SelectProductViewModel, in.obrilor.next.viewmodel.freeprocess.SelectProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_upload_SelectProductViewModel, SelectProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_freeprocess_SelectVideoViewModel, SelectVideoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopProductCategoryViewModel, ShopProductCategoryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopProductCommentViewModel, ShopProductCommentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopProductLikeViewModel, ShopProductLikeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopProductViewModel, ShopProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_ShopViewModel, com.example.netwokmodule.viewmodel.ShopViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_shop_ShopViewModel, ShopViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_SingleProductViewModel, SingleProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_upload_UploadViewModel, UploadViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_UserProfileViewModel, UserProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_UserViewModel, UserViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_VideoCommentViewModel, VideoCommentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_VideoLikeViewModel, VideoLikeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_VideoViewModel, VideoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_wallet_WalletAddViewModel, WalletAddViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_wallet_WalletConvertViewModel, WalletConvertViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_wallet_WalletGiftViewModel, WalletGiftViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_WalletViewModel, com.example.netwokmodule.viewmodel.WalletViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.in_obrilor_next_viewmodel_profile_wallet_WalletViewModel, WalletViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_netwokmodule_viewmodel_WithDrawViewModel, WithDrawViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new ViewModelCBuilder under the same singleton and retained parents. The caller
     * must set both the SavedStateHandle and the ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call yields a new FragmentCBuilder that carries this activity component as its parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call yields a new ViewCBuilder for views attached to this activity without a fragment.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A second private copy of the class-name strings, scoped to ActivityCImpl for
     * getViewModelKeys(). Its entries must match the copy inside ViewModelCImpl, because both maps
     * are looked up with the same Class. A name present in only one of them would leave that
     * ViewModel with a key but no provider, or the reverse.
     */
    private static final class LazyClassKeyProvider {
      static String com_example_netwokmodule_viewmodel_AddressViewModel = "com.example.netwokmodule.viewmodel.AddressViewModel";

      static String com_example_netwokmodule_viewmodel_AuthViewModel = "com.example.netwokmodule.viewmodel.AuthViewModel";

      static String com_example_netwokmodule_viewmodel_BasketViewModel = "com.example.netwokmodule.viewmodel.BasketViewModel";

      static String com_example_netwokmodule_viewmodel_ConversationViewModel = "com.example.netwokmodule.viewmodel.ConversationViewModel";

      static String com_example_netwokmodule_viewmodel_FollowerShopViewModel = "com.example.netwokmodule.viewmodel.FollowerShopViewModel";

      static String com_example_netwokmodule_viewmodel_FollowerUserViewModel = "com.example.netwokmodule.viewmodel.FollowerUserViewModel";

      static String com_example_netwokmodule_viewmodel_FreeProcessViewModel = "com.example.netwokmodule.viewmodel.FreeProcessViewModel";

      static String com_example_netwokmodule_viewmodel_GiftViewModel = "com.example.netwokmodule.viewmodel.GiftViewModel";

      static String com_example_netwokmodule_viewmodel_InternalMessageViewModel = "com.example.netwokmodule.viewmodel.InternalMessageViewModel";

      static String com_example_netwokmodule_viewmodel_InternalTicketViewModel = "com.example.netwokmodule.viewmodel.InternalTicketViewModel";

      static String com_example_netwokmodule_viewmodel_KrViewModel = "com.example.netwokmodule.viewmodel.KrViewModel";

      static String com_example_netwokmodule_viewmodel_OrderViewModel = "com.example.netwokmodule.viewmodel.OrderViewModel";

      static String com_example_netwokmodule_viewmodel_PaymentViewModel = "com.example.netwokmodule.viewmodel.PaymentViewModel";

      static String com_example_netwokmodule_viewmodel_PointViewModel = "com.example.netwokmodule.viewmodel.PointViewModel";

      static String com_example_netwokmodule_viewmodel_ProductInventoryViewModel = "com.example.netwokmodule.viewmodel.ProductInventoryViewModel";

      static String com_example_netwokmodule_viewmodel_ShopProductCategoryViewModel = "com.example.netwokmodule.viewmodel.ShopProductCategoryViewModel";

      static String com_example_netwokmodule_viewmodel_ShopProductCommentViewModel = "com.example.netwokmodule.viewmodel.ShopProductCommentViewModel";

      static String com_example_netwokmodule_viewmodel_ShopProductLikeViewModel = "com.example.netwokmodule.viewmodel.ShopProductLikeViewModel";

      static String com_example_netwokmodule_viewmodel_ShopProductViewModel = "com.example.netwokmodule.viewmodel.ShopProductViewModel";

      static String com_example_netwokmodule_viewmodel_ShopViewModel = "com.example.netwokmodule.viewmodel.ShopViewModel";

      static String com_example_netwokmodule_viewmodel_UserViewModel = "com.example.netwokmodule.viewmodel.UserViewModel";

      static String com_example_netwokmodule_viewmodel_VideoCommentViewModel = "com.example.netwokmodule.viewmodel.VideoCommentViewModel";

      static String com_example_netwokmodule_viewmodel_VideoLikeViewModel = "com.example.netwokmodule.viewmodel.VideoLikeViewModel";

      static String com_example_netwokmodule_viewmodel_VideoViewModel = "com.example.netwokmodule.viewmodel.VideoViewModel";

      static String com_example_netwokmodule_viewmodel_WalletViewModel = "com.example.netwokmodule.viewmodel.WalletViewModel";

      static String com_example_netwokmodule_viewmodel_WithDrawViewModel = "com.example.netwokmodule.viewmodel.WithDrawViewModel";

      static String in_obrilor_next_viewmodel_ExploreViewModel = "in.obrilor.next.viewmodel.ExploreViewModel";

      static String in_obrilor_next_viewmodel_HomeViewModel = "in.obrilor.next.viewmodel.HomeViewModel";

      static String in_obrilor_next_viewmodel_LoginViewModel = "in.obrilor.next.viewmodel.LoginViewModel";

      static String in_obrilor_next_viewmodel_MainViewModel = "in.obrilor.next.viewmodel.MainViewModel";

      static String in_obrilor_next_viewmodel_MessageThreadViewModel = "in.obrilor.next.viewmodel.MessageThreadViewModel";

      static String in_obrilor_next_viewmodel_NotificationViewModel = "in.obrilor.next.viewmodel.NotificationViewModel";

      static String in_obrilor_next_viewmodel_SingleProductViewModel = "in.obrilor.next.viewmodel.SingleProductViewModel";

      static String in_obrilor_next_viewmodel_basket_BasketViewModel = "in.obrilor.next.viewmodel.basket.BasketViewModel";

      static String in_obrilor_next_viewmodel_basket_CreateOrderViewModel = "in.obrilor.next.viewmodel.basket.CreateOrderViewModel";

      static String in_obrilor_next_viewmodel_basket_PaymentViewModel = "in.obrilor.next.viewmodel.basket.PaymentViewModel";

      static String in_obrilor_next_viewmodel_chat_ChatViewModel = "in.obrilor.next.viewmodel.chat.ChatViewModel";

      static String in_obrilor_next_viewmodel_freeprocess_MissionLogViewModel = "in.obrilor.next.viewmodel.freeprocess.MissionLogViewModel";

      static String in_obrilor_next_viewmodel_freeprocess_MissionViewModel = "in.obrilor.next.viewmodel.freeprocess.MissionViewModel";

      static String in_obrilor_next_viewmodel_freeprocess_SelectProductViewModel = "in.obrilor.next.viewmodel.freeprocess.SelectProductViewModel";

      static String in_obrilor_next_viewmodel_freeprocess_SelectVideoViewModel = "in.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel";

      static String in_obrilor_next_viewmodel_home_ReelTabViewModel = "in.obrilor.next.viewmodel.home.ReelTabViewModel";

      static String in_obrilor_next_viewmodel_profile_EditProfileViewModel = "in.obrilor.next.viewmodel.profile.EditProfileViewModel";

      static String in_obrilor_next_viewmodel_profile_FollowersListViewModel = "in.obrilor.next.viewmodel.profile.FollowersListViewModel";

      static String in_obrilor_next_viewmodel_profile_FollowingListViewModel = "in.obrilor.next.viewmodel.profile.FollowingListViewModel";

      static String in_obrilor_next_viewmodel_profile_OtherProfileViewModel = "in.obrilor.next.viewmodel.profile.OtherProfileViewModel";

      static String in_obrilor_next_viewmodel_profile_ProfileViewModel = "in.obrilor.next.viewmodel.profile.ProfileViewModel";

      static String in_obrilor_next_viewmodel_profile_UserProfileViewModel = "in.obrilor.next.viewmodel.profile.UserProfileViewModel";

      static String in_obrilor_next_viewmodel_profile_address_AddressViewModel = "in.obrilor.next.viewmodel.profile.address.AddressViewModel";

      static String in_obrilor_next_viewmodel_profile_address_ManageAddressViewModel = "in.obrilor.next.viewmodel.profile.address.ManageAddressViewModel";

      static String in_obrilor_next_viewmodel_profile_order_OrderDetailViewModel = "in.obrilor.next.viewmodel.profile.order.OrderDetailViewModel";

      static String in_obrilor_next_viewmodel_profile_order_OrdersViewModel = "in.obrilor.next.viewmodel.profile.order.OrdersViewModel";

      static String in_obrilor_next_viewmodel_profile_privacy_PrivacyViewModel = "in.obrilor.next.viewmodel.profile.privacy.PrivacyViewModel";

      static String in_obrilor_next_viewmodel_profile_saved_SavedViewModel = "in.obrilor.next.viewmodel.profile.saved.SavedViewModel";

      static String in_obrilor_next_viewmodel_profile_wallet_WalletAddViewModel = "in.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel";

      static String in_obrilor_next_viewmodel_profile_wallet_WalletConvertViewModel = "in.obrilor.next.viewmodel.profile.wallet.WalletConvertViewModel";

      static String in_obrilor_next_viewmodel_profile_wallet_WalletGiftViewModel = "in.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel";

      static String in_obrilor_next_viewmodel_profile_wallet_WalletViewModel = "in.obrilor.next.viewmodel.profile.wallet.WalletViewModel";

      static String in_obrilor_next_viewmodel_shop_BusinessAccountViewModel = "in.obrilor.next.viewmodel.shop.BusinessAccountViewModel";

      static String in_obrilor_next_viewmodel_shop_ShopViewModel = "in.obrilor.next.viewmodel.shop.ShopViewModel";

      static String in_obrilor_next_viewmodel_upload_SelectProductViewModel = "in.obrilor.next.viewmodel.upload.SelectProductViewModel";

      static String in_obrilor_next_viewmodel_upload_UploadViewModel = "in.obrilor.next.viewmodel.upload.UploadViewModel";

      AddressViewModel com_example_netwokmodule_viewmodel_AddressViewModel2;

      AuthViewModel com_example_netwokmodule_viewmodel_AuthViewModel2;

      BasketViewModel com_example_netwokmodule_viewmodel_BasketViewModel2;

      ConversationViewModel com_example_netwokmodule_viewmodel_ConversationViewModel2;

      FollowerShopViewModel com_example_netwokmodule_viewmodel_FollowerShopViewModel2;

      FollowerUserViewModel com_example_netwokmodule_viewmodel_FollowerUserViewModel2;

      FreeProcessViewModel com_example_netwokmodule_viewmodel_FreeProcessViewModel2;

      GiftViewModel com_example_netwokmodule_viewmodel_GiftViewModel2;

      InternalMessageViewModel com_example_netwokmodule_viewmodel_InternalMessageViewModel2;

      InternalTicketViewModel com_example_netwokmodule_viewmodel_InternalTicketViewModel2;

      KrViewModel com_example_netwokmodule_viewmodel_KrViewModel2;

      OrderViewModel com_example_netwokmodule_viewmodel_OrderViewModel2;

      PaymentViewModel com_example_netwokmodule_viewmodel_PaymentViewModel2;

      PointViewModel com_example_netwokmodule_viewmodel_PointViewModel2;

      ProductInventoryViewModel com_example_netwokmodule_viewmodel_ProductInventoryViewModel2;

      ShopProductCategoryViewModel com_example_netwokmodule_viewmodel_ShopProductCategoryViewModel2;

      ShopProductCommentViewModel com_example_netwokmodule_viewmodel_ShopProductCommentViewModel2;

      ShopProductLikeViewModel com_example_netwokmodule_viewmodel_ShopProductLikeViewModel2;

      ShopProductViewModel com_example_netwokmodule_viewmodel_ShopProductViewModel2;

      ShopViewModel com_example_netwokmodule_viewmodel_ShopViewModel2;

      UserViewModel com_example_netwokmodule_viewmodel_UserViewModel2;

      VideoCommentViewModel com_example_netwokmodule_viewmodel_VideoCommentViewModel2;

      VideoLikeViewModel com_example_netwokmodule_viewmodel_VideoLikeViewModel2;

      VideoViewModel com_example_netwokmodule_viewmodel_VideoViewModel2;

      WalletViewModel com_example_netwokmodule_viewmodel_WalletViewModel2;

      WithDrawViewModel com_example_netwokmodule_viewmodel_WithDrawViewModel2;

      ExploreViewModel in_obrilor_next_viewmodel_ExploreViewModel2;

      HomeViewModel in_obrilor_next_viewmodel_HomeViewModel2;

      LoginViewModel in_obrilor_next_viewmodel_LoginViewModel2;

      MainViewModel in_obrilor_next_viewmodel_MainViewModel2;

      MessageThreadViewModel in_obrilor_next_viewmodel_MessageThreadViewModel2;

      NotificationViewModel in_obrilor_next_viewmodel_NotificationViewModel2;

      SingleProductViewModel in_obrilor_next_viewmodel_SingleProductViewModel2;

      in.obrilor.next.viewmodel.basket.BasketViewModel in_obrilor_next_viewmodel_basket_BasketViewModel2;

      CreateOrderViewModel in_obrilor_next_viewmodel_basket_CreateOrderViewModel2;

      in.obrilor.next.viewmodel.basket.PaymentViewModel in_obrilor_next_viewmodel_basket_PaymentViewModel2;

      ChatViewModel in_obrilor_next_viewmodel_chat_ChatViewModel2;

      MissionLogViewModel in_obrilor_next_viewmodel_freeprocess_MissionLogViewModel2;

      MissionViewModel in_obrilor_next_viewmodel_freeprocess_MissionViewModel2;

      SelectProductViewModel in_obrilor_next_viewmodel_freeprocess_SelectProductViewModel2;

      SelectVideoViewModel in_obrilor_next_viewmodel_freeprocess_SelectVideoViewModel2;

      ReelTabViewModel in_obrilor_next_viewmodel_home_ReelTabViewModel2;

      EditProfileViewModel in_obrilor_next_viewmodel_profile_EditProfileViewModel2;

      FollowersListViewModel in_obrilor_next_viewmodel_profile_FollowersListViewModel2;

      FollowingListViewModel in_obrilor_next_viewmodel_profile_FollowingListViewModel2;

      OtherProfileViewModel in_obrilor_next_viewmodel_profile_OtherProfileViewModel2;

      ProfileViewModel in_obrilor_next_viewmodel_profile_ProfileViewModel2;

      UserProfileViewModel in_obrilor_next_viewmodel_profile_UserProfileViewModel2;

      in.obrilor.next.viewmodel.profile.address.AddressViewModel in_obrilor_next_viewmodel_profile_address_AddressViewModel2;

      ManageAddressViewModel in_obrilor_next_viewmodel_profile_address_ManageAddressViewModel2;

      OrderDetailViewModel in_obrilor_next_viewmodel_profile_order_OrderDetailViewModel2;

      OrdersViewModel in_obrilor_next_viewmodel_profile_order_OrdersViewModel2;

      PrivacyViewModel in_obrilor_next_viewmodel_profile_privacy_PrivacyViewModel2;

      SavedViewModel in_obrilor_next_viewmodel_profile_saved_SavedViewModel2;

      WalletAddViewModel in_obrilor_next_viewmodel_profile_wallet_WalletAddViewModel2;

      WalletConvertViewModel in_obrilor_next_viewmodel_profile_wallet_WalletConvertViewModel2;

      WalletGiftViewModel in_obrilor_next_viewmodel_profile_wallet_WalletGiftViewModel2;

      in.obrilor.next.viewmodel.profile.wallet.WalletViewModel in_obrilor_next_viewmodel_profile_wallet_WalletViewModel2;

      BusinessAccountViewModel in_obrilor_next_viewmodel_shop_BusinessAccountViewModel2;

      in.obrilor.next.viewmodel.shop.ShopViewModel in_obrilor_next_viewmodel_shop_ShopViewModel2;

      in.obrilor.next.viewmodel.upload.SelectProductViewModel in_obrilor_next_viewmodel_upload_SelectProductViewModel2;

      UploadViewModel in_obrilor_next_viewmodel_upload_UploadViewModel2;
    }
  }

  // Fragment-level component that adds nothing of its own. It sends ViewModel factory requests to
  // its activity and creates view components for views inside the fragment.
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the parent ActivityCImpl, which builds a new factory per call, so a fragment's
     * ViewModels come from the same key map and parents as the activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder that records this fragment component alongside the activity,
     * retained and singleton ones.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Holds the four ancestor references for a view inside a fragment and exposes no bindings of its
  // own.
  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Like ViewWithFragmentCImpl but without a fragment parent; it only records its three ancestors.
  private static final class ViewCImpl extends Application_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Creates ServiceCImpl instances directly under the singleton component. It skips the activity
  // chain because a service has no activity or retained parent here.
  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected at once with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if no Service was set; otherwise returns a component tied only
     * to the singleton graph.
     */
    @Override
    public Application_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service-level component with a single injection method; it references only the singleton
  // component.
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Empty body, so no members of UploadForegroundService are assigned by this component.
     */
    @Override
    public void injectUploadForegroundService(UploadForegroundService uploadForegroundService) {
    }
  }

  // Root component shared by every other one. It owns forty DoubleCheck-wrapped providers for
  // service interfaces, managers, a player cache and a coroutine scope, so each object is created
  // on first request and the same instance is returned from then on. Child components read these
  // private fields directly, which Java permits because all the classes are nested in one outer
  // class.
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * The module passed in by Builder. It is read by context() and by the SwitchingProvider
     * branches that need the raw application context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self alias handed to builders and SwitchingProviders so they capture this component.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Service and manager providers, filled once by initialize(). ViewModelCImpl reads them as
     * singletonCImpl.field.get(), so a later request anywhere in the app returns the object made
     * by the first.
     */
    private Provider<IAddressService> provideAddressServiceProvider;

    private Provider<AddressManager> addressManagerProvider;

    private Provider<IAuthService> provideAuthServiceProvider;

    private Provider<IBasketService> provideBasketServiceProvider;

    private Provider<IShopProductService> provideShopProductServiceProvider;

    private Provider<BasketManager> basketManagerProvider;

    private Provider<IShopService> provideShopServiceProvider;

    private Provider<ICategoryProductService> provideCategoryProductServiceProvider;

    private Provider<IUserService> provideUserServiceProvider;

    private Provider<UserManager> userManagerProvider;

    private Provider<IConversationService> provideConversationServiceProvider;

    private Provider<INotificatioService> provideNotificationServiceProvider;

    private Provider<IOrderService> provideOrderServiceProvider;

    private Provider<IVideoService> provideVideoServiceProvider;

    private Provider<IVideoLikeService> provideVideoLikeServiceProvider;

    private Provider<IFollowShopService> provideFollowShopServiceProvider;

    private Provider<IFollowUserService> provideFollowUserServiceProvider;

    private Provider<IFreeProcessService> provideFreeProcessServiceProvider;

    private Provider<IGiftService> provideGiftServiceProvider;

    private Provider<DeepLinkManager> deepLinkManagerProvider;

    private Provider<IPointService> providePointServiceProvider;

    private Provider<IInternalMessageService> provideInternalMassageServiceProvider;

    private Provider<IInternalTicketService> provideInternalTicketServiceProvider;

    private Provider<IKRService> provideKRServiceProvider;

    private Provider<SocketMessageRepository> provideSocketMessageRepositoryProvider;

    private Provider<IUploadService> provideUploadServiceProvider;

    private Provider<IMissionService> provideMissionServiceProvider;

    private Provider<IReportService> provideReportServiceProvider;

    private Provider<IBlockUserService> provideBlockUserServiceProvider;

    private Provider<IPaymentService> paymentServiceProvider;

    private Provider<IWalletService> provideWalletServiceProvider;

    private Provider<IProductInventoryService> provideProductInventoryServiceProvider;

    private Provider<IVideoCommentService> provideVideoCommentServiceProvider;

    private Provider<ICommentService> provideCommentServiceProvider;

    private Provider<ReelPlayerCache> reelPlayerCacheProvider;

    private Provider<IShopCategoryService> provideShopProductCategoryRepositoryServiceProvider;

    private Provider<IShopProductCommentService> provideShopProductCommentServiceProvider;

    private Provider<IShopProductLikeService> provideShopProductLikeServiceProvider;

    private Provider<CoroutineScope> provideApplicationScopeProvider;

    private Provider<IWithdrawService> provideWithdrawRepositoryServiceProvider;

    /**
     * Assigns the module field before initialize(), so it is set for every provider branch that
     * reads singletonCImpl.applicationContextModule. initialize() itself only creates providers
     * and calls no get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Passes the application context from ApplicationContextModule through AppModule's own
     * provideContext, and every three-argument repository receives that result. The chain runs
     * afresh on each invocation, because no context is kept in a field here.
     */
    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Repository factory used only inside this component, by the AddressManager branch of
     * SwitchingProvider. It builds an instance separate from any AddressRepository made by
     * ViewModelCImpl, although both share the one cached address service.
     */
    private AddressRepository addressRepository() {
      return new AddressRepository(provideAddressServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), context());
    }

    /**
     * Used only by the BasketManager branch. Like addressRepository(), it gives the manager a
     * repository distinct from the ones the ViewModels get.
     */
    private BasketRepository basketRepository() {
      return new BasketRepository(provideBasketServiceProvider.get(), AppModule_ProvideErrorHandlerFactory.provideErrorHandler(), context());
    }

    /**
     * Used only by the UserManager branch, with the single-argument constructor that takes just
     * the user service.
     */
    private UserRepository userRepository() {
      return new UserRepository(provideUserServiceProvider.get());
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck.provider, which runs the inner get() at most
     * once and returns that result on every later call. It locks, so two threads racing on the
     * first call still share one instance. Ids 0 to 39 here must match the case numbers in
     * SwitchingProvider.get(). Every field must be assigned before any get() runs, and since none
     * runs here, a manager at id 1 may depend on a service at any id.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideAddressServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAddressService>(singletonCImpl, 0));
      // Example of the lazy chain: the first addressManagerProvider.get() runs case 1, which calls
      // addressRepository(), which calls provideAddressServiceProvider.get() and so runs case 0.
      // Later requests for either return the cached objects without re-running those cases.
      this.addressManagerProvider = DoubleCheck.provider(new SwitchingProvider<AddressManager>(singletonCImpl, 1));
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAuthService>(singletonCImpl, 2));
      this.provideBasketServiceProvider = DoubleCheck.provider(new SwitchingProvider<IBasketService>(singletonCImpl, 3));
      this.provideShopProductServiceProvider = DoubleCheck.provider(new SwitchingProvider<IShopProductService>(singletonCImpl, 4));
      this.basketManagerProvider = DoubleCheck.provider(new SwitchingProvider<BasketManager>(singletonCImpl, 5));
      this.provideShopServiceProvider = DoubleCheck.provider(new SwitchingProvider<IShopService>(singletonCImpl, 6));
      this.provideCategoryProductServiceProvider = DoubleCheck.provider(new SwitchingProvider<ICategoryProductService>(singletonCImpl, 7));
      this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<IUserService>(singletonCImpl, 8));
      this.userManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(singletonCImpl, 9));
      this.provideConversationServiceProvider = DoubleCheck.provider(new SwitchingProvider<IConversationService>(singletonCImpl, 10));
      this.provideNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<INotificatioService>(singletonCImpl, 11));
      this.provideOrderServiceProvider = DoubleCheck.provider(new SwitchingProvider<IOrderService>(singletonCImpl, 12));
      this.provideVideoServiceProvider = DoubleCheck.provider(new SwitchingProvider<IVideoService>(singletonCImpl, 13));
      this.provideVideoLikeServiceProvider = DoubleCheck.provider(new SwitchingProvider<IVideoLikeService>(singletonCImpl, 14));
      this.provideFollowShopServiceProvider = DoubleCheck.provider(new SwitchingProvider<IFollowShopService>(singletonCImpl, 15));
      this.provideFollowUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<IFollowUserService>(singletonCImpl, 16));
      this.provideFreeProcessServiceProvider = DoubleCheck.provider(new SwitchingProvider<IFreeProcessService>(singletonCImpl, 17));
      this.provideGiftServiceProvider = DoubleCheck.provider(new SwitchingProvider<IGiftService>(singletonCImpl, 18));
      this.deepLinkManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeepLinkManager>(singletonCImpl, 19));
      this.providePointServiceProvider = DoubleCheck.provider(new SwitchingProvider<IPointService>(singletonCImpl, 20));
      this.provideInternalMassageServiceProvider = DoubleCheck.provider(new SwitchingProvider<IInternalMessageService>(singletonCImpl, 21));
      this.provideInternalTicketServiceProvider = DoubleCheck.provider(new SwitchingProvider<IInternalTicketService>(singletonCImpl, 22));
      this.provideKRServiceProvider = DoubleCheck.provider(new SwitchingProvider<IKRService>(singletonCImpl, 23));
      this.provideSocketMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SocketMessageRepository>(singletonCImpl, 24));
      this.provideUploadServiceProvider = DoubleCheck.provider(new SwitchingProvider<IUploadService>(singletonCImpl, 25));
      this.provideMissionServiceProvider = DoubleCheck.provider(new SwitchingProvider<IMissionService>(singletonCImpl, 26));
      this.provideReportServiceProvider = DoubleCheck.provider(new SwitchingProvider<IReportService>(singletonCImpl, 27));
      this.provideBlockUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<IBlockUserService>(singletonCImpl, 28));
      this.paymentServiceProvider = DoubleCheck.provider(new SwitchingProvider<IPaymentService>(singletonCImpl, 29));
      this.provideWalletServiceProvider = DoubleCheck.provider(new SwitchingProvider<IWalletService>(singletonCImpl, 30));
      this.provideProductInventoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<IProductInventoryService>(singletonCImpl, 31));
      this.provideVideoCommentServiceProvider = DoubleCheck.provider(new SwitchingProvider<IVideoCommentService>(singletonCImpl, 32));
      this.provideCommentServiceProvider = DoubleCheck.provider(new SwitchingProvider<ICommentService>(singletonCImpl, 33));
      this.reelPlayerCacheProvider = DoubleCheck.provider(new SwitchingProvider<ReelPlayerCache>(singletonCImpl, 34));
      this.provideShopProductCategoryRepositoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<IShopCategoryService>(singletonCImpl, 35));
      this.provideShopProductCommentServiceProvider = DoubleCheck.provider(new SwitchingProvider<IShopProductCommentService>(singletonCImpl, 36));
      this.provideShopProductLikeServiceProvider = DoubleCheck.provider(new SwitchingProvider<IShopProductLikeService>(singletonCImpl, 37));
      // Only the UploadViewModel branch of ViewModelCImpl reads this provider.
      this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 38));
      this.provideWithdrawRepositoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<IWithdrawService>(singletonCImpl, 39));
    }

    /**
     * Returns an empty set, so no binding in this graph contributes a value to this Hilt setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new ActivityRetainedCBuilder tied to this singleton component; the
     * caller supplies the SavedStateHandleHolder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new ServiceCBuilder tied to this singleton component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Empty body, so the Application instance receives no member values from this component.
     */
    @Override
    public void injectApplication(Application application) {
    }

    /**
     * Provider for the forty singleton bindings, selected by id in the same way as
     * ViewModelCImpl's version. initialize() wraps every instance in DoubleCheck, so each branch
     * below runs at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction; 0 to 39 are the valid values.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Most branches call a static AppModule factory method with no arguments. The others
       * construct a manager or cache directly or pass the application context, and the managers
       * take their repositories from SingletonCImpl's private factory methods.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.example.netwokmodule.server.IAddressService 
          return (T) AppModule_ProvideAddressServiceFactory.provideAddressService();

          case 1: // in.obrilor.next.manager.AddressManager 
          // AddressManager gets its repository from SingletonCImpl.addressRepository(). Because
          // this branch runs once under DoubleCheck, that repository is created once and kept by
          // the manager.
          return (T) new AddressManager(singletonCImpl.addressRepository());

          case 2: // com.example.netwokmodule.server.IAuthService 
          return (T) AppModule_ProvideAuthServiceFactory.provideAuthService();

          case 3: // com.example.netwokmodule.server.IBasketService 
          return (T) AppModule_ProvideBasketServiceFactory.provideBasketService();

          case 4: // com.example.netwokmodule.server.IShopProductService 
          return (T) AppModule_ProvideShopProductServiceFactory.provideShopProductService();

          case 5: // in.obrilor.next.manager.BasketManager 
          // BasketManager is built like AddressManager, from a repository made once for it by
          // SingletonCImpl.basketRepository().
          return (T) new BasketManager(singletonCImpl.basketRepository());

          case 6: // com.example.netwokmodule.server.IShopService 
          return (T) AppModule_ProvideShopServiceFactory.provideShopService();

          case 7: // com.example.netwokmodule.server.ICategoryProductService 
          return (T) AppModule_ProvideCategoryProductServiceFactory.provideCategoryProductService();

          case 8: // com.example.netwokmodule.server.IUserService 
          return (T) AppModule_ProvideUserServiceFactory.provideUserService();

          case 9: // in.obrilor.next.manager.UserManager 
          // UserManager takes its own UserRepository and the raw application context from
          // ApplicationContextModule, not the AppModule-wrapped context used by repositories.
          return (T) new UserManager(singletonCImpl.userRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.example.netwokmodule.server.IConversationService 
          return (T) AppModule_ProvideConversationServiceFactory.provideConversationService();

          case 11: // com.example.netwokmodule.server.INotificatioService 
          return (T) AppModule_ProvideNotificationServiceFactory.provideNotificationService();

          case 12: // com.weltavan.weltavan.Product.server.IOrderService 
          return (T) AppModule_ProvideOrderServiceFactory.provideOrderService();

          case 13: // com.example.netwokmodule.server.IVideoService 
          return (T) AppModule_ProvideVideoServiceFactory.provideVideoService();

          case 14: // com.example.netwokmodule.server.IVideoLikeService 
          return (T) AppModule_ProvideVideoLikeServiceFactory.provideVideoLikeService();

          case 15: // com.example.netwokmodule.server.IFollowShopService 
          return (T) AppModule_ProvideFollowShopServiceFactory.provideFollowShopService();

          case 16: // com.example.netwokmodule.server.IFollowUserService 
          return (T) AppModule_ProvideFollowUserServiceFactory.provideFollowUserService();

          case 17: // com.example.netwokmodule.server.IFreeProcessService 
          return (T) AppModule_ProvideFreeProcessServiceFactory.provideFreeProcessService();

          case 18: // com.example.netwokmodule.server.IGiftService 
          return (T) AppModule_ProvideGiftServiceFactory.provideGiftService();

          case 19: // in.obrilor.next.manager.DeepLinkManager 
          // DeepLinkManager needs nothing from the graph. DoubleCheck still makes it one shared
          // instance, read by the Home, Main and ReelTab ViewModels.
          return (T) new DeepLinkManager();

          case 20: // com.example.netwokmodule.server.IPointService 
          return (T) AppModule_ProvidePointServiceFactory.providePointService();

          case 21: // com.example.netwokmodule.server.IInternalMessageService 
          return (T) AppModule_ProvideInternalMassageServiceFactory.provideInternalMassageService();

          case 22: // com.example.netwokmodule.server.IInternalTicketService 
          return (T) AppModule_ProvideInternalTicketServiceFactory.provideInternalTicketService();

          case 23: // com.example.netwokmodule.server.IKRService 
          return (T) AppModule_ProvideKRServiceFactory.provideKRService();

          case 24: // com.example.netwokmodule.repository.SocketMessageRepository 
          // The only repository bound at singleton level. It is built by an AppModule factory that
          // receives the raw application context, and every MessageThreadViewModel shares it.
          return (T) AppModule_ProvideSocketMessageRepositoryFactory.provideSocketMessageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.example.netwokmodule.server.IUploadService 
          return (T) AppModule_ProvideUploadServiceFactory.provideUploadService();

          case 26: // com.example.netwokmodule.server.IMissionService 
          return (T) AppModule_ProvideMissionServiceFactory.provideMissionService();

          case 27: // com.example.netwokmodule.server.IReportService 
          return (T) AppModule_ProvideReportServiceFactory.provideReportService();

          case 28: // com.example.netwokmodule.server.IBlockUserService 
          return (T) AppModule_ProvideBlockUserServiceFactory.provideBlockUserService();

          case 29: // com.example.netwokmodule.server.IPaymentService 
          // The one factory here named paymentService() rather than with a provide prefix, which
          // is why the field reading it is called paymentServiceProvider.
          return (T) AppModule_PaymentServiceFactory.paymentService();

          case 30: // com.example.netwokmodule.server.IWalletService 
          return (T) AppModule_ProvideWalletServiceFactory.provideWalletService();

          case 31: // com.example.netwokmodule.server.IProductInventoryService 
          return (T) AppModule_ProvideProductInventoryServiceFactory.provideProductInventoryService();

          case 32: // com.example.netwokmodule.server.IVideoCommentService 
          return (T) AppModule_ProvideVideoCommentServiceFactory.provideVideoCommentService();

          case 33: // com.example.netwokmodule.server.ICommentService 
          return (T) AppModule_ProvideCommentServiceFactory.provideCommentService();

          case 34: // in.obrilor.next.player.ReelPlayerCache 
          // ReelPlayerCache is created once with the application context and then handed to every
          // ReelPlayer built by ViewModelCImpl.reelPlayer().
          return (T) new ReelPlayerCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // com.example.netwokmodule.server.IShopCategoryService 
          return (T) AppModule_ProvideShopProductCategoryRepositoryServiceFactory.provideShopProductCategoryRepositoryService();

          case 36: // com.example.netwokmodule.server.IShopProductCommentService 
          return (T) AppModule_ProvideShopProductCommentServiceFactory.provideShopProductCommentService();

          case 37: // com.example.netwokmodule.server.IShopProductLikeService 
          return (T) AppModule_ProvideShopProductLikeServiceFactory.provideShopProductLikeService();

          case 38: // kotlinx.coroutines.CoroutineScope 
          // The CoroutineScope comes from a module outside AppModule and is created once. It is
          // held by the singleton component rather than by any ViewModel that receives it.
          return (T) CoroutineScopeModule_ProvideApplicationScopeFactory.provideApplicationScope();

          case 39: // com.example.netwokmodule.server.IWithdrawService 
          return (T) AppModule_ProvideWithdrawRepositoryServiceFactory.provideWithdrawRepositoryService();

          // Ids outside 0 to 39 throw AssertionError carrying the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component for state retained across activity re-creation under one SavedStateHandleHolder. It
  // owns one cached ActivityRetainedLifecycle and hands out activity builders. ViewModelCBuilder
  // instances created below the activity also point back here as their retained parent.
  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns one lifecycle object for
     * the life of this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Stores the singleton parent before initialize(), since the provider built there captures
     * singletonCImpl from this field.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Returns a new ActivityCBuilder on each call. Every activity component built from this
     * retained component shares it as parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the retained-lifecycle module factory; later
     * calls return that same instance from the DoubleCheck cache.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding version of the switching provider: id 0 is its only case, and any other id
     * reaches the AssertionError branch.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
