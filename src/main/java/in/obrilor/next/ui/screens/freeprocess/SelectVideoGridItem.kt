/*
 * Shows one video as an 80.dp cover card. Clicking the card hands that video to the view model.
 * The caption row inside the card gets the same view model, the colors and the shared
 * selected-video state.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import com.example.netwokmodule.model.Output.VideoItemResponse

import `in`.obrilor.next.ui.components.CustomItemCard
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel

/**
 * Item content of the video grid: a card with the video cover that selects the video on click.
 */
internal class SelectVideoGridItem(
    private val viewModel: SelectVideoViewModel,
    private val colors: AppColors,
    private val selectedVideo: State<VideoItemResponse?>
) {
    /**
     * The operator invoke lets an instance be called like a composable function, once per
     * KeyedItem.
     */
    @Composable
    operator fun invoke(item: KeyedItem<VideoItemResponse>) {
        val data = item.data
        // The click lambda captures data from this composition, so selectVideo receives exactly
        // the video this card shows.
        CustomItemCard(
            data.cover,
            80.dp,
            { viewModel.selectVideo(data) },
            { SelectVideoCaptionRow(data, colors, viewModel, selectedVideo)() }
        )
    }
}
