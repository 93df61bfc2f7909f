package `in`.obrilor.next.ui.components

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.theme.LocalAppColors

@Composable
fun BottomNavigation(
    controller: NavHostController = rememberNavController(),
    userProfile: String = "",
    isLoggedIn: Boolean = false
) {
    val colors = LocalAppColors.current
    val protectedRoutes = listOf(
        NavScreens.Upload.route,
        NavScreens.Profile.route,
        NavScreens.Chat.route
    )

    val navItems =
        listOf(
            NavigationItem(routes = NavScreens.Profile.route, icon = R.drawable.placeholder),
            NavigationItem(routes = NavScreens.Chat.route, icon = R.drawable.ic_chat),
            NavigationItem(routes = NavScreens.Upload.route, icon = R.drawable.ic_upload),
            NavigationItem(routes = NavScreens.Explore.route, icon = R.drawable.ic_explore),
            NavigationItem(routes = NavScreens.Home.route, icon = R.drawable.ic_home),
        )

    val backStackState by controller.currentBackStackEntryAsState()
    // Strip the qualified prefix and any query part to get the bare route name
    val currentRoute = backStackState?.destination?.route?.substringAfterLast(".")?.substringBefore("?")
    val isShow = navItems.any {it.routes.substringBefore("(") == currentRoute} || currentRoute ==  NavScreens.Login.route

    Surface(
        modifier = Modifier.navigationBarsPadding(),
        color = colors.background,
        shadowElevation = 8.dp
    ) {
        VerticalAnimationVisibility(isShow) {
            BottomNavContent(
                colors = colors,
                navItems = navItems,
                isLoggedIn = isLoggedIn,
                protectedRoutes = protectedRoutes,
                controller = controller,
                currentRoute = currentRoute,
                userProfile = userProfile
            )
        }
    }
}

fun NavHostController.navigateSingle(routes: String){
    if (currentBackStackEntry?.destination?.route == NavScreens.Login.route){
        popBackStack(NavScreens.Login.route, inclusive = true)
    }
    if (currentDestination?.route != routes){
        navigate(routes){
            popUpTo(NavScreens.Home.route){
                inclusive = false
            }
            launchSingleTop = true
        }
    }
}
