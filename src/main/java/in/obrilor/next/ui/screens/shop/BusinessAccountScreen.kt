/*
 * Renders the multi-step business-account flow: either a full-screen camera or a scaffold whose
 * header and body depend on the view model's page state. UI state is read from
 * BusinessAccountViewModel flows and handed to BusinessAccountScreenContent, and user actions call
 * back into the model. Back presses resolve in a fixed order: close the camera, else step back
 * within the flow, else leave the screen. While shop creation is loading or has failed, a status
 * dialog covers the page.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.example.netwokmodule.model.Output.UiState
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.StatusDialog
import `in`.obrilor.next.ui.model.enums.BusinessAccountEnum
import `in`.obrilor.next.ui.model.enums.CameraEnum
import `in`.obrilor.next.ui.model.enums.CropShape
import `in`.obrilor.next.ui.picker.CameraScreen
import `in`.obrilor.next.ui.theme.localAppColors
import `in`.obrilor.next.upload.DialogState
import `in`.obrilor.next.viewmodel.shop.BusinessAccountViewModel

@Composable
fun BusinessAccountScreen(
    controller: NavController = rememberNavController(),
    model: BusinessAccountViewModel = hiltViewModel()
) {
    val colors = localAppColors.current
    // Only pageState is unwrapped with the by delegate, because this function branches on it
    // directly. The other flows stay as State objects so the content composable reads their values
    // itself.
    val pageState by model.pageState.collectAsState()
    val isDescPages = model.isDescPages.collectAsState()
    val user = model.user.collectAsState()
    val shopName = model.shopName.collectAsState()
    val shopUsername = model.shopUsername.collectAsState()
    val shopDesc = model.shopDesc.collectAsState()
    val selectedUri = model.selectedUri.collectAsState()
    val cameraState = model.cameraState.collectAsState()
    val vector = model.vector.collectAsState()
    val title = model.title.collectAsState()
    val desc = model.desc.collectAsState()
    val category = model.category.collectAsState()
    val categorySearch = model.categorySearch.collectAsState()
    val filteredCategoryNames = model.filteredCategoryNames.collectAsState()
    val usernameAvailable = model.usernameAvailable.collectAsState()
    val createShopState = model.createShopState.collectAsState()

    // The URI handler is taken from the composition here and passed down, so the content can open
    // links without looking it up again.
    val handler = LocalUriHandler.current

    // On the two document pages, back always pops the screen, even when canGoBack() would allow a
    // step back. On any other page with no earlier step (canGoBack() false), back also pops the
    // screen.
    BackHandler {
        if (cameraState.value) {
            model.hideCamera()
        } else if (pageState != BusinessAccountEnum.DOCUMENT_VALIDATION && pageState != BusinessAccountEnum.DOCUMENT_VALID && model.canGoBack()) {
            model.onBackPressed()
        } else {
            controller.popBackStack()
        }
    }

    // While the camera is showing it replaces the whole scaffold, so neither the header nor the
    // creation status dialog is drawn.
    if (cameraState.value) {
        // A capture hides the camera first and then passes the image to onImageSelected. The
        // trailing lambda only hides the camera, leaving the current selection unchanged.
        CameraScreen(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            mode = CameraEnum.PHOTO, cropShape = CropShape.RECTANGLE,
            onCaptured = { model.hideCamera();model.onImageSelected(it) }
        ) { model.hideCamera() }
    } else {
        Scaffold(
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.background)
                        .statusBarsPadding()
                        .padding(vertical = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This header repeats the BackHandler rules without the camera check, since
                    // the header is never visible while the camera is open. Both document pages
                    // show a close icon and pop straight off the back stack. Other pages show a
                    // back arrow that steps back through the flow.
                    CustomHeader(
                        title = when (pageState) {
                            // The two document pages get their own titles, and every other page
                            // shares the general title in the else branch.
                            BusinessAccountEnum.DOCUMENT_VALIDATION -> "بررسی مدارک"
                            BusinessAccountEnum.DOCUMENT_VALID -> "تایید مدارک"
                            else -> "حساب تجاری"
                        },
                        iconRes = if (pageState == BusinessAccountEnum.DOCUMENT_VALID || pageState == BusinessAccountEnum.DOCUMENT_VALIDATION) R.drawable.ic_close else R.drawable.ic_back,
                        onBackClick = {
                            if (pageState == BusinessAccountEnum.DOCUMENT_VALID || pageState == BusinessAccountEnum.DOCUMENT_VALIDATION) controller.popBackStack() else if (model.canGoBack()) model.onBackPressed() else controller.popBackStack()
                        }
                    )
                }
            },
            content = BusinessAccountScreenContent(
                colors,
                isDescPages,
                pageState,
                user,
                vector,
                model,
                title,
                desc,
                categorySearch,
                category,
                filteredCategoryNames,
                shopName,
                shopUsername,
                usernameAvailable,
                selectedUri,
                shopDesc,
                controller,
                handler,
                createShopState
            )
        )
        // Shop creation status dialog
        when (createShopState.value) {
            is UiState.Loading -> StatusDialog(
                DialogState.Processing().apply { subtitle = "اطلاعات در حال ثبت است..." }
            )

            is UiState.Error -> StatusDialog(
                DialogState.Retry(
                    null,
                    onRetry = { model.createShop() },
                    onDismiss = { model.resetCreateShopState() }
                )
            )

            else -> {}
        }
    }

}
