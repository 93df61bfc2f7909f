package `in`.obrilor.next

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Manage addresses from the settings menu, against the backend stand-in. */
class AddressTest : AppTest() {
    private fun s(id: Int) = app.activity.getString(id)
    /**
     * filter keeps the store's order, which the first assertion relies on: Home first, then Work.
     */
    private fun mine() = backend.standIn.addresses.filter { it["userID"] == backend.standIn.userByPhone("09120000001")!!["id"] }

    private fun openAddresses() {
        app.onNode(hasContentDescription("profile")).performClick()
        // The menu only appears once the profile has loaded over the network, so wait in real time
        // before clicking it.
        app.waitUntil(20_000) { app.onAllNodes(hasContentDescription("Menu")).fetchSemanticsNodes().isNotEmpty() }
        app.onNode(hasContentDescription("Menu")).performClick()
        waitFor(s(R.string.manage_addresses))
        app.onNodeWithText(s(R.string.manage_addresses)).performClick()
        waitFor(s(R.string.add_new_address))
    }

    /** Opens the list until the stand-in's options are in it (cities load after their province is picked). */
    private fun pick(label: String, option: String) {
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass opens the dropdown again, because an earlier click may have come before the
        // options arrived. It gives up after 20 seconds.
        while (app.onAllNodes(hasText(option) and hasClickAction()).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "$option never listed under $label" }
            app.onNode(hasText(label) and hasClickAction()).performClick()
            Thread.sleep(300)
            app.waitForIdle()
        }
        app.onNode(hasText(option) and hasClickAction()).performClick()
    }

    /** Waits until the form has closed. */
    private fun submit() {
        app.onNodeWithText(s(R.string.submit_address)).performClick()
        // The submit button disappearing is the only sign that the form has closed.
        app.waitUntil(20_000) { app.onAllNodes(hasText(s(R.string.submit_address))).fetchSemanticsNodes().isEmpty() }
    }

    /** Fills the new-address form: title, receiver, phone, province and city, address, unit, no, postal code. */
    private fun addAddress(title: String, province: String, city: String) {
        app.onNodeWithText(s(R.string.add_new_address)).performClick()
        waitFor(s(R.string.submit_address))
        val values = listOf(title, "Sara Ahmadi", "09121112233", "Valiasr street 12", "3", "45", "1234567890")
        // Text fields are filled by position, so this list must follow the form's field order.
        // Province and city are dropdowns and take no text.
        values.forEachIndexed { i, v -> app.onAllNodes(hasSetTextAction())[i].performTextInput(v) }
        pick(s(R.string.state), province)
        pick(s(R.string.city), city)
        submit()
        waitFor(title)
    }

    @Test
    fun addsTwoMakesOneDefaultEditsAndDeletes() {
        openAddresses()
        addAddress("Home", "Tehran", "Shemiran")
        addAddress("Work", "Isfahan", "Kashan")
        assertEquals(listOf("Home", "Work"), mine().map { it["title"] })
        // The newest is the default and listed first; make the second one in the list (Home) the default
        app.onAllNodes(hasContentDescription("more"))[1].performClick()
        app.onNodeWithText("انتخاب به عنوان پیش فرض").performClick()
        app.waitUntil(20_000) { mine().first { it["title"] == "Home" }["isDefault"] == true }
        assertEquals(false, mine().first { it["title"] == "Work" }["isDefault"])
        // Edit Work: a new title
        app.onNodeWithText("Work").performClick()
        waitFor("Kashan")
        app.onAllNodes(hasSetTextAction())[0].apply { performTextClearance(); performTextInput("Office") }
        submit()
        waitFor("Office")
        // Changing only the title must keep the city stored for Kashan.
        assertEquals("c4", mine().first { it["title"] == "Office" }["city"])
        // Delete Home (the default): Office becomes the default
        app.onAllNodes(hasContentDescription("more"))[0].performClick()
        app.onNodeWithText("حذف آدرس").performClick()
        app.onNodeWithText(s(R.string.dialog_remove)).performClick()
        app.waitUntil(20_000) { mine().size == 1 }
        waitFor("Office")
        assertTrue(mine().single()["isDefault"] == true)
        // The backend has already dropped Home. The screen loses it only after the list reloads.
        app.waitUntil(20_000) { app.onAllNodes(hasText("Home")).fetchSemanticsNodes().isEmpty() } // once the list is read again
    }

    @Test
    fun aFormWithEmptyFieldsIsNotSaved() {
        openAddresses()
        app.onNodeWithText(s(R.string.add_new_address)).performClick()
        waitFor(s(R.string.submit_address))
        app.onAllNodes(hasSetTextAction())[2].performTextInput("0912") // a phone number too short
        app.onNodeWithText(s(R.string.submit_address)).performClick()
        waitFor("عنوان آدرس را وارد کنید")
        app.onNodeWithText("استان را انتخاب کنید").assertExists()
        app.onNodeWithText("شماره موبایل نامعتبر است").assertExists()
        // Validation stops the request, so nothing reaches the backend.
        assertTrue(mine().isEmpty())
    }
}
