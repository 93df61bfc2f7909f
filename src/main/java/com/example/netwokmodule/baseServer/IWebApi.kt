/*
 * Serves as the single entry point to the app's Retrofit service interfaces. initialize stores a
 * RetrofitServiceFactory, built from the token manager and context, in a companion field. Every
 * accessor afterwards passes its interface class to that factory and returns the generated
 * implementation. Because the field is lateinit, initialize must run before any accessor, or
 * Kotlin throws UninitializedPropertyAccessException. The instance method resolve maps a reified
 * type to one of these accessors.
 */
package com.example.netwokmodule.baseServer

import android.content.Context

import com.example.netwokmodule.server.IAddressService
import com.example.netwokmodule.server.IAuthService
import com.example.netwokmodule.server.IBasketService
import com.example.netwokmodule.server.IBlockUserService
import com.example.netwokmodule.server.ICategoriesService
import com.example.netwokmodule.server.ICategoryProductService
import com.example.netwokmodule.server.ICommentService
import com.example.netwokmodule.server.IConversationService
import com.example.netwokmodule.server.IFactoryService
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
import com.example.utilsmodule.TokenManager
import com.weltavan.weltavan.Product.server.IOrderService

class IWebApi {


    /**
     * Accessors live in the companion, so callers use them as IWebApi.video() without an instance.
     * None of them caches its result, so each call asks the factory again, and with
     * RetrofitServiceFactory that means a new OkHttp client and Retrofit instance per call.
     */
    companion object {
        /**
         * Shared by every accessor; it is typed as the ServiceFactory interface, so only
         * initialize ties it to Retrofit.
         */
        private lateinit var serviceFactory: ServiceFactory

        /**
         * Calling this again replaces the factory, and accessors called afterwards use the new
         * token manager and context; services obtained earlier keep the client they were built
         * with.
         */
        fun initialize(tokenManager: TokenManager,context: Context) {
            serviceFactory = RetrofitServiceFactory(tokenManager,context)
        }

        /**
         * All accessors share one shape: the interface class names the endpoint set that Retrofit
         * implements, so adding a service means adding an interface and a matching one-line
         * accessor here.
         */
        fun video(): IVideoService {
            return serviceFactory.createService(IVideoService::class.java)
        }
        fun upload(): IUploadService {
            return serviceFactory.createService(IUploadService::class.java)
        }
        fun videoComment(): IVideoCommentService {
            return serviceFactory.createService(IVideoCommentService::class.java)
        }
        fun videoLike(): IVideoLikeService {
            return serviceFactory.createService(IVideoLikeService::class.java)
        }
        fun commentService(): ICommentService {
            return serviceFactory.createService(ICommentService::class.java)
        }
        fun categoryService(): ICategoriesService {
            return serviceFactory.createService(ICategoriesService::class.java)
        }
        fun gift(): IGiftService {
            return serviceFactory.createService(IGiftService::class.java)
        }

        fun conversation(): IConversationService {
            return serviceFactory.createService(IConversationService::class.java)
        }



        fun user(): IUserService {
            return serviceFactory.createService(IUserService::class.java)
        }
        fun wallet(): IWalletService {
            return serviceFactory.createService(IWalletService::class.java)
        }
        fun address(): IAddressService {
            return serviceFactory.createService(IAddressService::class.java)
        }
        fun withdraw(): IWithdrawService {
            return serviceFactory.createService(IWithdrawService::class.java)
        }
        fun followUser(): IFollowUserService {
            return serviceFactory.createService(IFollowUserService::class.java)
        }
        fun report(): IReportService {
            return serviceFactory.createService(IReportService::class.java)
        }
        fun blockUser(): IBlockUserService {
            return serviceFactory.createService(IBlockUserService::class.java)
        }
        fun productInventory(): IProductInventoryService {
            return serviceFactory.createService(IProductInventoryService::class.java)
        }

        fun shopProductCategory(): IShopCategoryService {
            return serviceFactory.createService(IShopCategoryService::class.java)
        }

        fun shop(): IShopService {
            return serviceFactory.createService(IShopService::class.java)
        }


        fun shopProduct(): IShopProductService {
            return serviceFactory.createService(IShopProductService::class.java)
        }

        fun kr(): IKRService {
            return serviceFactory.createService(IKRService::class.java)
        }

        fun basket(): IBasketService {
            return serviceFactory.createService(IBasketService::class.java)
        }
        /**
         * IOrderService comes from a package outside netwokmodule.server, but it is created by the
         * same factory as the rest.
         */
        fun order(): IOrderService {
            return serviceFactory.createService(IOrderService::class.java)
        }
        fun shopProductLike(): IShopProductLikeService {
            return serviceFactory.createService(IShopProductLikeService::class.java)
        }
        fun factory(): IFactoryService {
            return serviceFactory.createService(IFactoryService::class.java)
        }
        fun shopProductComment(): IShopProductCommentService {
            return serviceFactory.createService(IShopProductCommentService::class.java)
        }
        fun category(): ICategoryProductService {
            return serviceFactory.createService(ICategoryProductService::class.java)
        }
        fun freeProcess(): IFreeProcessService {
            return serviceFactory.createService(IFreeProcessService::class.java)
        }
        /**
         * The auth service goes through the same client, so its requests also carry the
         * JwtInterceptor bearer header whenever a token is stored.
         */
        fun auth(): IAuthService {
            return serviceFactory.createService(IAuthService::class.java)
        }
        fun point(): IPointService {
            return serviceFactory.createService(IPointService::class.java)
        }
        fun notification(): INotificatioService {
            return serviceFactory.createService(INotificatioService::class.java)
        }
        fun mission(): IMissionService {
            return serviceFactory.createService(IMissionService::class.java)
        }
        fun payment(): IPaymentService {
            return serviceFactory.createService(IPaymentService::class.java)
        }
        fun internalTicket(): IInternalTicketService {
            return serviceFactory.createService(IInternalTicketService::class.java)
        }
        fun internalMessage(): IInternalMessageService {
            return serviceFactory.createService(IInternalMessageService::class.java)
        }
        fun followShop(): IFollowShopService {
            return serviceFactory.createService(IFollowShopService::class.java)
        }

    }

    /**
     * Maps a reified service type to its accessor. Only IShopService is mapped, so
     * resolve<IShopService>() returns shop() and any other type throws IllegalArgumentException
     * naming the class. Because the function is inline and T is reified, T is known at each call
     * site, which is what allows T::class to be compared here. It is an instance member, so it
     * needs an IWebApi object, while the accessors it calls belong to the companion.
     */
    inline fun <reified T : Any> resolve(): T {
        return when (T::class) {
            // The cast to T holds because this branch is reached only when T is IShopService.
            IShopService::class -> shop() as T

            else -> throw IllegalArgumentException("Unknown service: ${T::class}")
        }
    }
}
