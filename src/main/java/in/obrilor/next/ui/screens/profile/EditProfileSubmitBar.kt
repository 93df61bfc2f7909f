/*
 * Bottom bar that holds the save button of the profile editor. Whether the button is enabled
 * depends on username availability, the saved username and any username error. A click asks the
 * view model to save, and the back stack is popped only through the onComplete callback handed to
 * it.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.EditProfileViewModel

internal class EditProfileSubmitBar(
    private val colors: AppColors,
    private val viewModel: EditProfileViewModel,
    private val navController: NavController,
    private val usernameAvailable: State<Boolean?>,
    private val username: State<String>,
    private val user: State<UserInfo>,
    private val usernameError: State<String?>,
) {
    @Composable
    operator fun invoke() {
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = colors.background),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // The outer card's navigationBarsPadding already consumes the navigation-bar insets,
            // so the same modifier here adds no further padding.
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding(),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(containerColor = colors.background),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                // Traces: an unchanged "ali" with null availability and no error is enabled.
                // "ali2" stays disabled until availability becomes true. Any non-null error
                // disables the button, even for the unchanged name.
                CustomButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                    text = stringResource(R.string.submit_changes),
                    // Submittable when the username is available or unchanged, and has no error
                    enabled = (usernameAvailable.value == true || username.value == user.value.username) && usernameError.value == null,
                    onClick = {
                        viewModel.saveProfileChanges(
                            onComplete = {
                                navController.popBackStack()
                            },
                        )
                    },
                )
            }
        }
    }
}
