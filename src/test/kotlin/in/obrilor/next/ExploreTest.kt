/*
 * Tests the explore tab as user 09120000001. One test browses the video, shop and product tabs,
 * putting a product in the basket and opening a video in the Home feed. The other two type into
 * the search field and check whether products match by part of their name.
 */
package `in`.obrilor.next

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** Explore videos, shops and products, and search them, from the bottom bar's explore tab. */
class ExploreTest : AppTest() {
    /**
     * Counts every node with this content description, including ones that are not displayed.
     */
    private fun count(cd: String) = app.onAllNodesWithContentDescription(cd).fetchSemanticsNodes().size

    /**
     * Opens explore, then search, and types the query. The tests wait for results afterwards.
     */
    private fun search(text: String) {
        app.onNodeWithContentDescription("explore").performClick()
        app.onNodeWithContentDescription("Search").performClick()
        app.onNode(hasSetTextAction()).performTextInput(text)
    }

    @Test
    fun browsesVideosShopsAndProductsAndPutsAProductInTheBasket() {
        // Two clips are posted by another user before explore opens, so the video tab shows
        // exactly two.
        backend.postClips(backend.signIn("09120000002"), 2)
        app.onNodeWithContentDescription("explore").performClick()
        app.waitUntil(20_000) { Thread.sleep(50); count("Video") == 2 }
        app.onNodeWithText("فروشگاه‌ها").performClick()
        waitFor("nima_shoes")
        waitFor("rosa_bags")
        // The products label can occur more than once, so the first match is clicked.
        app.onAllNodesWithText(app.activity.getString(R.string.products))[0].performClick()
        waitFor("Leather tote bag")
        // Picks the add button whose parent also holds the tote's name, so another product's
        // button is not clicked.
        app.onNode(hasContentDescription("Add to basket") and hasParent(hasText("Leather tote bag"))).performClick()
        waitFor("افزودن به سبد خرید")
        app.onNodeWithText("افزودن به سبد خرید").performClick()
        waitFor("با موفقیت به سبد خرید شما اضافه شد")
        // The basket holds only the tote's sku, pr1-k1.
        assertEquals(listOf("pr1-k1"), backend.standIn.basket.map { it["SKUID"] })
        // A video opens in the Home feed
        app.onNodeWithText("ویدیوها").performClick()
        app.onAllNodesWithContentDescription("Video")[1].performClick()
        waitFor("clip 1")
    }

    @Test
    fun findsAProductByPartOfItsNameAndOpensIt() {
        search("tote")
        waitFor("Leather tote bag")
        // "tote" must filter "City sneaker" out of the results.
        assertEquals(0, app.onAllNodesWithText("City sneaker").fetchSemanticsNodes().size)
        app.onNodeWithText("Leather tote bag").performClick()
        waitFor("Add to basket")
        app.onNodeWithText("Leather tote bag").assertExists()
    }

    @Test
    fun aSearchWithoutMatchesSaysSo() {
        search("zzzz")
        waitFor("نتیجه‌ای یافت نشد")
    }
}
