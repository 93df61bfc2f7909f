/*
 * Composable screen for posting a new video for a product, or reposting an existing video, reading
 * all of its data from UploadViewModel StateFlows and from UploadStateHolder. Effects load the
 * product or video whenever their ids change, ask once for the notification permission, and react
 * to a cancel from the notification. When the upload state changes, they stop
 * UploadForegroundService and, after a success, pop the back stack. The upload button starts the
 * foreground service and then calls the view model. Progress, processing and retry dialogs are
 * then picked from uploadState, uploadProgress and uploadFailure.
 */
package `in`.obrilor.next.ui.screens.upload

import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.example.netwokmodule.model.Output.UiState
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.components.ClickablePartText
import `in`.obrilor.next.ui.components.StatusDialog
import `in`.obrilor.next.ui.picker.CameraScreen
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.upload.DialogState
import `in`.obrilor.next.upload.NotificationPermission
import `in`.obrilor.next.upload.UploadStateHolder
import `in`.obrilor.next.upload.service.UploadForegroundService
import `in`.obrilor.next.viewmodel.upload.UploadViewModel

/**
 * initialProductId and initialVideoId only seed the local id state, and an empty string stands for
 * no product or no video; a non-empty initialVideoId puts the screen in repost mode, which changes
 * titles, texts, button colour and the upload path.
 */
