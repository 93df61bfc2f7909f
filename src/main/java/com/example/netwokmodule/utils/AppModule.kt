/*
 * Registers Hilt bindings in the application-wide singleton component so that classes can inject
 * the network service interfaces, the DataClassNetwork helper, a SocketMessageRepository and the
 * application Context. Each service binding delegates to a matching factory method on IWebApi and
 * is marked @Singleton, so Hilt calls that factory at most once and hands the same instance to
 * every consumer. The DataClassNetwork and Context providers carry no scope, so Hilt runs them
 * again for each injection. No provider depends on another, so the order of declarations has no
 * effect.
 */
package com.example.netwokmodule.utils

import android.content.Context

import com.example.netwokmodule.baseServer.IWebApi
import com.example.netwokmodule.repository.SocketMessageRepository
import com.example.netwokmodule.server.IAddressService
import com.example.netwokmodule.server.IAuthService
import com.example.netwokmodule.server.IBasketService
import com.example.netwokmodule.server.IBlockUserService
import com.example.netwokmodule.server.ICategoriesService
import com.example.netwokmodule.server.ICategoryProductService
import com.example.netwokmodule.server.ICommentService
import com.example.netwokmodule.server.IConversationService
import com.example.netwokmodule.server.IFollowShopService
import com.example.netwokmodule.server.IFollowUserService
import com.example.netwokmodule.server.IFreeProcessService
import com.example.netwokmodule.server.IGiftService
import com.example.netwokmodule.server.IInternalMessageService
import com.example.netwokmodule.server.IInternalTicketService
import com.example.netwokmodule.server.IKRService
import com.example.netwokmodule.server.IMissionService
import com.example.netwokmodule.server.INotificatioService
import com.example.netwokmodule.server.IPaymentService
import com.example.netwokmodule.server.IPointService
import com.example.netwokmodule.server.IProductInventoryService
import com.example.netwokmodule.server.IReportService
import com.example.netwokmodule.server.IShopCategoryService
import com.example.netwokmodule.server.IShopProductCommentService
import com.example.netwokmodule.server.IShopProductLikeService
import com.example.netwokmodule.server.IShopProductService
import com.example.netwokmodule.server.IShopService
import com.example.netwokmodule.server.IUploadService
import com.example.netwokmodule.server.IUserService
import com.example.netwokmodule.server.IVideoCommentService
import com.example.netwokmodule.server.IVideoLikeService
import com.example.netwokmodule.server.IVideoService
import com.example.netwokmodule.server.IWalletService
import com.example.netwokmodule.server.IWithdrawService
import com.weltavan.weltavan.Product.server.IOrderService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object AppModule {


    /**
     * Unscoped: each injection site receives a fresh DataClassNetwork, which has no fields, so
     * nothing is lost by not sharing it.
     */
    @Provides
    fun provideErrorHandler(): DataClassNetwork {
        return DataClassNetwork()
    }

    /**
     * Hilt matches providers by return type, not by method name, so this binding is what any
     * constructor asking for IShopService receives.
     */
    @Provides
    @Singleton
    fun provideShopService() : IShopService {
        return IWebApi.shop()
    }
    @Provides
    @Singleton
    fun provideCategoriesService() : ICategoriesService {
        // categoryService() here and category() further down are separate IWebApi factories
        // feeding two different interfaces, ICategoriesService and ICategoryProductService.
        return IWebApi.categoryService()
    }
    @Provides
    @Singleton
    fun provideShopProductCommentService() : IShopProductCommentService {
        return IWebApi.shopProductComment()
    }
    @Provides
    @Singleton
    fun provideShopProductLikeService() : IShopProductLikeService {
        return IWebApi.shopProductLike()
    }
    @Provides
    @Singleton
    fun provideInternalTicketService()  : IInternalTicketService{
        return IWebApi.internalTicket()
    }

    @Provides
    @Singleton
    fun provideInternalMassageService()  : IInternalMessageService{
        return IWebApi.internalMessage()
    }
    @Provides
    @Singleton
    fun provideAuthService()  : IAuthService{
        return IWebApi.auth()
    }

    @Provides
    @Singleton
    fun provideGiftService()  : IGiftService{
        return IWebApi.gift()
    }
    @Provides
    @Singleton
    fun paymentService() : IPaymentService {
        return IWebApi.payment()
    }

    @Provides
    @Singleton
    fun provideVideoService()  : IVideoService{
        return IWebApi.video()
    }
    @Provides
    @Singleton
    fun provideUploadService()  : IUploadService{
        return IWebApi.upload()
    }
    @Provides
    @Singleton
    fun provideKRService()  : IKRService{
        return IWebApi.kr()
    }
    @Provides
    @Singleton
    fun provideVideoLikeService()  : IVideoLikeService{
        return IWebApi.videoLike()
    }
    @Provides
    @Singleton
    fun provideUserService()  : IUserService{
        return IWebApi.user()
    }
    @Provides
    @Singleton
    fun provideShopProductService()  : IShopProductService{
        return IWebApi.shopProduct()
    }
    @Provides
    @Singleton
    fun provideCategoryProductService()  : ICategoryProductService{
        return IWebApi.category()
    }
    @Provides
    @Singleton
    fun provideBasketService()  : IBasketService{
        return IWebApi.basket()
    }
    @Provides
    @Singleton
    fun provideFreeProcessService()  : IFreeProcessService{
        return IWebApi.freeProcess()
    }
    @Provides
    @Singleton
    fun provideWalletService()  : IWalletService{
        return IWebApi.wallet()
    }
    /**
     * IOrderService comes from a package outside this module's own server package, but it is bound
     * the same way as the rest.
     */
    @Provides
    @Singleton
    fun provideOrderService()  : IOrderService{
        return IWebApi.order()
    }
    @Provides
    @Singleton
    fun provideAddressService()  : IAddressService{
        return IWebApi.address()
    }
    @Provides
    @Singleton
    fun provideReportService()  : IReportService{
        return IWebApi.report()
    }
    @Provides
    @Singleton
    fun provideConversationService()  : IConversationService{
        return IWebApi.conversation()
    }

    @Provides
    @Singleton
    fun provideSocketMessageRepository(@ApplicationContext context: Context)  : SocketMessageRepository{
        return SocketMessageRepository(context)
    }
    @Provides
    @Singleton
    fun provideNotificationService()  : INotificatioService{
        return IWebApi.notification()
    }
    @Provides
    @Singleton
    fun provideMissionService()  : IMissionService{
        return IWebApi.mission()
    }

    @Provides
    @Singleton
    fun providePointService()  : IPointService{
        return IWebApi.point()
    }

    @Provides
    @Singleton
    fun provideFollowUserService()  : IFollowUserService{
        return IWebApi.followUser()
    }

    @Provides
    @Singleton
    fun provideBlockUserService()  : IBlockUserService{
        return IWebApi.blockUser()
    }

    @Provides
    @Singleton
    fun provideFollowShopService()  : IFollowShopService{
        return IWebApi.followShop()
    }

    /**
     * Despite the Repository wording in its name, this binds the IShopCategoryService interface
     * built by shopProductCategory().
     */
    @Provides
    @Singleton
    fun provideShopProductCategoryRepositoryService()  : IShopCategoryService{
        return IWebApi.shopProductCategory()
    }

    /**
     * Likewise binds the plain IWithdrawService interface from IWebApi.withdraw(), the endpoint
     * declared in IWithdrawService.kt.
     */
    @Provides
    @Singleton
    fun provideWithdrawRepositoryService()  : IWithdrawService {
        return IWebApi.withdraw()
    }

    @Provides
    @Singleton
    fun provideVideoCommentService()  : IVideoCommentService {
        return IWebApi.videoComment()
    }

    @Provides
    @Singleton
    fun provideProductInventoryService(): IProductInventoryService {
        return IWebApi.productInventory()
    }

    @Provides
    @Singleton
    fun provideCommentService(): ICommentService {
        return IWebApi.commentService()
    }

    @Provides
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }

}
