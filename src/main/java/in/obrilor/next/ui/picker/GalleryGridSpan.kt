/*
 * Adapts an item-based span function to the index-based form a lazy grid asks for. It passes the
 * span scope through unchanged.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GalleryGridSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An index outside items throws.
     */
    override fun invoke(
        receiver: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span(receiver,
        items[index])
}
