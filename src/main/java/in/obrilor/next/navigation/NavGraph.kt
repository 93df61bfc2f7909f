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

        composable(NavScreens.Login.route) { NavGraphSetupNavigationClosure5x1x1(modifier, navController) }

        composable(NavScreens.Home.route) { NavGraphSetupNavigationClosure5x1x2(navController, values) }

        composable(NavScreens.Explore.route) { NavGraphSetupNavigationClosure5x1x3(navController) }

        composable(NavScreens.Upload.route) { NavGraphSetupNavigationClosure5x1x4(modifier, onCameraToggle, onModalTrigger, navController) }

        composable(NavScreens.Basket.route) { NavGraphSetupNavigationClosure5x1x5(navController) }

        composable(NavScreens.CreateOrder.route) { NavGraphSetupNavigationClosure5x1x6(navController) }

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
            NavGraphSetupNavigationClosure5x1x8(navController)
        }

        composable(NavScreens.ManageAddress.route) { NavGraphSetupNavigationClosure5x1x9(navController) }
        composable(NavScreens.Support.route) { NavGraphSetupNavigationClosure5x1x10(navController) }
        composable(NavScreens.Cooperation.route) { NavGraphSetupNavigationClosure5x1x11(navController) }
        composable(NavScreens.Terms.route) { NavGraphSetupNavigationClosure5x1x12(navController) }
        composable(NavScreens.AboutUs.route) { NavGraphSetupNavigationClosure5x1x13(navController) }

        composable(NavScreens.Address.route) { NavGraphSetupNavigationClosure5x1x14(navController) }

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
            NavGraphSetupNavigationClosure5x1x16(navController)
        }

        composable(NavScreens.ChooseLocation.route) { NavGraphSetupNavigationClosure5x1x17(navController) }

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

            NavGraphSetupNavigationClosure5x1x20(modifier, onModalTrigger, navController)

        }

        composable(NavScreens.Chat.route) {
            NavGraphSetupNavigationClosure5x1x21(navController)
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

            NavGraphSetupNavigationClosure5x1x25(navController)

        }

        composable(NavScreens.Notification.route) { NavGraphSetupNavigationClosure5x1x26(modifier, navController) }

        composable(NavScreens.Profile.route) { NavGraphSetupNavigationClosure5x1x27(onCameraToggle, navController) }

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

            NavGraphSetupNavigationClosure5x1x30(navController)

        }

        composable(
            route = NavScreens.ShopScreen.routeWithArgs(
                "0", "1"
            ), arguments = listOf(
                navArgument("0") { type = NavType.StringType },
                navArgument("1") { type = NavType.BoolType }
            )
        ) {
            NavGraphSetupNavigationClosure5x1x33(navController)
        }

        composable(NavScreens.UserProfile.route) { NavGraphSetupNavigationClosure5x1x34(navController) }

        composable(NavScreens.EditProfile.route) { NavGraphSetupNavigationClosure5x1x35(modifier, navController) }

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
            )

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
            )

        }

        composable(NavScreens.Wallet.route) { NavGraphSetupNavigationClosure5x1x40(navController) }

        composable(NavScreens.WalletAdd.route) { NavGraphSetupNavigationClosure5x1x41(modifier, navController) }

        composable(NavScreens.WalletConvert.route) { NavGraphSetupNavigationClosure5x1x42(navController) }

        composable(NavScreens.WalletGift.route) { NavGraphSetupNavigationClosure5x1x43(navController) }

        composable(NavScreens.Privacy.route) { NavGraphSetupNavigationClosure5x1x44(navController) }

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
            NavGraphSetupNavigationClosure5x1x46(navController)
        }

        composable(NavScreens.Mission.route) { NavGraphSetupNavigationClosure5x1x47(navController) }

        composable(
            route = NavScreens.MissionLog.routeWithArgs(
                "0", "1"
            ),
            arguments = listOf(
                navArgument("0") {
                    type = NavType.StringType
                },
                navArgument("0") {
                    type = NavType.StringType
                },
            )
        ) {
            NavGraphSetupNavigationClosure5x1x50(navController)
        }

        composable(NavScreens.SelectProduct.route) { NavGraphSetupNavigationClosure5x1x51(navController) }

        composable(NavScreens.UploadSelectProduct.route) { NavGraphSetupNavigationClosure5x1x52(navController) }

        composable(
            route = NavScreens.SelectVideo.routeWithArgs(

                "0", "1"
            ),
            arguments = listOf(
                navArgument("0") { type = NavType.StringType },
                navArgument("1") { type = NavType.BoolType },
            )
        ) {
            NavGraphSetupNavigationClosure5x1x55(navController)
        }

        composable(NavScreens.BusinessAccount.route) { NavGraphSetupNavigationClosure5x1x56(navController) }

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
            NavGraphSetupNavigationClosure5x1x61(navController)
        }

        composable(NavScreens.Orders.route) { NavGraphSetupNavigationClosure5x1x62(navController) }
        composable(
            route = NavScreens.OrderDetail.routeWithArgs("0"),
            arguments = listOf(navArgument("0") { type = NavType.StringType }),
        ) { NavGraphSetupNavigationClosure5x1x64(navController) }

        composable(NavScreens.Saved.route) { NavGraphSetupNavigationClosure5x1x65(navController) }

        composable(NavScreens.Faq.route) { NavGraphSetupNavigationClosure5x1x66(navController) }

    }

}
