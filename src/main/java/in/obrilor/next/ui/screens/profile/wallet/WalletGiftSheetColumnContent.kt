package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel

internal class WalletGiftSheetColumnContent(
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val viewModel: WalletGiftViewModel,
    private val user: State<UserInfo>,
    private val search: MutableState<String>,
    private val users: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>,
    private val selectedUsers: MutableState<List<String>>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        ColumnScope: ColumnScope,
        composer: Composer,
        i: Int,
    ) {
        sourceInformation(composer, "C216@8704L284,222@9033L345,229@9414L10,230@9451L602,210@8176L1877:WalletGiftScreen.kt#mih5wk")
        if ((i and 0b10001) == 0b10000 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1516386557,
                i,
                -1,
                "in.obrilor.next.ui.screens.profile.wallet.WalletGiftScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WalletGiftScreen.kt:210)",
            )
        }
        val modifier = Modifier
        // Followings are shown while there are any and no search text is entered
        val data =
            if (readFollowingUsers(followingUsers).isNotEmpty() &&
                WalletGiftScreenWalletGiftScreenClosure3x1x3.searchTextOf(
                    search,
                ).isEmpty()
            ) {
                readFollowingUsers(followingUsers)
            } else {
                readUsers(users)
            }
        val loading =
            if (readFollowingUsers(followingUsers).isNotEmpty() &&
                WalletGiftScreenWalletGiftScreenClosure3x1x3.searchTextOf(
                    search,
                ).isEmpty()
            ) {
                readFollowingsLoading(followingsLoading)
            } else {
                readUsersLoading(usersLoading)
            }
        val error =
            if (readFollowingUsers(followingUsers).isNotEmpty() &&
                WalletGiftScreenWalletGiftScreenClosure3x1x3.searchTextOf(
                    search,
                ).isEmpty()
            ) {
                readFollowingsError(followingsError)
            } else {
                readUsersError(usersError)
            }
        composer.startReplaceGroup(-2095493409)
        sourceInformation(composer, "CC(remember):WalletGiftScreen.kt#9igjgp")
        val changed = composer.changed(followingUsers) or composer.changedInstance(viewModel)
        val viewModel = viewModel
        val rememberedValue =
            composer.rememberedValue()
        val retryLoad = if (changed ||
            rememberedValue === Composer.Empty
        ) {
            val value =
                {
                    if (readFollowingUsers(
                            followingUsers,
                        ).isNotEmpty() && WalletGiftScreenWalletGiftScreenClosure3x1x3.searchTextOf(
                            search,
                        ).isEmpty()
                    ) {
                        viewModel.loadFollowingsRetry()
                    } else {
                        viewModel.loadUsersRetry()
                    }
                    Unit
                }
            composer.updateRememberedValue(value)
            value
        } else {
            rememberedValue
        } as Function0<Unit>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2095482820)
        sourceInformation(composer, "CC(remember):WalletGiftScreen.kt#9igjgp")
        val changed2 = composer.changed(followingUsers) or composer.changedInstance(viewModel) or
            composer.changed(user)
        val viewModel2 = viewModel
        val user2 = user
        val rememberedValue2 =
            composer.rememberedValue()
        val loadMore = if (changed2 ||
            rememberedValue2 === Composer.Empty
        ) {
            val value2 =
                {
                    if (readFollowingUsers(
                            followingUsers,
                        ).isNotEmpty() && WalletGiftScreenWalletGiftScreenClosure3x1x3.searchTextOf(
                            search,
                        ).isEmpty()
                    ) {
                        viewModel2.loadNextFollowingUsersOrFallback(
                            readUser(user2).id,
                        )
                    } else {
                        viewModel2.loadNextUsers(WalletGiftScreenWalletGiftScreenClosure3x1x3.searchTextOf(search))
                    }
                    Unit
                }
            composer.updateRememberedValue(value2)
            value2
        } else {
            rememberedValue2
        } as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2095470963)
        sourceInformation(composer, "CC(remember):WalletGiftScreen.kt#9igjgp")
        val rememberedValue3 =
            composer.rememberedValue()
        val key = if (rememberedValue3 === Composer.Empty) {
            val value3: (KeyedItem<UserInfo>) -> Any = { it.key }
            composer.updateRememberedValue(value3)
            value3
        } else {
            rememberedValue3
        } as (KeyedItem<UserInfo>) -> Any?
        composer.endReplaceGroup()
        PaginatedLazyVerticalGrid(
            items = data,
            loading = loading,
            columns = 3,
            error = error,
            modifier = modifier,
            key = key,
            retryLoad = retryLoad,
            loadMore = loadMore,
            itemContent =
                rememberComposableLambda(
                    -387480638,
                    true,
                    WalletGiftUserItemContent(selectedUsers),
                    composer,
                    54,
                ) as @Composable() (
                    KeyedItem<UserInfo>.(
                        Composer?,
                        Int,
                    ) -> Unit
                )?,
            composer = composer,
            changed = 24582,
            changed1 = 54,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
