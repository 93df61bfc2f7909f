/*
 * Keeps one SwipeRevealState across recompositions. A later maxDragPx is ignored because remember
 * has no keys.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSwipeRevealState(maxDragPx: Float = 80f): SwipeRevealState =
    remember { SwipeRevealState(maxDragPx) }
