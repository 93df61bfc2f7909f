/*
 * Tests ordering from the basket as user 09120000001. The basket is filled and orders are placed
 * through the backend API. The UI then confirms the order on CreateOrder and picks a way to pay on
 * Payment. Wallet coins, online payment and free orders are each checked against the order's
 * `payStatus` and `me`'s balance in the backend. The last test lists orders by status and opens
 * one.
 */
package `in`.obrilor.next

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import obrilor.standin.completePayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Place an order (shipping method, default address), pay for it (coins, gateway, free), list and open orders. */
class OrderTest : Shopping() {
    /**
     * `onNode` needs a single match, so each read of `confirm` first waits until exactly one
     * clickable "Confirm order" exists.
     */
    private val confirm get() = (hasText("Confirm order") and hasClickAction()).let { button ->
        app.waitUntil(20_000) { app.onAllNodes(button).fetchSemanticsNodes().size == 1 }
        app.onNode(button)
    }
    /**
     * Each test creates one order, except the listing test, which does not use this.
     */
    private fun order() = backend.standIn.orders.single()

    /** Basket with these skus, then CreateOrder from the basket's button. */
    private fun toCreateOrder(vararg skus: String) {
        // Each sku is added with quantity 1. With no skus, the basket stays as the test left it.
        for (sku in skus) api("POST", "basket-carts", """{"SKUID":"$sku","quantity":1}""")
        openBasket()
        waitFor("Confirm order")
        confirm.performClick()
        // Ends on CreateOrder with in-person pickup shown.
        waitFor("Pick up in person")
    }

    /** An order picked up in person (no address needed), then Payment. */
    private fun toPayment(vararg skus: String) {
        // Confirms right away, so the order keeps in-person pickup.
        toCreateOrder(*skus)
        confirm.performClick()
        waitFor("Payment method")
        waitFor("Online payment")
    }

    @Test
    fun aCourierOrderNeedsAnAddressAndGoesToTheDefaultOne() {
        toCreateOrder("pr2-k1")
        // A courier order needs an address.
        click("Send by courier")
        waitFor("Add new address")
        // Confirm stays disabled until an address exists.
        confirm.assertIsNotEnabled()
        api("POST", "address", """{"title":"Home","receiverName":"Sara","phoneNumber":"09120000001","province":"p1",
            "city":"c1","address":"12 Valiasr St","zipCode":"1234567890"}""")
        click("Add new address")
        // Waits until CreateOrder has been left for the address screen, then goes back so
        // CreateOrder reloads and shows the new default address.
        waitGone("Send by courier")
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("12 Valiasr St")
        confirm.performClick()
        waitFor("Payment method")
        waitFor("450,000")
        // Checked from the backend: method COURIER, the address text, and a total of 450,000.
        assertEquals(listOf("COURIER", "12 Valiasr St", 450000), with(order()) {
            listOf(get("shippingMethod"), (get("addressInfo") as Map<*, *>)["address"], get("totalPrice"))
        })
        // Placing the order empties the basket.
        assertTrue(backend.standIn.basket.isEmpty())
    }

    private fun payFromWallet() {
        app.onNodeWithText("Wallet").performClick()
        app.onNodeWithText("Pay").performClick()
    }

    private fun payWithCoins(balance: Int) {
        // Sets the balance before the order is made, so Payment reads this value.
        me["balance"] = balance
        toPayment("pr2-k1")
        payFromWallet()
    }

    @Test
    fun paysWithWalletCoins() {
        payWithCoins(1_000_000)
        waitFor("Orders")
        assertEquals("PAYMENT_SUCCESS", order()["payStatus"])
        // 1,000,000 − 450,000 = 550,000 left.
        assertEquals(550_000, me["balance"])
    }

    @Test
    fun coinsShortOfTheTotalLeadToChargingTheWalletThenPayWithThem() {
        payWithCoins(100_000)
        // 100,000 is short of 450,000, so Payment is left for charging the wallet, and nothing is
        // paid or taken.
        waitGone("Online payment")
        assertEquals("WAITING_FOR_PAYMENT", order()["payStatus"])
        assertEquals(100_000, me["balance"])
        // Charged at the gateway, back on Payment the new balance pays
        me["balance"] = 1_000_000
        // Back to Payment, which now reads the raised balance.
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Online payment")
        payFromWallet()
        waitFor("Orders")
        assertEquals("PAYMENT_SUCCESS", order()["payStatus"])
    }

    @Test
    fun paysOnlineAtTheGatewayWhichMarksItPaidOnlyWhenPaid() {
        toPayment("pr2-k1")
        // Pays without choosing Wallet first.
        app.onNodeWithText("Pay").performClick()
        app.waitUntil(20_000) { Thread.sleep(50); shadowOf(app.activity).peekNextStartedActivity() != null }
        val opened = shadowOf(app.activity).nextStartedActivity
        // The opened URL is the gateway path for the single payment's id.
        assertEquals(backend.standIn.baseUrl + "gateway/" + backend.standIn.payments.single()["id"], opened.dataString)
        assertEquals("WAITING_FOR_PAYMENT", order()["payStatus"])
        // Only completing the payment in the backend marks the order paid.
        backend.standIn.completePayment(order()["id"] as String)
        assertEquals("PAYMENT_SUCCESS", order()["payStatus"])
    }

    @Test
    fun aFreeOrderIsConfirmedWithoutPaying() {
        me["point"] = 100
        // With 100 points, pr1-k1 is added to the basket as a free item.
        api("POST", "basket-carts/free-process", """{"SKUID":"pr1-k1","shopProductID":"pr1"}""")
        toCreateOrder()
        confirm.performClick()
        waitFor("Payment method")
        // A free order offers no online payment. Confirm finishes it with total 0.
        waitGone("Online payment")
        confirm.performClick()
        waitFor("Orders")
        assertEquals(listOf(0, "PAYMENT_SUCCESS"), listOf(order()["totalPrice"], order()["payStatus"]))
    }

    @Test
    fun listsOrdersByStatusAndOpensOne() {
        for (sku in listOf("pr2-k1", "pr4-k1")) {
            api("POST", "basket-carts", """{"SKUID":"$sku","quantity":1}""")
            // Each order takes the single item then in the basket, so there are two orders of one
            // sku each.
            api("POST", "orders", """{"shippingMethod":"IN_PERSON"}""")
        }
        api("POST", "payments", """{"orderID":"${backend.standIn.orders.last()["id"]}"}""")
        // Only the second order is paid, so the two orders fall under different statuses.
        backend.standIn.completePayment(backend.standIn.orders.last()["id"] as String)
        waitFor("برای شما")
        app.onNodeWithContentDescription("profile").performClick()
        // Waits for the Menu button of the profile screen before clicking it.
        app.waitUntil(20_000) { app.onAllNodes(hasContentDescription("Menu")).fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithContentDescription("Menu").performClick()
        waitFor("Orders")
        click("Orders")
        waitFor("10001")
        waitFor("10002")
        click("Awaiting payment")
        waitFor("در انتظار پرداخت")
        click("Processing")
        waitFor("در حال پردازش")
        // Opens the order whose number contains 10002. Its details show the "White 41" sku.
        click("10002", substring = true)
        waitFor("Order details")
        waitFor("White 41")
    }
}
