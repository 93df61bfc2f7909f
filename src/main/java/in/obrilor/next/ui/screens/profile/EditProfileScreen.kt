/*
 * Renders the profile editing screen, switching between a full-screen photo camera and a Scaffold
 * form, both driven by EditProfileViewModel state flows. Each flow is collected as Compose State
 * and passed to EditProfileSubmitBar and EditProfileForm, whose results are invoked right away:
 * the form's with the Scaffold's inner padding, the bar's with no arguments. A camera capture
 * hides the camera first, then hands the captured result to onImageSelected. While the upload flag
 * is true, a dimmed overlay is emitted after the form. ProfilePicture shows a circular avatar and
 * a text button, and both send taps to one callback.
 */
package `in`.obrilor.next.ui.screens.profile

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.model.enums.CameraEnum
import `in`.obrilor.next.ui.picker.CameraScreen
import `in`.obrilor.next.ui.theme.localAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.EditProfileViewModel

@Composable
fun EditProfileScreen(
    modifier: Modifier = Modifier,
    model: EditProfileViewModel = hiltViewModel(),
    controller: NavController = rememberNavController()
) {
    val color = localAppColors.current
    // These are kept as State objects rather than unwrapped with by, so the child composables
    // receive the State objects themselves. Only isUploading and isShowCamera are delegated,
    // because this function branches on them directly.
    val user = model.user.collectAsState()
    val image = model.selectedUri.collectAsState()
    val isUploading by model.isUploading.collectAsState()

    val fullName = model.fullName.collectAsState()
    val phoneNumber = model.phone.collectAsState()
    val username = model.username.collectAsState()
    val isCheckingUsername = model.isCheckingUsername.collectAsState()
    val usernameError = model.usernameError.collectAsState()
    val usernameAvailable = model.usernameAvailable.collectAsState()
    val linkText = model.link.collectAsState()
    val bioText = model.bio.collectAsState()

    // This flag picks exactly one of the two branches below, so the header, form and submit bar
    // are not composed while the camera is showing.
    val isShowCamera by model.cameraState.collectAsState()
    if (isShowCamera) {
        // Closing the camera only calls hideCamera, so a cancelled capture leaves the selected
        // image as it was. A capture calls hideCamera before onImageSelected.
        CameraScreen(
            modifier = modifier,
            mode = CameraEnum.PHOTO,
            onCaptured = {
                model.hideCamera()
                model.onImageSelected(it)
            },
            onClose = { model.hideCamera() }
        )
    } else {
        // The header's back action pops the NavController back stack directly, so leaving this way
        // skips anything the submit bar does.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(color.background)
                .statusBarsPadding()
                .statusBarsPadding(),
            topBar = {
                CustomHeader(
                    modifier = Modifier,
                    title = stringResource(id = R.string.edit_profile),
                    onBackClick = { controller.popBackStack() }
                )
            },
            bottomBar = { EditProfileSubmitBar(color, model, controller, usernameAvailable, username, user, usernameError)() },
            content = { EditProfileForm(
                color, image, user, model, fullName, phoneNumber, username, usernameAvailable, usernameError,
                isCheckingUsername, linkText, bioText
            )(it) }
        )

        // The overlay is emitted after the Scaffold, so it is drawn later and covers the form
        // while the upload flag stays true.
        if (isUploading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color.text.copy(alpha = 0.4f))
                    // Swallows touches so the screen behind can't be used while uploading
                    .pointerInput(Unit) {
                        detectTapGestures(onPress = {})
                    },
                contentAlignment = Alignment.Center
            ) {
                // The text uses the background colour on a layer tinted with the text colour,
                // which inverts the usual pairing so the label stays readable on the dimmed layer.
                Text(
                    text = stringResource(id = R.string.uploading),
                    style = TextStyle(
                        color = color.background,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = vazirmatn,
                        textDirection = TextDirection.Rtl
                    ),
                )
            }
        }
    }
}

/**
 * Both the image and the label below it call the same onClick, so the caller decides what choosing
 * a new photo means, for example showing the camera.
 */
@Composable
internal fun ProfilePicture(uri: Uri?, onClick: () -> Unit) {
    val color = localAppColors.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null uri there is nothing for Coil to load, so the error drawable is shown. The
        // placeholder drawable appears only while a real uri is loading.
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .border(0.5.dp, color.text.copy(alpha = 0.2f), CircleShape)
                .clip(CircleShape)
                .clickable { onClick() },
            placeholder = painterResource(id = R.drawable.placeholder_loading),
            error = painterResource(id = R.drawable.placeholder),
            contentScale = ContentScale.Crop,
        )
        // Clipping to the rounded shape before clickable gives the label's press ripple 8 dp
        // rounded corners.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick() }
        ) {
            // This label uses left-to-right direction, while the uploading text uses
            // right-to-left.
            Text(
                text = stringResource(id = R.string.change_photo),
                modifier = Modifier.padding(8.dp),
                style = TextStyle(
                    color = color.gray700,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = vazirmatn,
                    textDirection = TextDirection.Ltr,
                ),
            )
        }
    }
}
