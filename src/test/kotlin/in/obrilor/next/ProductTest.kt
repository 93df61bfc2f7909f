package `in`.obrilor.next

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A product's skus and stock, reviews, like, share, report, similar products, adding the chosen sku. */
class ProductTest : Shopping() {
    private fun count(text: String) = app.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().size

    private fun scrollTo(text: String) {
        app.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text, substring = true))
        waitFor(text)
    }

    @Test
    fun picksASizeSeesItsStockAndAddsThatSku() {
        openProduct("Leather tote bag")
        app.onNodeWithText("In stock: 5").assertExists()
        app.onNodeWithText("رنگ").assertExists()
        assertEquals(1, app.onAllNodesWithText("M").fetchSemanticsNodes().size)
        click("L")
        waitFor("In stock: 0")
        app.onNodeWithText("1,300,000").assertExists()
        click("Add to basket")
        waitFor("افزودن به سبد خرید")
        app.onNodeWithText("افزودن به سبد خرید").assertIsNotEnabled()
        app.onAllNodesWithText("M").onLast().performClick()
        click("افزودن به سبد خرید")
        waitFor("با موفقیت به سبد خرید")
        assertEquals("pr1-k1", backend.standIn.basket.single()["SKUID"])
        scrollTo("Similar products")
        scrollTo("Pocket wallet")
        // The similar tote's quick add lists its sizes once each (its skus are Red M, Red L, Black M)
        val sizes = count("M")
        app.onAllNodes(hasContentDescription("Add to basket") and
            hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasContentDescription("Leather tote bag"))), useUnmergedTree = true).onFirst().performClick()
        app.waitUntil(20_000) { Thread.sleep(50); count("M") > sizes }
        assertEquals(sizes + 1, count("M"))
        click("افزودن به سبد خرید")
        waitGone("افزودن به سبد خرید")
        // A category of the similar products keeps that category's products only.
        val pocket = count("Pocket wallet")
        val tote = count("Leather tote bag")
        click("Wallets")
        app.waitUntil(20_000) { Thread.sleep(50); count("Pocket wallet") == pocket && count("Leather tote bag") < tote }
    }

    @Test
    fun postsAReviewThenReportsIt() {
        openProduct("Leather tote bag")
        scrollTo("ثبت نظر")
        click("ثبت نظر")
        waitFor("نظر شما")
        app.onNodeWithText("Submit").assertIsNotEnabled()
        app.onAllNodes(hasSetTextAction()).onLast().performTextInput("Soft leather, good stitching")
        click("Submit")
        waitFor("Soft leather, good stitching")
        val review = backend.standIn.comments.single()
        assertEquals(listOf("pr1", me["id"]), listOf(review["objectID"], review["userID"]))
        app.onNodeWithContentDescription("more").performClick()
        click("هرزنامه")
        app.waitUntil(5_000) { backend.standIn.reports.any { it["commentID"] == review["id"] } }
    }

    @Test
    fun likesAndUnlikesIt() {
        openProduct("Leather tote bag")
        val like = "product:pr1:${me["id"]}"
        app.waitUntil(20_000) { Thread.sleep(50); app.onAllNodesWithContentDescription("Like").fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithContentDescription("Like").performClick()
        app.waitUntil(20_000) { Thread.sleep(50); like in backend.standIn.likes }
        app.waitForIdle()
        app.onNodeWithContentDescription("Like").performClick()
        app.waitUntil(20_000) { Thread.sleep(50); like !in backend.standIn.likes }
        // The top bar's back arrow leaves the product
        app.onNodeWithContentDescription("Back").performClick()
        waitGone("In stock")
    }

    @Test
    fun sharesItWithAnotherUser() {
        backend.signIn("09120000002")
        val friend = backend.standIn.userByPhone("09120000002")!!
        openProduct("Leather tote bag")
        app.onNodeWithContentDescription("Share").performClick()
        waitFor(friend["username"] as String)
        click(friend["username"] as String)
        app.onAllNodes(hasSetTextAction()).onLast().performTextInput("Look at this bag")
        click("Send")
        app.waitUntil(5_000) { backend.standIn.messages.any { it["message"] == "Look at this bag" } }
        assertTrue(backend.standIn.messages.single()["receiverID"] == friend["id"])
    }
}
