/*
 * Builds the app's view models on request from Android's ViewModelProvider and hands each one the
 * single repository it depends on. A caller constructs one factory and fills in only the
 * repositories its screen needs, and every other parameter defaults to null. When the provider
 * calls create with a class, the method walks a fixed chain of checks in source order. It returns
 * the first view model whose class fits the request and whose repository is non-null. If no check
 * matches, create throws, so a missing repository shows up when the view model is first requested.
 */
package com.example.netwokmodule.baseServer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.netwokmodule.repository.AddressRepository
import com.example.netwokmodule.repository.BasketRepository
import com.example.netwokmodule.repository.CategoryRepository
import com.example.netwokmodule.repository.CategoryServiceRepository
import com.example.netwokmodule.repository.ConversationRepository
import com.example.netwokmodule.repository.FactoryRepository
import com.example.netwokmodule.repository.FollowerShopRepository
import com.example.netwokmodule.repository.FollowerUserRepository
import com.example.netwokmodule.repository.FreeProcessRepository
import com.example.netwokmodule.repository.InternalMessageRepository
import com.example.netwokmodule.repository.InternalTicketRepository
import com.example.netwokmodule.repository.KRRepository
import com.example.netwokmodule.repository.NotificationRepository
import com.example.netwokmodule.repository.OrderRepository
import com.example.netwokmodule.repository.PaymentRepository
import com.example.netwokmodule.repository.PointRepository
import com.example.netwokmodule.repository.ProductRepository
import com.example.netwokmodule.repository.ShopProductCategoryRepository
import com.example.netwokmodule.repository.ShopProductCommentRepository
import com.example.netwokmodule.repository.ShopProductLikeRepository
import com.example.netwokmodule.repository.ShopProductRepository
import com.example.netwokmodule.repository.ShopRepository
import com.example.netwokmodule.repository.UserRepository
import com.example.netwokmodule.repository.VideoCommentRepository
import com.example.netwokmodule.repository.VideoLikeRepository
import com.example.netwokmodule.repository.VideoRepository
import com.example.netwokmodule.repository.WalletRepository
import com.example.netwokmodule.viewmodel.AddressViewModel
import com.example.netwokmodule.viewmodel.BasketViewModel
import com.example.netwokmodule.viewmodel.CategoryServiceViewModel
import com.example.netwokmodule.viewmodel.CategoryViewModel
import com.example.netwokmodule.viewmodel.ConversationViewModel
import com.example.netwokmodule.viewmodel.FactoryViewModel
import com.example.netwokmodule.viewmodel.FollowerShopViewModel
import com.example.netwokmodule.viewmodel.FollowerUserViewModel
import com.example.netwokmodule.viewmodel.FreeProcessViewModel
import com.example.netwokmodule.viewmodel.InternalMessageViewModel
import com.example.netwokmodule.viewmodel.InternalTicketViewModel
import com.example.netwokmodule.viewmodel.KrViewModel
import com.example.netwokmodule.viewmodel.NotificationViewModel
import com.example.netwokmodule.viewmodel.OrderViewModel
import com.example.netwokmodule.viewmodel.PaymentViewModel
import com.example.netwokmodule.viewmodel.PointViewModel
import com.example.netwokmodule.viewmodel.ProductViewModel
import com.example.netwokmodule.viewmodel.ShopProductCategoryViewModel
import com.example.netwokmodule.viewmodel.ShopProductCommentViewModel
import com.example.netwokmodule.viewmodel.ShopProductLikeViewModel
import com.example.netwokmodule.viewmodel.ShopProductViewModel
import com.example.netwokmodule.viewmodel.ShopViewModel
import com.example.netwokmodule.viewmodel.UserViewModel
import com.example.netwokmodule.viewmodel.VideoCommentViewModel
import com.example.netwokmodule.viewmodel.VideoLikeViewModel
import com.example.netwokmodule.viewmodel.VideoViewModel
import com.example.netwokmodule.viewmodel.WalletViewModel

/**
 * Each constructor parameter is an optional repository for exactly one view model type, so named
 * arguments are the practical way to call it, for example ViewModelFactory(userRepository = repo).
 * Only videoCommentRepository is private, and the rest are public vals readable from outside.
 * Passing several repositories lets one factory serve several view models. The factory keeps its
 * references, so every view model it creates for a given type receives the same repository
 * instance.
 */
