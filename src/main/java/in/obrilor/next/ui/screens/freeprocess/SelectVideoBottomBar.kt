/*
 * Renders the select-video screen's bottom button from state holders given at construction, so
 * calling the instance draws it. The button stays disabled until selectedVideo holds a value. A
 * click either opens the share modal through the view model or navigates to the upload-product
 * route with the product and video ids.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel

// Bottom action button, shown once loading has finished.
internal class SelectVideoBottomBar(
    private val isLoading: State<Boolean>,
    private val colors: AppColors,
    private val isShare: Boolean?,
    private val viewModel: SelectVideoViewModel,
    private val navController: NavController,
    private val productId: String?,
    private val selectedVideo: State<VideoItemResponse?>,
) {
    @Composable
    operator fun invoke() {
        // Reading isLoading.value here makes each change to that State recompose and toggle the
        // button's visibility.
        VerticalAnimationVisibility(!isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colors.background)
                    .padding(
                        horizontal = 12.dp,
                        vertical = 13.dp
                    )
            ) {
                // Both the label and the click action test isShare == true, so a null isShare
                // behaves like false.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (isShare == true) "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0648 \u06a9\u0633\u0628 \u0633\u06a9\u0647" else stringResource(id = R.string.choose_video),
                    enabled = selectedVideo.value != null,
                ) {
                    if (isShare == true) {
                        viewModel.showShareModal()
                    } else {
                        // Missing ids fall back to empty strings, so navigation still runs when
                        // productId is null.
                        navController.navigate(
                            NavScreens.UploadProduct.paramsWithArgs(
                                productId ?: "",
                                selectedVideo.value?.id ?: ""
                            )
                        )
                    }
                }
            }
        }
    }
}
