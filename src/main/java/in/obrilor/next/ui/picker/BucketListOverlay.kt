/*
 * Draws a full-screen overlay inside the given padding, with a dimmed backdrop and a sheet that
 * shows BucketList on top of it. The backdrop's click handler sets the shared open flag to false.
 * The open flag and the selected bucket are both passed on to BucketList, so it can read and
 * change them.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.theme.AppColors

/**
 * The two MutableState fields are shared with the caller, so writes made here or in BucketList
 * reach whoever holds them.
 */
internal class BucketListOverlay(
    private val paddingValues: PaddingValues,
    private val colors: AppColors,
    private val isBucketListOpen: MutableState<Boolean>,
    private val filteredBuckets: List<String>,
    private val selectedBucket: MutableState<String>,
) {
    /**
     * The backdrop's click lambda is remembered, so the same instance is reused across
     * recompositions.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The dimmer is declared before the Surface, so it is drawn beneath the sheet in this
        // stack.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Background Dimmer
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.text.copy(alpha = 0.5f))
                    .clickable(onClick = remember { { isBucketListOpen.value = false } })
            )
            // Sheet
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = colors.background,
                tonalElevation = 8.dp,
                content = { BucketList(
                    filteredBuckets,
                    colors,
                    selectedBucket,
                    isBucketListOpen
                )() }
            )
        }
    }
}
