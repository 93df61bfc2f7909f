/*
 * Renders one post card in the viewed user's grid and opens the video screen when the card is
 * tapped.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem

internal class OtherProfilePostItem(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        item: KeyedItem<VideoItemResponse>
    ) {
        // The video route gets the post id, the owner's id as text and two empty strings. With no
        // owner info, the safe call yields null, and toString() on it passes the text "null".
        UserPost(
            videoItem = item.data,
            onCardClick = {
                navController.navigate(
                    NavScreens.VideoScreen.paramsWithArgs(
                        item.data.id,
                        item.data.userInfo?.id.toString(),
                        "",
                        ""
                    ),
                )
            },
        )
    }
}
