/*
 * Builds the app's single navigation host. It maps each route from NavScreens to a destination and
 * gives every screen the same 150 millisecond fade. SetupNavigation takes the controller and the
 * start route from its caller. Screens that carry path values are registered through
 * routeWithArgs, with arguments named "0", "1" and so on declared beside them. Each destination is
 * built from the controller plus only the extras it uses (the shared modifier, the padding values,
 * or the camera and modal callbacks), and the result is invoked with the composable scope and the
 * back-stack entry.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Navigation graph for the app, with fade transitions between destinations.
 */
@Composable
fun SetupNavigation(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    navController: NavHostController,
    startDestination: String,
    onCameraToggle: (Boolean) -> Unit,
    onModalTrigger: (Boolean, String) -> Unit
) {
    // All four transitions use the same fade with tween's default easing, so pushing and popping
    // look alike. No composable below sets its own transition, so these apply to every
    // destination. startDestination has to name one of the routes registered in this block.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = {
            fadeIn(animationSpec = tween(150))
        },
        exitTransition = {
            fadeOut(animationSpec = tween(150))
        },
        popEnterTransition = {
            fadeIn(animationSpec = tween(150))
        },
        popExitTransition = {
            fadeOut(animationSpec = tween(150))
        }
    ) {

        // Each destination factory is called with its dependencies. The returned value is invoked
        // at once with the AnimatedContentScope receiver and the NavBackStackEntry, which holds
        // any route arguments the screen reads.
        composable(NavScreens.Login.route) { LoginDestination(modifier, navController)(this, it) }

        // Only the home destination receives values. No other screen here is given the caller's
        // padding.
        composable(NavScreens.Home.route) { HomeDestination(navController, values)(this, it) }

        composable(NavScreens.Explore.route) { ExploreDestination(navController)(this, it) }

        // onCameraToggle and onModalTrigger let a screen report back to the caller. Upload,
        // UploadProduct and Profile are the only destinations handed either of them.
        composable(NavScreens.Upload.route) { UploadDestination(modifier, onCameraToggle, onModalTrigger, navController)(this, it) }

        composable(NavScreens.Basket.route) { BasketDestination(navController)(this, it) }

        composable(NavScreens.CreateOrder.route) { CreateOrderDestination(navController)(this, it) }

        // The name passed to routeWithArgs and the name passed to navArgument are the same string,
        // "0". That way the declared String type applies to the one value this route carries.
        composable(
            route = NavScreens.Payment.routeWithArgs(
                "0"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                },
            )
        ) {
            PaymentDestination(navController)(this, it)
        }

        composable(NavScreens.ManageAddress.route) { ManageAddressDestination(navController)(this, it) }
        composable(NavScreens.Support.route) { SupportDestination(navController)(this, it) }
        composable(NavScreens.Cooperation.route) { CooperationDestination(navController)(this, it) }
        composable(NavScreens.Terms.route) { TermsDestination(navController)(this, it) }
        composable(NavScreens.AboutUs.route) { AboutUsDestination(navController)(this, it) }

        // Address is registered twice: the plain route opens the new-address screen and the
        // argument form below opens the edit screen. The two route strings must stay distinct so a
        // navigate call matches only one of them.
        composable(NavScreens.Address.route) { NewAddressDestination(navController)(this, it) }

        composable(
            route = NavScreens.Address.routeWithArgs(
                "0"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                }
            )
        ) {
            EditAddressDestination(navController)(this, it)
        }

        composable(NavScreens.ChooseLocation.route) { ChooseLocationDestination(navController)(this, it) }

        // Takes two String arguments, "0" and "1". Unlike most argument routes, this screen also
        // receives the shared modifier and onModalTrigger.
        composable(

            route = NavScreens.UploadProduct.routeWithArgs(
                "0", "1"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                },
                navArgument("1") {
                    type = NavType.StringType
                },
            )

        ) {

            UploadProductDestination(modifier, onModalTrigger, navController)(this, it)

        }

        composable(NavScreens.Chat.route) {
            ChatDestination(navController)(this, it)
        }

        // Takes three String arguments, named "0" to "2" in the same order they are passed to
        // routeWithArgs. The two lists must change together.
        composable(
            route = NavScreens.MessageThread.routeWithArgs(
                "0",
                "1",
                "2"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                },
                navArgument("1") {
                    type = NavType.StringType
                },
                navArgument("2") {
                    type = NavType.StringType
                }
            )
        ) {

            MessageThreadDestination(navController)(this, it)

        }

        composable(NavScreens.Notification.route) { NotificationDestination(modifier, navController)(this, it) }

        // Profile gets onCameraToggle but not onModalTrigger, the reverse of the upload product
        // screen above.
        composable(NavScreens.Profile.route) { ProfileDestination(onCameraToggle, navController)(this, it) }

        composable(
            route = NavScreens.OtherProfileScreen.routeWithArgs(
                "0", "1"
            ), arguments = listOf(

                navArgument("0") {
                    type = NavType.StringType
                },
                navArgument("1") {
                    type = NavType.StringType
                },
            )
        ) {

            OtherProfileDestination(navController)(this, it)

        }

        // Argument "1" is declared BoolType, so it lands in the entry's arguments as a Boolean
        // rather than a String. Argument "0" stays a String.
        composable(
            route = NavScreens.ShopScreen.routeWithArgs(
                "0", "1"
            ), arguments = listOf(
                navArgument("0") { type = NavType.StringType },
                navArgument("1") { type = NavType.BoolType }
            )
        ) {
            ShopDestination(navController)(this, it)
        }

        composable(NavScreens.UserProfile.route) { UserProfileDestination(navController)(this, it) }

        composable(NavScreens.EditProfile.route) { EditProfileDestination(modifier, navController)(this, it) }

        // Followings and Followers below share this one-argument shape, and both receive the
        // shared modifier.
        composable(
            route = NavScreens.Followings.routeWithArgs(
                "0"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                },
            )
        ) {

            FollowingsDestination(
                modifier,
                navController,
            )(this, it)

        }


        composable(
            route = NavScreens.Followers.routeWithArgs(
                "0"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                },
            )
        ) {

            FollowersDestination(
                modifier,
                navController,
            )(this, it)

        }

        composable(NavScreens.Wallet.route) { WalletDestination(navController)(this, it) }

        composable(NavScreens.WalletAdd.route) { WalletAddDestination(modifier, navController)(this, it) }

        composable(NavScreens.WalletConvert.route) { WalletConvertDestination(navController)(this, it) }

        composable(NavScreens.WalletGift.route) { WalletGiftDestination(navController)(this, it) }

        composable(NavScreens.Privacy.route) { PrivacyDestination(navController)(this, it) }

        composable(
            route = NavScreens.SingleProduct.routeWithArgs(
                "0"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                },
            )
        ) {
            SingleProductDestination(navController)(this, it)
        }

        composable(NavScreens.Mission.route) { MissionDestination(navController)(this, it) }

        composable(
            route = NavScreens.MissionLog.routeWithArgs(
                "0", "1"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                },
                navArgument("1") {
                    type = NavType.StringType
                },
            )
        ) {
            MissionLogDestination(navController)(this, it)
        }

        composable(NavScreens.SelectProduct.route) { SelectProductDestination(navController)(this, it) }

        composable(NavScreens.UploadSelectProduct.route) { UploadSelectProductDestination(navController)(this, it) }

        // Same shape as the shop route: a String in "0" and a Boolean in "1". The route segment
        // for "1" is parsed as a Boolean by the navigation library.
        composable(
            route = NavScreens.SelectVideo.routeWithArgs(

                "0", "1"
            ),
            arguments = listOf(
                navArgument("0") { type = NavType.StringType },
                navArgument("1") { type = NavType.BoolType },
            )
        ) {
            SelectVideoDestination(navController)(this, it)
        }

        composable(NavScreens.BusinessAccount.route) { BusinessAccountDestination(navController)(this, it) }

        // The video route carries the most arguments here: four Strings named "0" to "3". Adding
        // or removing one means editing the routeWithArgs call and the arguments list together.
        composable(

            route = NavScreens.VideoScreen.routeWithArgs(
                "0", "1", "2", "3"
            ),
            arguments = listOf(
                navArgument("0") { type = NavType.StringType },
                navArgument("1") { type = NavType.StringType },
                navArgument("2") { type = NavType.StringType },
                navArgument("3") {
                    type = NavType.StringType
                },
            )
        ) {
            VideoScreenDestination(navController)(this, it)
        }

        composable(NavScreens.Orders.route) { OrdersDestination(navController)(this, it) }
        // Order detail has the same single String argument "0" as the payment route, written in
        // compact form.
        composable(
            route = NavScreens.OrderDetail.routeWithArgs("0"),
            arguments = listOf(navArgument("0") { type = NavType.StringType }),
        ) { OrderDetailDestination(navController)(this, it) }

        composable(NavScreens.Saved.route) { SavedDestination(navController)(this, it) }

        // Last registration in the graph. A new screen needs its route added inside this block,
        // because navigating to a route that has no matching destination fails in the navigation
        // library.
        composable(NavScreens.Faq.route) { FaqDestination(navController)(this, it) }

    }

}
