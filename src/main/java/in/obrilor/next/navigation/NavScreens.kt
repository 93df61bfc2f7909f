/*
 * Lists the app's navigation destinations as objects under one sealed base whose only state is a
 * route string. Registration and navigation must agree on argument positions, since values are
 * matched by index, not by name. Three destinations add typed overloads that fix which value goes
 * in which position.
 */
package `in`.obrilor.next.navigation

import android.net.Uri

/**
 * App destinations. Arguments travel as query parameters named "0", "1", ...:
 * [routeWithArgs] builds the template NavGraph registers, [paramsWithArgs] the route to navigate to.
 */
sealed class NavScreens(val route: String) {

    /**
     * Each name becomes "name={name}", and the "?" prefix is added even with no names. So
     * ShopScreen.routeWithArgs("0", "1") gives "shop?0={0}&1={1}", while a call with no names
     * gives "shop?".
     */
    fun routeWithArgs(vararg args: String): String =
        route + args.joinToString("&", "?") { "$it={$it}" }

    /**
     * Position becomes the key and the value's toString() is URL-encoded.
     * ShopScreen.paramsWithArgs("42", true) gives "shop?0=42&1=true", a space becomes "%20", and a
     * null argument is sent as the text "null".
     */
    fun paramsWithArgs(vararg args: Any?): String =
        route + args.withIndex().joinToString("&", "?") { (index, value) -> "$index=${Uri.encode(value.toString())}" }

    object Login : NavScreens("login")
    object Home : NavScreens("home")
    object Explore : NavScreens("explore")
    object Upload : NavScreens("upload")
    object Basket : NavScreens("basket")
    object CreateOrder : NavScreens("create_order")
    object Payment : NavScreens("payment")
    object ManageAddress : NavScreens("manage_address")
    object Support : NavScreens("support")
    object Cooperation : NavScreens("cooperation")
    object Terms : NavScreens("terms")
    object AboutUs : NavScreens("about_us")
    object Address : NavScreens("address")
    object ChooseLocation : NavScreens("choose_location")
    object UploadProduct : NavScreens("upload_product")
    object Chat : NavScreens("chat")
    object MessageThread : NavScreens("message_thread") {
        /**
         * Fixes the order name, title, id, so they land under keys 0, 1 and 2.
         */
        fun paramsWithArgs(name: String, title: String, id: String) = super.paramsWithArgs(name, title, id)
    }
    object Notification : NavScreens("notification")
    object Profile : NavScreens("profile")
    object OtherProfileScreen : NavScreens("other_profile") {
        fun paramsWithArgs(userId: String, profile: String) = super.paramsWithArgs(userId, profile)
    }
    object ShopScreen : NavScreens("shop") {
        /**
         * isBrand is sent through toString(), so the route carries "true" or "false" under key 1,
         * after shopId under key 0.
         */
        fun paramsWithArgs(shopId: String, isBrand: Boolean) = super.paramsWithArgs(shopId, isBrand)
    }
    object UserProfile : NavScreens("user_profile")
    object EditProfile : NavScreens("edit_profile")
    object Followings : NavScreens("followings")
    object Followers : NavScreens("followers")
    object Wallet : NavScreens("wallet")
    object WalletAdd : NavScreens("wallet_add")
    object WalletConvert : NavScreens("wallet_convert")
    object WalletGift : NavScreens("wallet_gift")
    object Privacy : NavScreens("privacy")
    object SingleProduct : NavScreens("single_product")
    object Mission : NavScreens("mission")
    object MissionLog : NavScreens("mission_log")
    object SelectProduct : NavScreens("select_product")
    object UploadSelectProduct : NavScreens("upload_select_product")
    object SelectVideo : NavScreens("select_video")
    object BusinessAccount : NavScreens("business_account")
    object VideoScreen : NavScreens("video")
    object Orders : NavScreens("orders")
    object OrderDetail : NavScreens("order_detail")
    object Saved : NavScreens("saved")
    object Faq : NavScreens("faq")
}
