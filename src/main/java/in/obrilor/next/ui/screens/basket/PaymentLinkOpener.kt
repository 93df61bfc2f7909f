/*
 * Collects URL strings from a flow and opens each one with an ACTION_VIEW intent, so the system
 * chooses which app handles the parsed Uri.
 */
package `in`.obrilor.next.ui.screens.basket

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentLinkOpener(private val context: Context) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(value)
            )
        )
    }
}
