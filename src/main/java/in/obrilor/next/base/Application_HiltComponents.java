/*
 * Builds the Dagger component tree the app injects from. SingletonC is the only @Component root.
 * Every other nested class is a @Subcomponent, and it becomes a child by having its builder module
 * listed in a parent's modules. The chain runs from SingletonC to ActivityRetainedC and ServiceC,
 * from ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and
 * from FragmentC to ViewWithFragmentC. Components implement Hilt entry-point interfaces so the
 * Hilt component managers can pull child builders, factories and injectors out of them. View
 * models are registered twice: KeyModule entries on ActivityRetainedC and BindsModule entries on
 * ViewModelC.
 */
package in.obrilor.next.base;

import com.example.netwokmodule.utils.AppModule;
import com.example.netwokmodule.viewmodel.AddressViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.AuthViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.BasketViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ConversationViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.FollowerShopViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.FollowerUserViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.FreeProcessViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.GiftViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.InternalMessageViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.InternalTicketViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.KrViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.OrderViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.PaymentViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.PointViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ProductInventoryViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopProductCategoryViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopProductCommentViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopProductLikeViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopProductViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.ShopViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.UserViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.VideoCommentViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.VideoLikeViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.VideoViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.WalletViewModel_HiltModules;
import com.example.netwokmodule.viewmodel.WithDrawViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import in.obrilor.next.MainActivity_GeneratedInjector;
import in.obrilor.next.di.CoroutineScopeModule;
import in.obrilor.next.upload.service.UploadForegroundService_GeneratedInjector;
import in.obrilor.next.viewmodel.ExploreViewModel_HiltModules;
import in.obrilor.next.viewmodel.HomeViewModel_HiltModules;
import in.obrilor.next.viewmodel.LoginViewModel_HiltModules;
import in.obrilor.next.viewmodel.MainViewModel_HiltModules;
import in.obrilor.next.viewmodel.MessageThreadViewModel_HiltModules;
import in.obrilor.next.viewmodel.NotificationViewModel_HiltModules;
import in.obrilor.next.viewmodel.SingleProductViewModel_HiltModules;
import in.obrilor.next.viewmodel.basket.CreateOrderViewModel_HiltModules;
import in.obrilor.next.viewmodel.chat.ChatViewModel_HiltModules;
import in.obrilor.next.viewmodel.freeprocess.MissionLogViewModel_HiltModules;
import in.obrilor.next.viewmodel.freeprocess.MissionViewModel_HiltModules;
import in.obrilor.next.viewmodel.freeprocess.SelectProductViewModel_HiltModules;
import in.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel_HiltModules;
import in.obrilor.next.viewmodel.home.ReelTabViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.EditProfileViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.FollowersListViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.FollowingListViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.OtherProfileViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.ProfileViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.UserProfileViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.address.ManageAddressViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.order.OrderDetailViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.order.OrdersViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.privacy.PrivacyViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.saved.SavedViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.wallet.WalletConvertViewModel_HiltModules;
import in.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel_HiltModules;
import in.obrilor.next.viewmodel.shop.BusinessAccountViewModel_HiltModules;
import in.obrilor.next.viewmodel.upload.UploadViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and builder modules; the bindings live in
 * the annotations, not in code.
 */
public final class Application_HiltComponents {
  /**
   * The private constructor blocks instances, since nothing here is meant to exist as an object.
   */
  private Application_HiltComponents() {
  }

