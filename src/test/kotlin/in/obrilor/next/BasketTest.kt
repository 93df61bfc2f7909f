package `in`.obrilor.next

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Fill the basket from its suggestions, change a quantity, remove the item; the basket is read back each time. */
class BasketTest : Shopping() {
    /**
     * single() fails on more than one line, so every check also proves that a change never adds a
     * second line.
     */
    private fun quantityOnStandIn() = backend.standIn.basket.single()["quantity"]

    @Test
    fun addsASuggestionChangesItsQuantityAndRemovesIt() {
        openBasket()
        waitFor("سبد خرید شما خالی است")
        waitFor("City sneaker")
        app.onAllNodesWithContentDescription("Add to basket").onFirst().performClick()
        waitFor("افزودن به سبد خرید")
        click("افزودن به سبد خرید")
        waitFor("White 41")
        waitFor("1,800,000")
        // Buttons by position, as the steps below use them: 0 lowers the quantity, 1 raises it, 2
        // removes the item.
        val buttons = app.onAllNodes(hasContentDescription("Icon") and hasClickAction(), useUnmergedTree = true)
        buttons[1].performClick()
        waitFor("3,600,000")
        assertEquals(2, quantityOnStandIn())
        // Only two left: one more is refused by the stand-in, the screen says why and the quantity stays
        @Suppress("UNCHECKED_CAST")
        (backend.standIn.products.first { it["id"] == "pr4" }["skus"] as List<MutableMap<String, Any?>>)[0]["stock"] = "2"
        buttons[1].performClick()
        waitFor("Not enough stock.")
        assertEquals(2, quantityOnStandIn())
        buttons[0].performClick()
        waitFor("1,800,000")
        assertEquals(1, quantityOnStandIn())
        buttons[2].performClick()
        waitFor("سبد خرید شما خالی است")
        assertTrue(backend.standIn.basket.isEmpty())
    }
}
