/*
 * Drives a shop's page through the Compose UI and checks both what it shows and what the app
 * writes into backend.standIn's rows. Each test enters through openShop. Two of them first call
 * ownShop, so shop s1 belongs to the second seeded phone's account, whose username the header then
 * shows and whose conversation Message opens. A wait comes before every assertion, because the
 * screens fill in from network calls that finish later.
 */
package `in`.obrilor.next

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onLast
import org.junit.Assert.assertEquals
import org.junit.Test

/** Browse a shop (header, categories, products page by page), follow it, message its owner, add to the basket. */
class ShopTest : Shopping() {
    /**
     * Signs in the second phone, then points shop s1's ownerID at that account. It must run before
     * openShop, or the page loads the old owner.
     */
    private fun ownShop(): Map<String, Any?> {
        backend.signIn("09120000002")
        val owner = backend.standIn.userByPhone("09120000002")!!
        backend.standIn.shops.first { it["id"] == "s1" }["ownerID"] = owner["id"]
        return owner
    }

    @Test
    fun showsTheShopWithItsCategoriesAndPagesOfProducts() {
        val owner = ownShop()
        val wallet = backend.standIn.products.first { it["id"] == "pr2" }
        // Adds eleven copies of pr2 with ids w0 to w10 and their own names, so the shop's count
        // reads 13 and its first page of ten cannot show every product.
        repeat(11) { i -> backend.standIn.products += wallet.toMutableMap().apply { put("id", "w$i"); put("name", "Card wallet $i") } }
        openShop()
        waitFor("Hand-made leather bags")
        waitFor("@${owner["username"]}")
        waitFor("Card wallet")
        app.onNodeWithText("13").assertExists()
        // The newest ten come first; the oldest, the tote bag, only on the second page the grid's end asks for.
        val grid = app.onAllNodes(hasScrollToIndexAction()).onLast()
        grid.performScrollToIndex(9)
        // performScrollToNode throws while the tote bag is not in the grid yet, so runCatching
        // turns each miss into another try until the second page arrives.
        app.waitUntil(20_000) { runCatching { grid.performScrollToNode(hasText("Leather tote bag")) }.isSuccess }
        click("Bags")
        waitGone("Card wallet")
        app.onNodeWithText("Leather tote bag").assertExists()
    }

    @Test
    fun followsAndUnfollowsTheShopAndMessagesItsOwner() {
        val owner = ownShop()
        openShop()
        waitFor("Follow")
        click("Follow")
        waitFor("Following")
        app.onNodeWithText("1").assertExists()
        app.waitUntil(5_000) { backend.standIn.shopFollows.any { it["shopID"] == "s1" && it["userID"] == me["id"] } }
        click("Following")
        waitGone("Following")
        app.onNodeWithText("0").assertExists()
        app.waitUntil(5_000) { backend.standIn.shopFollows.isEmpty() }
        click("Message")
        waitGone("Hand-made leather bags")
        waitFor(owner["username"] as String)
    }

    @Test
    fun addsAProductToTheBasketButNotASoldOutSize() {
        openShop()
        waitFor("Bags")
        click("Bags")
        waitGone("Pocket wallet")
        app.onNodeWithContentDescription("Add to basket").performClick()
        waitFor("افزودن به سبد خرید")
        // onLast picks the size option in the sheet, the last node with that text. L must leave
        // the add button disabled, while M below is added as SKU pr1-k1.
        app.onAllNodesWithText("L").onLast().performClick()
        app.onNodeWithText("افزودن به سبد خرید").assertIsNotEnabled()
        app.onAllNodesWithText("M").onLast().performClick()
        click("افزودن به سبد خرید")
        waitFor("با موفقیت به سبد خرید")
        val item = backend.standIn.basket.single()
        assertEquals(listOf("pr1-k1", 1), listOf(item["SKUID"], item["quantity"]))
    }
}
