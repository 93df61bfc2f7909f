package `in`.obrilor.next.ui.screens.freeprocess

import com.example.netwokmodule.model.Output.MissionLog

// Key provider for itemsIndexed: maps a position to the key of the item at that position.
class MissionLogKeyProvider(
    private val key: (index: Int, item: MissionLog) -> Any,
    private val items: List<MissionLog>
) : (Int) -> Any {

    /**
     * Throws IndexOutOfBoundsException when idx is outside items.
     */
    override fun invoke(idx: Int): Any = key(idx, items[idx])
}
