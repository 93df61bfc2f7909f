/*
 * Draws one user cell in the gift grid and toggles a single-user selection, stored as a list of
 * ids in the shared selectedUsers state and accessed through WalletGiftSheet helpers.
 */
package `in`.obrilor.next.ui.screens.profile.wallet
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.components.ShareUserItem
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem

internal class WalletGiftUserItemContent(
    private val selectedUsers: MutableState<List<String>>,
) {
    @Composable
    operator fun invoke(item: KeyedItem<UserInfo>) {
        val userInfo = item.data
        // The cell is highlighted when its user's id is in the selected list.
        val isSelected = userInfo.id in WalletGiftSheet.selectedUsersOf(selectedUsers)
        // Single selection: tapping the selected user clears it, otherwise it replaces the selection
        val onClick = remember(isSelected, userInfo) {
            {
                // With selection [a], tapping a writes an empty list and tapping b writes [b], so
                // each click writes at most one id.
                WalletGiftSheet.setSelectedUsers(
                    selectedUsers,
                    if (isSelected) emptyList() else listOf(userInfo.id),
                )
            }
        }
        ShareUserItem(user = userInfo, isSelected = isSelected, onClick = onClick)
    }
}
