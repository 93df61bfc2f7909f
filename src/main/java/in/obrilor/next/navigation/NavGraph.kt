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

        composable(NavScreens.Login.route) { NavGraphSetupNavigationClosure5x1x1(modifier, navController)(this, it) }

        composable(NavScreens.Home.route) { NavGraphSetupNavigationClosure5x1x2(navController, values)(this, it) }

        composable(NavScreens.Explore.route) { NavGraphSetupNavigationClosure5x1x3(navController)(this, it) }

        composable(NavScreens.Upload.route) { NavGraphSetupNavigationClosure5x1x4(modifier, onCameraToggle, onModalTrigger, navController)(this, it) }

        composable(NavScreens.Basket.route) { NavGraphSetupNavigationClosure5x1x5(navController)(this, it) }

        composable(NavScreens.CreateOrder.route) { NavGraphSetupNavigationClosure5x1x6(navController)(this, it) }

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
            NavGraphSetupNavigationClosure5x1x8(navController)(this, it)
        }

        composable(NavScreens.ManageAddress.route) { NavGraphSetupNavigationClosure5x1x9(navController)(this, it) }
        composable(NavScreens.Support.route) { NavGraphSetupNavigationClosure5x1x10(navController)(this, it) }
        composable(NavScreens.Cooperation.route) { NavGraphSetupNavigationClosure5x1x11(navController)(this, it) }
        composable(NavScreens.Terms.route) { NavGraphSetupNavigationClosure5x1x12(navController)(this, it) }
        composable(NavScreens.AboutUs.route) { NavGraphSetupNavigationClosure5x1x13(navController)(this, it) }

        composable(NavScreens.Address.route) { NavGraphSetupNavigationClosure5x1x14(navController)(this, it) }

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
            NavGraphSetupNavigationClosure5x1x16(navController)(this, it)
        }

        composable(NavScreens.ChooseLocation.route) { NavGraphSetupNavigationClosure5x1x17(navController)(this, it) }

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

            NavGraphSetupNavigationClosure5x1x20(modifier, onModalTrigger, navController)(this, it)

        }

        composable(NavScreens.Chat.route) {
            NavGraphSetupNavigationClosure5x1x21(navController)(this, it)
        }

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

            NavGraphSetupNavigationClosure5x1x25(navController)(this, it)

        }

        composable(NavScreens.Notification.route) { NavGraphSetupNavigationClosure5x1x26(modifier, navController)(this, it) }

        composable(NavScreens.Profile.route) { NavGraphSetupNavigationClosure5x1x27(onCameraToggle, navController)(this, it) }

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

            NavGraphSetupNavigationClosure5x1x30(navController)(this, it)

        }

        composable(
            route = NavScreens.ShopScreen.routeWithArgs(
                "0", "1"
            ), arguments = listOf(
                navArgument("0") { type = NavType.StringType },
                navArgument("1") { type = NavType.BoolType }
            )
        ) {
            NavGraphSetupNavigationClosure5x1x33(navController)(this, it)
        }

        composable(NavScreens.UserProfile.route) { NavGraphSetupNavigationClosure5x1x34(navController)(this, it) }

        composable(NavScreens.EditProfile.route) { NavGraphSetupNavigationClosure5x1x35(modifier, navController)(this, it) }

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

            NavGraphSetupNavigationClosure5x1x37(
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

            NavGraphSetupNavigationClosure5x1x39(
                modifier,
                navController,
            )(this, it)

        }

        composable(NavScreens.Wallet.route) { NavGraphSetupNavigationClosure5x1x40(navController)(this, it) }

        composable(NavScreens.WalletAdd.route) { NavGraphSetupNavigationClosure5x1x41(modifier, navController)(this, it) }

        composable(NavScreens.WalletConvert.route) { NavGraphSetupNavigationClosure5x1x42(navController)(this, it) }

        composable(NavScreens.WalletGift.route) { NavGraphSetupNavigationClosure5x1x43(navController)(this, it) }

        composable(NavScreens.Privacy.route) { NavGraphSetupNavigationClosure5x1x44(navController)(this, it) }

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
            NavGraphSetupNavigationClosure5x1x46(navController)(this, it)
        }

        composable(NavScreens.Mission.route) { NavGraphSetupNavigationClosure5x1x47(navController)(this, it) }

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
            NavGraphSetupNavigationClosure5x1x50(navController)(this, it)
        }

        composable(NavScreens.SelectProduct.route) { NavGraphSetupNavigationClosure5x1x51(navController)(this, it) }

        composable(NavScreens.UploadSelectProduct.route) { NavGraphSetupNavigationClosure5x1x52(navController)(this, it) }

        composable(
            route = NavScreens.SelectVideo.routeWithArgs(

                "0", "1"
            ),
            arguments = listOf(
                navArgument("0") { type = NavType.StringType },
                navArgument("1") { type = NavType.BoolType },
            )
        ) {
            NavGraphSetupNavigationClosure5x1x55(navController)(this, it)
        }

        composable(NavScreens.BusinessAccount.route) { NavGraphSetupNavigationClosure5x1x56(navController)(this, it) }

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
            NavGraphSetupNavigationClosure5x1x61(navController)(this, it)
        }

        composable(NavScreens.Orders.route) { NavGraphSetupNavigationClosure5x1x62(navController)(this, it) }
        composable(
            route = NavScreens.OrderDetail.routeWithArgs("0"),
            arguments = listOf(navArgument("0") { type = NavType.StringType }),
        ) { NavGraphSetupNavigationClosure5x1x64(navController)(this, it) }

        composable(NavScreens.Saved.route) { NavGraphSetupNavigationClosure5x1x65(navController)(this, it) }

        composable(NavScreens.Faq.route) { NavGraphSetupNavigationClosure5x1x66(navController)(this, it) }

    }

}
