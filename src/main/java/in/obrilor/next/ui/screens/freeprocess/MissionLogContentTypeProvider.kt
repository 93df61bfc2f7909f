package `in`.obrilor.next.ui.screens.freeprocess

import com.example.netwokmodule.model.Output.MissionLog

// Content type provider for itemsIndexed: every item has the same (null) content type.
class MissionLogContentTypeProvider(private val items: List<MissionLog>) : (Int) -> Any? {
    /**
     * Always returns null, so every row has one content type. Indexing throws for an index outside
     * the list.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
