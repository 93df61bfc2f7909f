/*
 * Composes the profile edit form as one lazy-column item: picture, name, phone, username, link and
 * bio. Every field reads its value from a State given at construction and sends edits to the
 * matching EditProfileViewModel setter. A typed change therefore shows only once that setter's
 * result reaches the state. The username field also turns three states into its loading, error and
 * success display. A background-coloured box that fills the available space is emitted before the
 * list.
 */
package `in`.obrilor.next.ui.screens.profile

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.model.enums.TextFieldEnum
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.EditProfileViewModel

internal class EditProfileForm(
    private val colors: AppColors,
    private val selectedUri: State<Uri?>,
    private val user: State<UserInfo>,
    private val viewModel: EditProfileViewModel,
    private val fullName: State<String>,
    private val phone: State<String>,
    private val username: State<String>,
    private val usernameAvailable: State<Boolean?>,
    private val usernameError: State<String?>,
    private val isCheckingUsername: State<Boolean>,
    private val link: State<String>,
    private val bio: State<String>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            Modifier
                .fillMaxSize()
                .background(colors.background),
        )
        // Padding stacks in this order: 10dp sides, then the caller's padding values, then
        // imePadding. imePadding adds bottom room while the keyboard is open, so the fields are
        // not left under it.
        val mod =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(paddingValues)
                .imePadding()
        val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally

        LazyColumn(
            modifier = mod,
            horizontalAlignment = horizontalAlignment,
        ) {
            // All fields share one item, so they are composed and scrolled as a single block
            // rather than one by one.
            item {
                // A newly picked image URI takes precedence; otherwise the stored profile string
                // is parsed into a Uri.
                val userProfileUri =
                    selectedUri.value
                        ?: Uri.parse(
                            user.value.profile,
                        )
                // Passes showCamera as the picture's callback.
                ProfilePicture(
                    userProfileUri,
                    { viewModel.showCamera() },
                )
                Spacer(
                    Modifier.height(16.dp),
                )
                CustomTextField(
                    label =
                        stringResource(
                            R.string.name_family,
                        ),
                    value =
                        fullName.value,
                    onValueChange = { viewModel.setFullName(it) },
                )
                Spacer(
                    Modifier.height(16.dp),
                )
                // Shown with enabled set to false. The value still comes from phone, and setPhone
                // stays wired.
                CustomTextField(
                    enabled = false,
                    label =
                        stringResource(
                            R.string.phone2,
                        ),
                    value =
                        phone.value,
                    type = TextFieldEnum.PHONE,
                    onValueChange = { viewModel.setPhone(it) },
                )
                Spacer(
                    Modifier.height(16.dp),
                )
                // isError is true when availability is false or an error text exists; null
                // availability alone is not an error. Traces: availability null with no error
                // gives no error and an empty successText. Availability false with no error shows
                // the fixed fallback errorText. Availability true with error "x" flags an error
                // showing "x" while still passing the fixed successText.
                CustomTextField(
                    label =
                        stringResource(
                            R.string.username,
                        ),
                    value =
                        username.value,
                    onValueChange = { viewModel.setUsername(it) },
                    isError =
                        usernameAvailable.value == false || usernameError.value != null,
                    isLoading =
                        isCheckingUsername.value,
                    errorText =
                        usernameError.value ?: "این نام قبلاً انتخاب شده است",
                    successText =
                        if (usernameAvailable.value == true) {
                            "این نام در دسترس است"
                        } else {
                            ""
                        },
                )
                Spacer(
                    Modifier.height(16.dp),
                )
                CustomTextField(
                    label =
                        stringResource(
                            R.string.link,
                        ),
                    value =
                        link.value,
                    onValueChange = { viewModel.setLink(it) },
                )
                Spacer(
                    Modifier.height(16.dp),
                )
                CustomTextField(
                    label =
                        stringResource(
                            R.string.bio,
                        ),
                    value =
                        bio.value,
                    onValueChange = { viewModel.setBio(it) },
                )
            }
        }
    }
}
