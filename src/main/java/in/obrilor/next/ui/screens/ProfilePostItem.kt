/*
 * Shows one post cell of the own profile grid. A tap on the post's action stores the post id in
 * deleteDialog, and that opens the delete confirmation in the screen content. A tap on the card
 * opens the video screen for this post.
 */
package `in`.obrilor.next.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.screens.profile.UserPost

internal class ProfilePostItem(
    private val navController: NavController,
    private val deleteDialog: MutableState<String?>
) {
    @Composable operator fun invoke(item: KeyedItem<VideoItemResponse>) {
        val post = item.data
        // post.userInfo?.id.toString() gives the string "null" when userInfo or its id is null,
        // because toString on a null receiver returns "null". The last two arguments are empty
        // strings.
        UserPost(
            videoItem = post,
            isOwnProfile = true,
            onClick = { deleteDialog.value = post.id },
            onCardClick = {
                navController.navigate(
                    NavScreens.VideoScreen.paramsWithArgs(
                        post.id, post.userInfo?.id.toString(), "", ""
                    )
                )
            }
        )
    }
}
