package `in`.obrilor.next.ui.picker

/**
 * Gives every item the null content type, so all cells share one type and can reuse each other's
 * slots.
 */
object GalleryGridNoContentType : (Any?) -> Void? {
    public override fun invoke(it: Any?): Void? = null
}