class ViewModelFactory(
    private val videoCommentRepository: VideoCommentRepository? = null,
    val shopProductRepository: ShopProductRepository? = null,
    val factoryRepository: FactoryRepository? = null,
    val productRepository: ProductRepository? = null,
    val userRepository: UserRepository? = null,
    val freeProcessRepository: FreeProcessRepository? = null,
    val videoRepository: VideoRepository? = null,
    val categoryServiceRepository: CategoryServiceRepository? = null,
    val shopServiceRepository: ShopRepository? = null,
    val shopProductCategoryServiceRepository: ShopProductCategoryRepository? = null,
    val KrServiceRepository: KRRepository? = null,
    val notificationServiceRepository: NotificationRepository? = null,
    val pointServiceRepository: PointRepository? = null,
    val internalTicketServiceRepository: InternalTicketRepository? = null,
    val categoryRootServiceRepository: CategoryRepository? = null,
    val internalMessageServiceRepository: InternalMessageRepository? = null,
    val addressServiceRepository: AddressRepository? = null,
    val orderServiceRepository: OrderRepository? = null,
    val walletServiceRepository: WalletRepository? = null,
    val videoLikeServiceRepository: VideoLikeRepository? = null,
    val basketServiceRepository: BasketRepository? = null,
    val shopProductLikeRepository: ShopProductLikeRepository? = null,
    val shopProductCommentRepository: ShopProductCommentRepository? = null,
    val followerUserRepository: FollowerUserRepository? = null,
    val followerShopRepository: FollowerShopRepository? = null,
    val conversationRepository: ConversationRepository? = null,
    val paymentRepository: PaymentRepository? = null,

    ): ViewModelProvider.Factory {

    // A view model is only created when its repository was supplied to this factory.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is VideoCommentViewModel or one of its
        // supertypes, so this is a type match, not an equality test. The null check runs second
        // and smart-casts the nullable field, which lets it be passed to a constructor that
        // expects a non-null repository. If the class matches but the repository is null, control
        // falls through to the remaining checks rather than failing here.
        if (modelClass.isAssignableFrom(VideoCommentViewModel::class.java) && videoCommentRepository != null) {
            // The cast to T cannot be verified at runtime because of type erasure, so the
            // annotation only silences the warning, and correctness rests on the isAssignableFrom
            // check just above.
            @Suppress("UNCHECKED_CAST")
            return VideoCommentViewModel(videoCommentRepository) as T
        }

        // Checks run strictly in this order and the first hit returns. If modelClass were a type
        // shared by several view models, such as a common base class, the earliest block whose
        // repository is present would win. Reordering these blocks can therefore change which view
        // model such a request receives.
        if (modelClass.isAssignableFrom(ShopProductViewModel::class.java) && shopProductRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return ShopProductViewModel(shopProductRepository) as T
        }
        if (modelClass.isAssignableFrom(FactoryViewModel::class.java) && factoryRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return FactoryViewModel(factoryRepository) as T
        }
        if (modelClass.isAssignableFrom(ProductViewModel::class.java) && productRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return ProductViewModel(productRepository) as T
        }
        if (modelClass.isAssignableFrom(UserViewModel::class.java) && userRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return UserViewModel(userRepository) as T
        }
        if (modelClass.isAssignableFrom(FreeProcessViewModel::class.java) && freeProcessRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return FreeProcessViewModel(freeProcessRepository) as T
        }
        if (modelClass.isAssignableFrom(VideoViewModel::class.java) && videoRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return VideoViewModel(videoRepository) as T
        }
        // Payment sits here in the chain even though its repository is the last constructor
        // parameter, because precedence follows the order of these blocks, not the order of the
        // parameters.
        if (modelClass.isAssignableFrom(PaymentViewModel::class.java) && paymentRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return PaymentViewModel(paymentRepository) as T
        }
        if (modelClass.isAssignableFrom(CategoryServiceViewModel::class.java) && categoryServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return CategoryServiceViewModel(categoryServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(ShopViewModel::class.java) && shopServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return ShopViewModel(shopServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(ShopProductCategoryViewModel::class.java) && shopProductCategoryServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return ShopProductCategoryViewModel(shopProductCategoryServiceRepository) as T
        }
        // KrServiceRepository is capitalised like a type, but it is a property of this factory and
        // is passed straight to KrViewModel.
        if (modelClass.isAssignableFrom(KrViewModel::class.java) && KrServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return KrViewModel(KrServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java) && notificationServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return NotificationViewModel(notificationServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(PointViewModel::class.java) && pointServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return PointViewModel(pointServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(InternalTicketViewModel::class.java) && internalTicketServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return InternalTicketViewModel(internalTicketServiceRepository) as T
        }
        // Worked trace: take a factory built only with conversationRepository. A request for
        // ConversationViewModel falls through every earlier block because each of their
        // repositories is null. It then reaches this block and returns a new ConversationViewModel
        // wrapping that repository.
        if (modelClass.isAssignableFrom(ConversationViewModel::class.java) && conversationRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return ConversationViewModel(conversationRepository) as T
        }
        if (modelClass.isAssignableFrom(CategoryViewModel::class.java) && categoryRootServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return CategoryViewModel(categoryRootServiceRepository) as T
        }
        // basketServiceRepository is declared after the order and wallet repositories, yet its
        // view model is tested before theirs, since only block order matters.
        if (modelClass.isAssignableFrom(BasketViewModel::class.java) && basketServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return BasketViewModel(basketServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(InternalMessageViewModel::class.java) && internalMessageServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return InternalMessageViewModel(internalMessageServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(AddressViewModel::class.java) && addressServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return AddressViewModel(addressServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(OrderViewModel::class.java) && orderServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return OrderViewModel(orderServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(WalletViewModel::class.java) && walletServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return WalletViewModel(walletServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(VideoLikeViewModel::class.java) && videoLikeServiceRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return VideoLikeViewModel(videoLikeServiceRepository) as T
        }
        if (modelClass.isAssignableFrom(ShopProductLikeViewModel::class.java) && shopProductLikeRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return ShopProductLikeViewModel(shopProductLikeRepository) as T
        }
        if (modelClass.isAssignableFrom(ShopProductCommentViewModel::class.java) && shopProductCommentRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return ShopProductCommentViewModel(shopProductCommentRepository) as T
        }
        if (modelClass.isAssignableFrom(FollowerUserViewModel::class.java) && followerUserRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return FollowerUserViewModel(followerUserRepository) as T
        }
        // This is the last check in the chain, so a factory built without followerShopRepository
        // cannot produce FollowerShopViewModel and ends at the throw below.
        if (modelClass.isAssignableFrom(FollowerShopViewModel::class.java) && followerShopRepository != null) {
            @Suppress("UNCHECKED_CAST")
            return FollowerShopViewModel(followerShopRepository) as T
        }
        // This is reached when no block matched the type with a non-null repository. That covers
        // both an unsupported class and a supported one whose repository was not supplied, and the
        // message does not say which of the two occurred.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
