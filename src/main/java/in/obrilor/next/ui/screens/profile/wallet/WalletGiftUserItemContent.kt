package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.components.ShareUserItem
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem

internal class WalletGiftUserItemContent(
    private val selectedUsers: MutableState<List<String>>,
) : Function3<KeyedItem<UserInfo>, Composer, Int, Unit> {
    override fun invoke(
        item: KeyedItem<UserInfo>,
        composer: Composer,
        i: Int,
    ) {
        sourceInformation(composer, "C237@9755L272,234@9616L411:WalletGiftScreen.kt#mih5wk")
        if (isTraceInProgress()) {
            traceEventStart(
                -387480638,
                i,
                -1,
                "in.obrilor.next.ui.screens.profile.wallet.WalletGiftScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WalletGiftScreen.kt:231)",
            )
        }
        val userInfo = item.data
        val isSelected = userInfo.id in WalletGiftScreenWalletGiftScreenClosure3x1x3.selectedUsersOf(selectedUsers)
        composer.startReplaceGroup(1185253298)
        sourceInformation(composer, "CC(remember):WalletGiftScreen.kt#9igjgp")
        val changed = composer.changed(isSelected) or composer.changedInstance(userInfo)
        val selectedUsers = selectedUsers
        val rememberedValue =
            composer.rememberedValue()
        // Single selection: tapping the selected user clears it, otherwise it replaces the selection
        val onClick = if (changed ||
            rememberedValue === Composer.Empty
        ) {
            val value =
                {
                    WalletGiftScreenWalletGiftScreenClosure3x1x3.setSelectedUsers(
                        selectedUsers,
                        if (isSelected) emptyList() else listOf(userInfo.id),
                    )
                    Unit
                }
            composer.updateRememberedValue(value)
            value
        } else {
            rememberedValue
        } as Function0<Unit>
        composer.endReplaceGroup()
        ShareUserItem(
            userModel = userInfo,
            isSelected = isSelected,
            onClick = onClick,
            composer = composer,
            changed = 0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
