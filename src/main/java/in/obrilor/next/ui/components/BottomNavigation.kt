/*
 * Draws a bottom navigation bar that follows a NavHostController and is shown only when the
 * current route matches one of its five items or the login route. BottomNavigation reads the
 * current route from the back stack and hands it, with the item list and the protected routes, to
 * BottomNavContent, which lays out the row and highlights the matching item. Every tap goes
 * through navigateSingle, which first removes a login screen from the top of the stack and then
 * navigates with a pop back to home.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.LocalAppColors

/**
 * With the defaults the user counts as signed out and has no picture, so the protected items lead
 * to login.
 */
@Composable
fun BottomNavigation(
    controller: NavHostController = rememberNavController(),
    userProfile: String = "",
    isLoggedIn: Boolean = false
) {
    val colors = LocalAppColors.current
    // While signed out, a tap on any of these routes is redirected to the login route.
    val protectedRoutes = listOf(
        NavScreens.Upload.route,
        NavScreens.Profile.route,
        NavScreens.Chat.route
    )

    // The list order is the order of the items in the row, so Profile comes first and Home last.
    val navItems =
        listOf(
            NavigationItem(routes = NavScreens.Profile.route, icon = R.drawable.placeholder),
            NavigationItem(routes = NavScreens.Chat.route, icon = R.drawable.ic_chat),
            NavigationItem(routes = NavScreens.Upload.route, icon = R.drawable.ic_upload),
            NavigationItem(routes = NavScreens.Explore.route, icon = R.drawable.ic_explore),
            NavigationItem(routes = NavScreens.Home.route, icon = R.drawable.ic_home),
        )

    // Delegating to the back stack state makes this composable recompose, and the bar re-evaluate,
    // on every navigation change.
    val backStackState by controller.currentBackStackEntryAsState()
    // Strip the qualified prefix and any query part to get the bare route name
    val currentRoute = backStackState?.destination?.route?.substringAfterLast(".")?.substringBefore("?")
    // A route such as "a.b.Chat?id=3" becomes "Chat", and item routes are cut before "(", so both
    // sides compare bare names; the login route is added so the bar stays visible while the login
    // screen is open.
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

/** The row of destinations; protected ones lead to login when signed out, the profile item shows the user's picture. */
@Composable
private fun BottomNavContent(
    colors: AppColors,
    navItems: List<NavigationItem>,
    isLoggedIn: Boolean,
    protectedRoutes: List<String>,
    controller: NavHostController,
    currentRoute: String?,
    userProfile: String,
) {
    Row(
        Modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        navItems.forEach { item ->
            val selected = item.routes.substringBefore("(") == currentRoute
            val tint = if (selected) colors.text else colors.gray
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable {
                        // The redirect only tests the exact item route against the protected list.
                        controller.navigateSingle(
                            if (!isLoggedIn && item.routes in protectedRoutes) NavScreens.Login.route else item.routes
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // The user's picture replaces the icon only for the profile item when signed in
                // and given a non-empty URL; if it fails to load, the item's drawable is shown
                // instead.
                if (item.routes == NavScreens.Profile.route && isLoggedIn && userProfile.isNotEmpty()) {
                    AsyncImage(
                        model = userProfile,
                        contentDescription = item.routes,
                        modifier = Modifier
                            .size(26.dp)
                            .clip(CircleShape)
                            .border(if (selected) 1.5.dp else 0.dp, if (selected) tint else Color.Transparent, CircleShape),
                        error = painterResource(item.icon),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // Every other case uses the drawable tinted by selection.
                    Icon(painterResource(item.icon), contentDescription = item.routes, tint = tint, modifier = Modifier.size(24.dp))
                }
            }
        }
    }
}

fun NavHostController.navigateSingle(routes: String){
    // Popping a login screen on top of the stack keeps it from staying beneath the new
    // destination.
    if (currentBackStackEntry?.destination?.route == NavScreens.Login.route){
        popBackStack(NavScreens.Login.route, inclusive = true)
    }
    // This check runs after the pop, so it compares against the screen now on top; tapping the
    // current route does nothing.
    if (currentDestination?.route != routes){
        navigate(routes){
            // Clears every entry above home but keeps home itself, so back from any tab returns
            // there.
            popUpTo(NavScreens.Home.route){
                inclusive = false
            }
            launchSingleTop = true
        }
    }
}
