/*
 * Collects a flow of strings and shows each emitted message as a short toast in the given context.
 */
package `in`.obrilor.next.ui.screens.product

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class ReportMessageToast(private val context: Context): FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(context,value,Toast.LENGTH_SHORT).show()
    }
}
