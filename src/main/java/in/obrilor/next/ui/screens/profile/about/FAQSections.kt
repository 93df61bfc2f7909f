/*
 * Renders two collapsible FAQ sections, one after the other with a 24dp gap, inside a lazy list
 * item. Both sections read and write the one expandedItemId state held by the class, so only one
 * item id can be open at a time across the two lists.
 */
package `in`.obrilor.next.ui.screens.profile.about

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import `in`.obrilor.next.R

/**
 * The caller owns the MutableState and passes it in; a write from either section recomposes both.
 */
internal class FAQSections(private val expandedItemId: MutableState<Int?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // remember has no keys here because the lambda reads expandedItemId.value when it is
        // called, not when it is created, so the cached lambda never sees a stale value.
        FAQSection(
            title = stringResource(id = R.string.about_app),
            items = getAboutAppFAQ(),
            expandedItemId = expandedItemId.value,
            onExpanded = remember<(Int) -> Unit> {
                { itemId ->
                    // Tapping the open item collapses it, any other item opens instead
                    expandedItemId.value = if (expandedItemId.value != itemId) itemId else null
                }
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Uses the same toggle as the first section. With item 4 open above, tapping item 7 here
        // sets the state to 7 and closes item 4; tapping 7 again sets it to null.
        FAQSection(
            title = stringResource(id = R.string.about_contract),
            items = getAboutContractFAQ(),
            expandedItemId = expandedItemId.value,
            onExpanded = remember<(Int) -> Unit> {
                { itemId ->
                    expandedItemId.value = if (expandedItemId.value != itemId) itemId else null
                }
            }
        )
    }
}