@Composable
fun UploadScreen(modifier: Modifier = Modifier, initialProductId : String = "", initialVideoId : String = "", onCameraToggle: (Boolean) -> Unit = {}, onShowModal: ((Boolean, String) -> Unit)? = null, controller: NavController = rememberNavController(), model: UploadViewModel = hiltViewModel()) {
    val appColors = LocalAppColors.current

    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // This is only read after a successful upload, when it is handed to onShowModal with null
    // turned into an empty string.
    val uploadedVideoId by model.uploadedVideoId.collectAsState()

    val product by model.product.collectAsState()
    val video by model.video.collectAsState()
    val selectedUri by model.selectedUri.collectAsState()
    val description by model.description.collectAsState()
    val hashtags by model.hashtags.collectAsState()
    val uploadStatus by model.uploadState.collectAsState()
    val cameraState by model.cameraState.collectAsState()
    val cameraType by model.cameraType.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val isRepostActive by model.isRepostActive.collectAsState()
    val uploadProgress by model.uploadProgress.collectAsState()
    val totalBytes by model.totalBytes.collectAsState()
    val uploadFailure by model.uploadFailure.collectAsState()
    // UploadStateHolder is shared outside the view model, so a cancel from the notification
    // reaches this screen through this flag.
    val isCancelledFromNotification by UploadStateHolder.isCancelled.collectAsState()
    // Passed to the Uploading dialog together with progress and totalBytes.
    val uploadStartTime by UploadStateHolder.uploadStartTime.collectAsState()

    // remember has no key here, so a later change to initialProductId does not reset this value;
    // only navigation results, the cancel button and user actions change it.
    var currentProductId by remember { mutableStateOf(initialProductId) }
    var currentVideoId by remember { mutableStateOf(initialVideoId) }

    // The result callback is empty, so the screen behaves the same whether the permission is
    // granted or denied.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { }

    // Navigation and Side Effects
    val navBackStackEntry by controller.currentBackStackEntryAsState()
    // Read again on every recomposition from the current entry's saved state, so a value stored
    // under "selectedProductId" shows up here once the screen is visible again.
    val selectedProductIdFromNav = navBackStackEntry?.savedStateHandle?.get<String>("selectedProductId")

    // Keyed on Unit, so it runs once each time UploadScreen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        // This is called before the permission request, so an upload already in progress is picked
        // up even if a permission prompt follows.
        model.reconnectIfUploading()

        // A null result means no runtime permission is needed, and then nothing is requested.
        val permission = NotificationPermission.required()
        if (permission != null) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(permission)
            }
        }
    }

    // A non-null id replaces currentProductId, and that change then triggers the product fetch
    // effect below.
    LaunchedEffect(selectedProductIdFromNav) {
        if (selectedProductIdFromNav != null) {
            currentProductId = selectedProductIdFromNav
            navBackStackEntry?.savedStateHandle?.remove<String>("selectedVideoId")
        }
    }

    // Back is only intercepted while the camera is shown; otherwise the default back handling
    // applies.
    BackHandler(enabled = cameraState) {
        model.hideCamera()
    }

    // The effect reruns whenever the flag flips, but only acts when it is true, then cancels both
    // the view model's upload and the foreground service.
    LaunchedEffect(isCancelledFromNotification) {
        if (isCancelledFromNotification) {
            model.cancelUpload()
            UploadForegroundService.stopUpload(context)
        }
    }

    // Also runs on first composition, so the parent learns the initial camera state as well as
    // each change.
    LaunchedEffect(cameraState) {
        onCameraToggle(cameraState)
    }

    // A fetch happens only when the id changes to a non-empty value; clearing the id does not
    // clear the loaded video here.
    LaunchedEffect(currentVideoId) {
        if (currentVideoId.isNotEmpty()) {
            model.getVideo(currentVideoId)
        }
    }

    // Same pattern as the video fetch: setting a new id loads that product, and an empty id loads
    // nothing.
    LaunchedEffect(currentProductId) {
        if (currentProductId.isNotEmpty()) {
            model.getProduct(currentProductId)
        }
    }

    // Keyed on the state value, so each new Success or Error value runs this once, not every
    // recomposition.
    LaunchedEffect(uploadStatus) {
        when (uploadStatus) {
            is UiState.Success -> {
                UploadForegroundService.stopUpload(context)
                // Navigation only happens when the current route contains the UploadProduct route;
                // if the user is on another screen, nothing is popped and no modal is shown,
                // though the service is still stopped.
                controller.currentBackStackEntry?.destination?.route?.let { route ->
                    if (route.contains(NavScreens.UploadProduct.route)) {
                        if (currentVideoId.isNotEmpty()) {
                            // In repost mode the stack is popped up to and including SelectVideo
                            // with arguments "0" and "1", which also removes the video selection
                            // screen; otherwise only this screen is popped.
                            val route = NavScreens.SelectVideo.routeWithArgs("0", "1")
                            controller.popBackStack(route, inclusive = true)
                        }
                        else{
                            controller.popBackStack()
                        }
                        // Invoked after the pop so the caller can show its modal on the screen
                        // below.
                        onShowModal?.invoke(true, uploadedVideoId.orEmpty())
                    }
                }
            }
            is UiState.Error -> {
                // Only the service is stopped; the screen stays, and the Retry dialog below is
                // shown from uploadFailure.
                UploadForegroundService.stopUpload(context)
            }
            else -> {}
        }
    }

    // The camera replaces the whole Scaffold. State in the view model and the top-level remembered
    // ids survive the switch, but scrollState is created inside the else branch, so scroll
    // position starts over when the form comes back.
    if (cameraState) {
        CameraScreen(
            modifier = modifier,
            mode = cameraType,
            onCaptured = { uri ->
                model.onVideoSelected(uri)
                model.hideCamera()
            },
            onClose = { model.hideCamera() }
        )
    } else {
        // contentWindowInsets is set to the IME insets, so the bottom padding applied to the Box
        // follows the on-screen keyboard height.
        Scaffold(
            snackbarHost = {
                SnackbarHost(
                    snackbarHostState,
                    modifier = modifier,
                    snackbar = { UploadSnackbar(snackbarHostState)(it) }
                )
            },
            contentWindowInsets = WindowInsets.ime
        ) { scaffoldPaddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(appColors.background)
                    .padding(bottom = scaffoldPaddingValues.calculateBottomPadding()),
            ) {
                // A full-size overlay with zIndex 2 covers the form while the view model is
                // loading; the form is still composed underneath.
                if (isLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .zIndex(2f)
                            .background(appColors.background),
                        contentAlignment = Alignment.Center
                    ) {
                        CustomLoading()
                    }
                }
                val scrollState = rememberScrollState()

                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Title precedence: a video id selects the repost title even when a product id
                    // is also set.
                    Text(
                        text = stringResource(
                            when {
                                currentVideoId.isNotEmpty() -> R.string.repost_video
                                currentProductId.isNotEmpty() -> R.string.add_video
                                else -> R.string.create_video
                            }
                        ),
                        style = TextStyle(
                            color = appColors.text,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = vazirmatn,
                            textDirection = TextDirection.Rtl
                        )
                    )

                    // Cancel clears both the local id and the product in the view model. A click
                    // opens the product's page when a product is loaded, and the product selection
                    // screen when it is not.
                    ProductDisplay(
                        response = product,
                        onCancelClick = {
                            currentProductId = ""
                            model.removeProduct()
                        },
                        onProductClick = {
                            if (product != null) {
                                controller.navigate(
                                    NavScreens.SingleProduct.paramsWithArgs(
                                        currentProductId
                                    )
                                )
                            } else {
                                controller.navigate(NavScreens.UploadSelectProduct.route)
                            }
                        }
                    )

                    // clickableText in each case is the same phrase that closes the chosen
                    // fullText.
                    ClickablePartText(
                        fullText = when {
                            currentVideoId.isNotEmpty() ->
                                "شما میتوانید ویدیوها را باز\u200cتولید کنید و بعد از انتشار کمسیون خود را از ما دریافت کنید، اما کمتر از انتشار ویدیو خودتان لیست محصولات"
                            else ->
                                "شما میتوانید برای محصولات ویدیو بسازید و بعد از انتشار کمسیون خود را از ما دریافت کنید. محصولات بیشتر"
                        },
                        clickableText = if (currentVideoId.isNotEmpty()) "لیست محصولات" else "محصولات بیشتر",
                        color = appColors.blue,
                        onClick = { controller.navigate(NavScreens.UploadSelectProduct.route) }
                    )

                    // The repost toggle is hidden in repost mode.
                    if (currentVideoId.isEmpty()) {
                        CanRepost(
                            canRepost = isRepostActive,
                            onCheckChange = { state -> model.setRepostState(state) }
                        )
                    }

                    // Clearing the picker also empties currentVideoId, which takes the screen out
                    // of repost mode while keeping the product.
                    VideoPickerArea(
                        uri = selectedUri,
                        onUploadClick = {
                            model.showCamera()
                        },
                        onLongClick = {
                        },
                        onClear = {
                            model.onVideoSelected(null)
                            currentVideoId = ""
                        }
                    )

                    Text(
                        text = when {
                            currentVideoId.isNotEmpty() -> {
                                "باز\u200cتولید ویدیو\u200cهای با کیفیت باعث دیده شدن، جذب فالوور، کمسیون و امتیاز تعامل بیشتر می\u200cشود."
                            }
                            else -> {
                                "انتشار ویدیو با کیفیت باعث دیده شدن، جذب فالوور، کمسیون و امتیاز تعامل بیشتر می\u200cشود."
                            }
                        },
                        style = TextStyle(
                            color = appColors.text,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = vazirmatn,
                            textDirection = TextDirection.Rtl
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                    )

                    // Hashtags live in the view model; this field only forwards adds and removes.
                    HashtagInputField(
                        hashtags = hashtags,
                        onAdd = { model.addHashtag(it) },
                        onRemove = { model.removeHashtag(it) }
                    )

                    // Every keystroke goes to the view model, and the field shows the description
                    // flow's value.
                    CustomTextField(
                        value = description,
                        onValueChange = {text-> model.onDescriptionChange(text)},
                        placeholder = stringResource(R.string.description),
                        tooltip = stringResource(R.string.caption_tip ),
                        singleLine = false
                    )

                    Text(
                        text = "برای نوشتن کپشن خوب میتوانید از هوش مصنوعی که برای کمک به شما قرار دادیم استفاده کنید.",
                        style = TextStyle(
                            color = appColors.textGray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = vazirmatn,
                            textDirection = TextDirection.Rtl
                        )
                    )

                    // This local isLoading shadows the view model's loading flag and means an
                    // upload is in progress.
                    val isLoading = uploadStatus is UiState.Loading
                    val buttonTextRes = when {
                        isLoading -> R.string.uploading2
                        currentVideoId.isNotEmpty() -> R.string.repost_video
                        else -> R.string.upload_video
                    }

                    // The button stays disabled until a URI is selected and while an upload runs;
                    // repost mode uses red with the repost icon, and a new upload uses blue with
                    // no icon.
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(buttonTextRes),
                        backgroundColor = if (currentVideoId.isEmpty()) appColors.blue else appColors.red,
                        icon = if (currentVideoId.isNotEmpty()) R.drawable.ic_repost else null,
                        enabled = !isLoading && selectedUri != null,
                        onClick = {
                            if (currentVideoId.isNotEmpty()) {
                                // If the video has not loaded yet, this click does nothing.
                                // Otherwise the service is started with the video id before
                                // createVideo gets the video's URL and cover.
                                video?.let { uri ->
                                    UploadForegroundService.startUpload(context, currentProductId, currentVideoId)
                                    model.createVideo(
                                        id = currentProductId,
                                        videoUrl = uri.url,
                                        coverUrl = uri.cover,
                                    )
                                }
                            } else {
                                // A new upload starts the service with only the product id, which
                                // may be empty, and then uploads the selected content.
                                UploadForegroundService.startUpload(context, currentProductId)
                                model.uploadContent(id = currentProductId)
                            }
                        }
                    )
                }
            }

            // Placed outside the Box but inside the Scaffold content, so the dialog is shown over
            // the form for the whole upload.
            if (uploadStatus is UiState.Loading) {
                // The !! is needed because delegated state properties cannot be smart cast. For
                // example, 42 gives an Uploading dialog at 42, -5 is shown as 0 by coerceIn, and
                // 100 or null gives Processing.
                val dialogType = if (uploadProgress != null && uploadProgress!! < 100) {
                    DialogState.Uploading(
                        progress = uploadProgress!!.coerceIn(0, 100),
                        totalBytes = totalBytes,
                        uploadStartTime = uploadStartTime,
                        onCancel = {
                            model.cancelUpload()
                            UploadForegroundService.cancelUpload(context)
                        }
                    )
                } else {
                    // Processing covers the time after the bytes are sent but before uploadState
                    // leaves Loading.
                    DialogState.Processing()
                }
                StatusDialog(dialogType)
            } else if (uploadStatus is UiState.Error) {
                // An Error with no uploadFailure shows no dialog. Retry calls model.retry, and
                // dismiss passes the current selected URI back to onVideoSelected.
                uploadFailure?.let { failure ->
                    StatusDialog(
                        DialogState.Retry(
                            failureType = failure,
                            onRetry = { model.retry() },
                            onDismiss = { model.onVideoSelected(model.selectedUri.value) }
                        )
                    )
                }
            }
        }
    }
}
