/*
 * Row of three actions on another user's profile: message, follow toggle and share. The message
 * and follow buttons are disabled when the viewed user's id equals myInfoState's id. Both read
 * userState at click time, so they act on whichever user is current then. The follow button's text
 * and colours switch on isFollowingState.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement.SpaceBetween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.OtherProfileViewModel

internal class OtherProfileActionButtons(
    private val colors: AppColors,
    private val navController: NavController,
    private val userState: State<UserInfo>,
    private val viewModel: OtherProfileViewModel,
    private val isFollowingState: State<Boolean>,
    private val myInfoState: State<UserInfo>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The two text buttons carry weight 0.5 each. The 4dp and 6dp spacers and the icon button
        // are measured first, and the two buttons then split the remaining width equally.
        Row(
            horizontalArrangement = SpaceBetween,
            verticalAlignment = CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
            ,
        ) {
            // The route is built by paramsWithArgs from two empty arguments and the viewed user's
            // id.
            CustomButton(
                text = stringResource(
                    R.string.message_fa,
                ),
                modifier = Modifier.weight(0.5f),
                backgroundColor = Transparent,
                border = BorderStroke(0.5.dp, colors.stroke),
                onClick = {
                    navController.navigate(
                        NavScreens.MessageThread.paramsWithArgs(
                            "",
                            "",
                            userState.value.id,
                        ),
                    )
                },
                // Messaging is not offered on the user's own profile
                enabled = myInfoState.value.id != userState.value.id,
                textColor = colors.textGray,
                fontSize = 14.sp
            )

            Spacer(modifier = Modifier.width(4.dp))

            // Following shows a transparent button with a blue border and blue text. Not following
            // shows a blue fill, background-coloured text and no border. A click sends the negated
            // state to followUser and then passes the negated state to isFollowing. Starting from
            // false, followUser(id, true) is sent and isFollowing receives true, provided
            // followUser has not changed the state in between.
            CustomButton(
                text =
                    if (isFollowingState.value) stringResource(R.string.you_follow)
                    else stringResource(
                        R.string.follow,
                    ),
                modifier = Modifier.weight(0.5f),
                backgroundColor = if (isFollowingState.value) Transparent else colors.blue,
                border = if (isFollowingState.value) BorderStroke(0.5.dp, colors.blue) else null,
                textColor = if (isFollowingState.value) colors.blue else colors.background,
                onClick = {
                    viewModel.followUser(
                        userState.value.id,
                        isFollowingState.value.not(),
                    )
                    viewModel.isFollowing(isFollowingState.value.not())
                },
                enabled = myInfoState.value.id != userState.value.id,
                fontSize = 14.sp
            )

            Spacer(modifier = Modifier.width(6.dp))

            // Opens the share modal through showShareModal. The icon comes from a new
            // OtherProfileShareIcon on each composition.
            OutlinedIconButton(
                onClick = viewModel::showShareModal,
                shape = RoundedCornerShape(8.dp),
                border =
                    BorderStroke(
                        width = 0.5.dp,
                        color = colors.stroke,
                    ),
                colors =
                    IconButtonDefaults.iconButtonColors(
                        containerColor = Transparent,
                        contentColor = colors.text,
                    ),
                content = { OtherProfileShareIcon(colors)() },
            )
        }
    }
}
