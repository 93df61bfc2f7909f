/*
 * Puts the profile header into a lazy list item. It reads the current user and post count from the
 * passed states and hands them to ProfileInfo. Its preview, follower and following taps become
 * view-model and navigation calls.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.viewmodel.profile.OtherProfileViewModel

/**
 * Holds State objects rather than values, so each invoke reads the latest user and count and
 * recomposes when they change.
 */
internal class OtherProfileInfoItem(
    private val viewModel: OtherProfileViewModel,
    private val navController: NavController,
    private val userDelegate: State<UserInfo?>,
    private val postsCountDelegate: State<String>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        val user = userDelegate.value
        val postsCount = postsCountDelegate.value
        // The user may still be null before loading finishes and is passed on as is. Follower and
        // following routes use the id that ProfileInfo hands to the callback.
        ProfileInfo(
            user = user,
            postsCount = postsCount,
            onPreviewClick = {
                viewModel.setImagePreviewState(true)
            },
            onFollowersClick = { id ->
                navController.navigate(NavScreens.Followers.paramsWithArgs(id))
            },
            onFollowingClick = { id ->
                navController.navigate(NavScreens.Followings.paramsWithArgs(id))
            },
        )
    }
}
