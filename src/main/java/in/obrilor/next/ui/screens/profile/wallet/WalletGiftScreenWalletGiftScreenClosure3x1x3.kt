package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel

internal class WalletGiftScreenWalletGiftScreenClosure3x1x3(
    private val viewModel: WalletGiftViewModel,
    private val user: State<UserInfo>,
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val users: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        sourceInformation(composer, "C198@7747L45,200@7824L31,205@7993L125,209@8150L1925,246@10111L69,202@7873L2325:WalletGiftScreen.kt#mih5wk")
        if ((i and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -2087480172,
                i,
                -1,
                "in.obrilor.next.ui.screens.profile.wallet.WalletGiftScreen.<anonymous>.<anonymous>.<anonymous> (WalletGiftScreen.kt:197)",
            )
        }
        viewModel.loadNextFollowingUsersOrFallback(readUser(user).id)
        composer.startReplaceGroup(1573919313)
        sourceInformation(composer, "CC(remember):WalletGiftScreen.kt#9igjgp")
        val rememberedValue =
            composer.rememberedValue()
        val selectedUsers = if (rememberedValue === Composer.Empty) {
            val value = mutableStateOf(emptyList<String>())
            composer.updateRememberedValue(value)
            value
        } else {
            rememberedValue
        } as MutableState<List<String>>
        composer.endReplaceGroup()
        composer.startReplaceGroup(1573921763)
        sourceInformation(composer, "CC(remember):WalletGiftScreen.kt#9igjgp")
        val rememberedValue2 =
            composer.rememberedValue()
        val search = if (rememberedValue2 === Composer.Empty) {
            val value2 = mutableStateOf("")
            composer.updateRememberedValue(value2)
            value2
        } else {
            rememberedValue2
        } as MutableState<String>
        composer.endReplaceGroup()
        val selectedUserIds = selectedUsersOf(selectedUsers)
        val searchText = searchTextOf(search)
        composer.startReplaceGroup(1573927265)
        sourceInformation(composer, "CC(remember):WalletGiftScreen.kt#9igjgp")
        val changedInstance = composer.changedInstance(viewModel)
        val viewModel = viewModel
        val rememberedValue3 =
            composer.rememberedValue()
        val onSearchValueChange = if (changedInstance ||
            rememberedValue3 === Composer.Empty
        ) {
            val value3 =
                { it: String ->
                    setSearchText(search, it)
                    viewModel.loadNextUsers(it, true)
                    Unit
                }
            composer.updateRememberedValue(value3)
            value3
        } else {
            rememberedValue3
        } as Function1<String, Unit>
        composer.endReplaceGroup()
        val activeColumn =
            rememberComposableLambda(
                -1516386557,
                true,
                WalletGiftSheetColumnContent(
                    followingUsers = followingUsers,
                    viewModel = viewModel,
                    user = user,
                    search = search,
                    users = users,
                    usersLoading = usersLoading,
                    followingsLoading = followingsLoading,
                    usersError = usersError,
                    followingsError = followingsError,
                    selectedUsers = selectedUsers,
                ),
                composer,
                54,
            ) as Function3<ColumnScope, Composer, Int, Unit>
        composer.startReplaceGroup(1573994985)
        sourceInformation(composer, "CC(remember):WalletGiftScreen.kt#9igjgp")
        val changedInstance2 = composer.changedInstance(viewModel)
        val viewModel2 = viewModel
        val rememberedValue4 =
            composer.rememberedValue()
        val onCloseBottomSheet = if (changedInstance2 ||
            rememberedValue4 === Composer.Empty
        ) {
            val value4 = {
                viewModel2.hideModal()
                Unit
            }
            composer.updateRememberedValue(value4)
            value4
        } else {
            rememberedValue4
        } as Function0<Unit>
        composer.endReplaceGroup()
        GiftSheet(
            selectedUsers = selectedUserIds,
            search = searchText,
            onSearchValueChange = onSearchValueChange,
            activeColumn = activeColumn,
            onCloseBottomSheet = onCloseBottomSheet,
            composer = composer,
            changed = 3072,
            changed1 = 0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        internal fun selectedUsersOf(selectedUsers: MutableState<List<String>>): List<String> = selectedUsers.value

        internal fun searchTextOf(search: MutableState<String>): String = search.value

        internal fun setSelectedUsers(
            selectedUsers: MutableState<List<String>>,
            value: List<String>,
        ) {
            selectedUsers.value = value
        }

        private fun setSearchText(
            search: MutableState<String>,
            value: String,
        ) {
            search.value = value
        }
    }
}