  /**
   * Deepest component in the tree, made a child of FragmentC by ViewWithFragmentCBuilderModule. It
   * lists no modules, so everything it can supply is inherited from FragmentC and the components
   * above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this builder, and extending ViewWithFragmentComponentBuilder lets
     * ViewWithFragmentCBuilderModule hand it out under Hilt's builder type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through FragmentCBuilderModule, and it installs the builder module for
   * ViewWithFragmentC. ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint is how that
   * builder is fetched from a fragment's component. DefaultViewModelFactories.FragmentEntryPoint
   * exposes the fragment-level ViewModel factory setup.
   */
  @Subcomponent(
      modules = Application_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Exposed to FragmentCBuilderModule as a FragmentComponentBuilder; ActivityC obtains new
     * FragmentC instances through it.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule. It declares no modules and no children, so a
   * plain view's component sees only activity-level and higher bindings, and nothing from
   * FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound as a ViewComponentBuilder by ViewCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component in which view models are built, a child of ActivityRetainedC and a sibling of
   * ActivityC. As siblings, ActivityC's bindings are not visible here. Each BindsModule puts one
   * view model into the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule supplies that factory's own bindings. Six
   * simple names appear in two packages: Address, Basket, Payment, SelectProduct, Shop and Wallet.
   * The imported one is the netwokmodule class, and the fully qualified entry is a different
   * class. This list names the same view model classes as the KeyModule list on ActivityRetainedC,
   * so edit both together.
   */
  @Subcomponent(
      modules = {
          AddressViewModel_HiltModules.BindsModule.class,
          in.obrilor.next.viewmodel.profile.address.AddressViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BasketViewModel_HiltModules.BindsModule.class,
          in.obrilor.next.viewmodel.basket.BasketViewModel_HiltModules.BindsModule.class,
          BusinessAccountViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          CreateOrderViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          ExploreViewModel_HiltModules.BindsModule.class,
          FollowerShopViewModel_HiltModules.BindsModule.class,
          FollowerUserViewModel_HiltModules.BindsModule.class,
          FollowersListViewModel_HiltModules.BindsModule.class,
          FollowingListViewModel_HiltModules.BindsModule.class,
          FreeProcessViewModel_HiltModules.BindsModule.class,
          GiftViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InternalMessageViewModel_HiltModules.BindsModule.class,
          InternalTicketViewModel_HiltModules.BindsModule.class,
          KrViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManageAddressViewModel_HiltModules.BindsModule.class,
          MessageThreadViewModel_HiltModules.BindsModule.class,
          MissionLogViewModel_HiltModules.BindsModule.class,
          MissionViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          OrdersViewModel_HiltModules.BindsModule.class,
          OtherProfileViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          in.obrilor.next.viewmodel.basket.PaymentViewModel_HiltModules.BindsModule.class,
          PointViewModel_HiltModules.BindsModule.class,
          PrivacyViewModel_HiltModules.BindsModule.class,
          ProductInventoryViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReelTabViewModel_HiltModules.BindsModule.class,
          SavedViewModel_HiltModules.BindsModule.class,
          SelectProductViewModel_HiltModules.BindsModule.class,
          in.obrilor.next.viewmodel.upload.SelectProductViewModel_HiltModules.BindsModule.class,
          SelectVideoViewModel_HiltModules.BindsModule.class,
          ShopProductCategoryViewModel_HiltModules.BindsModule.class,
          ShopProductCommentViewModel_HiltModules.BindsModule.class,
          ShopProductLikeViewModel_HiltModules.BindsModule.class,
          ShopProductViewModel_HiltModules.BindsModule.class,
          ShopViewModel_HiltModules.BindsModule.class,
          in.obrilor.next.viewmodel.shop.ShopViewModel_HiltModules.BindsModule.class,
          SingleProductViewModel_HiltModules.BindsModule.class,
          UploadViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          VideoCommentViewModel_HiltModules.BindsModule.class,
          VideoLikeViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          WalletAddViewModel_HiltModules.BindsModule.class,
          WalletConvertViewModel_HiltModules.BindsModule.class,
          WalletGiftViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          in.obrilor.next.viewmodel.profile.wallet.WalletViewModel_HiltModules.BindsModule.class,
          WithDrawViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound as a ViewModelComponentBuilder by ViewModelCBuilderModule; a fresh ViewModelC is built
    // through it when view models are created.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for an activity, a child of ActivityRetainedC. It installs the builder modules that
   * make FragmentC and ViewC its children, plus Hilt's activity and default-ViewModel-factory
   * modules. Implementing MainActivity_GeneratedInjector is what lets it inject MainActivity. The
   * FragmentComponentManager and ViewComponentManager entry points let those managers fetch child
   * builders from it. The HiltViewModelFactory and DefaultViewModelFactories entry points give the
   * activity its ViewModel factory.
   */
  @Subcomponent(
      modules = {
          Application_HiltComponents.FragmentCBuilderModule.class,
          Application_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    // Bound as an ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that sits above each activity and is a child of SingletonC. Its two builder modules
   * make both ActivityC and ViewModelC its children, so anything bound here is shared by an
   * activity and its view models. Each KeyModule registers one view model class as known to Hilt,
   * matching a BindsModule on ViewModelC. The lifecycle module and
   * HiltWrapper_SavedStateHandleModule add the retained lifecycle and SavedStateHandle support.
   * Through ActivityComponentBuilderEntryPoint, ActivityComponentManager gets ActivityC builders
   * from it, and the retained-lifecycle entry point exposes its lifecycle.
   */
  @Subcomponent(
      modules = {
          AddressViewModel_HiltModules.KeyModule.class,
          in.obrilor.next.viewmodel.profile.address.AddressViewModel_HiltModules.KeyModule.class,
          Application_HiltComponents.ActivityCBuilderModule.class,
          Application_HiltComponents.ViewModelCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          BasketViewModel_HiltModules.KeyModule.class,
          in.obrilor.next.viewmodel.basket.BasketViewModel_HiltModules.KeyModule.class,
          BusinessAccountViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          CreateOrderViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          ExploreViewModel_HiltModules.KeyModule.class,
          FollowerShopViewModel_HiltModules.KeyModule.class,
          FollowerUserViewModel_HiltModules.KeyModule.class,
          FollowersListViewModel_HiltModules.KeyModule.class,
          FollowingListViewModel_HiltModules.KeyModule.class,
          FreeProcessViewModel_HiltModules.KeyModule.class,
          GiftViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InternalMessageViewModel_HiltModules.KeyModule.class,
          InternalTicketViewModel_HiltModules.KeyModule.class,
          KrViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManageAddressViewModel_HiltModules.KeyModule.class,
          MessageThreadViewModel_HiltModules.KeyModule.class,
          MissionLogViewModel_HiltModules.KeyModule.class,
          MissionViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          OrdersViewModel_HiltModules.KeyModule.class,
          OtherProfileViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          in.obrilor.next.viewmodel.basket.PaymentViewModel_HiltModules.KeyModule.class,
          PointViewModel_HiltModules.KeyModule.class,
          PrivacyViewModel_HiltModules.KeyModule.class,
          ProductInventoryViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReelTabViewModel_HiltModules.KeyModule.class,
          SavedViewModel_HiltModules.KeyModule.class,
          SelectProductViewModel_HiltModules.KeyModule.class,
          in.obrilor.next.viewmodel.upload.SelectProductViewModel_HiltModules.KeyModule.class,
          SelectVideoViewModel_HiltModules.KeyModule.class,
          ShopProductCategoryViewModel_HiltModules.KeyModule.class,
          ShopProductCommentViewModel_HiltModules.KeyModule.class,
          ShopProductLikeViewModel_HiltModules.KeyModule.class,
          ShopProductViewModel_HiltModules.KeyModule.class,
          ShopViewModel_HiltModules.KeyModule.class,
          in.obrilor.next.viewmodel.shop.ShopViewModel_HiltModules.KeyModule.class,
          SingleProductViewModel_HiltModules.KeyModule.class,
          UploadViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          VideoCommentViewModel_HiltModules.KeyModule.class,
          VideoLikeViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          WalletAddViewModel_HiltModules.KeyModule.class,
          WalletConvertViewModel_HiltModules.KeyModule.class,
          WalletGiftViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          in.obrilor.next.viewmodel.profile.wallet.WalletViewModel_HiltModules.KeyModule.class,
          WithDrawViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound as an ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for a service, a child of SingletonC. It lists no modules and has no children, so it
   * supplies only what it inherits from SingletonC. Implementing
   * UploadForegroundService_GeneratedInjector lets it inject UploadForegroundService.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, UploadForegroundService_GeneratedInjector {
    /**
     * Bound as a ServiceComponentBuilder by ServiceCBuilderModule, which SingletonC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          Application_HiltComponents.ActivityRetainedCBuilderModule.class,
          Application_HiltComponents.ServiceCBuilderModule.class,
          CoroutineScopeModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, Application_GeneratedInjector {
  }

  /**
   * Every builder module below follows the same pattern. The subcomponents attribute makes the
   * named subcomponent a child of whatever component installs the module, and Dagger then supplies
   * its Builder there. This one is installed only by FragmentC.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Has no body; Dagger answers any request for ViewWithFragmentComponentBuilder with the
     * ViewWithFragmentC builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        Application_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only by ActivityC, which makes FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Makes a FragmentComponentBuilder request inside ActivityC resolve to FragmentC's builder.
     */
    @Binds
    FragmentComponentBuilder bind(Application_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed only by ActivityC, so ViewC hangs off the activity and not off FragmentC.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Makes a ViewComponentBuilder request inside ActivityC resolve to ViewC's builder.
     */
    @Binds
    ViewComponentBuilder bind(Application_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed only by ActivityRetainedC, which places ViewModelC beside ActivityC rather than
   * under it.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Makes a ViewModelComponentBuilder request inside ActivityRetainedC resolve to ViewModelC's
     * builder.
     */
    @Binds
    ViewModelComponentBuilder bind(Application_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed only by ActivityRetainedC, which makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Makes an ActivityComponentBuilder request inside ActivityRetainedC resolve to ActivityC's
     * builder.
     */
    @Binds
    ActivityComponentBuilder bind(Application_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed only by SingletonC, linking the root to ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Makes an ActivityRetainedComponentBuilder request inside SingletonC resolve to
     * ActivityRetainedC's builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        Application_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only by SingletonC, which makes ServiceC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Makes a ServiceComponentBuilder request inside SingletonC resolve to ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(Application_HiltComponents.ServiceC.Builder builder);
  }
}
