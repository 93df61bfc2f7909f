/*
 * Supplies the row composable that the privacy screen's paginated list calls for each blocked
 * entry, closing over the NavController and PrivacyViewModel so a row needs only its item.
 */
package `in`.obrilor.next.ui.screens.profile.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.BlockRo

import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.UserItemWithButton
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.profile.privacy.PrivacyViewModel

// Row for a blocked user: tapping opens the profile, the button unblocks.
internal fun PrivacyBlockedUserItem(
    navController: NavController,
    viewModel: PrivacyViewModel
) : @Composable (item: KeyedItem<BlockRo>, index: Int) -> Unit {
    // The index argument is ignored. Both callbacks are remembered per entry, so they stay the
    // same objects across recompositions until the entry changes; the unblock call sends the
    // entry's blocking value as a string and drops the Boolean the button passes.
    return { item, _ ->
        item.data.let { bbo ->
            UserItemWithButton(
                userInfo = bbo.userInfo,
                isFollowing = true,
                buttonLabel = stringResource(R.string.unblock),
                onClick = remember(navController, bbo) { {
                    navController.navigate(
                        NavScreens.OtherProfileScreen.paramsWithArgs(
                            bbo.userInfo.id,
                            ""
                        )
                    )
                } },
                isLoading = "",
                onButtonClick = remember(viewModel, bbo) { { _: Boolean ->
                    viewModel.unBlock(
                        bbo.blocking.toString()
                    )
                } }
            )
        }
    }
}
