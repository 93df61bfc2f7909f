/*
 * Pulls the distinct color and size variation values out of a list of SKUs. Also turns hex strings
 * into Compose colors, checking the format before parsing and returning null on failure.
 */
package `in`.obrilor.next.ui.model

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import com.example.netwokmodule.model.Output.Skus
import com.example.netwokmodule.model.Variations

fun String.isValidHexColor(): Boolean {
    // Accepts only '#' followed by exactly 6 or 8 hex digits, so '#FFF' is rejected.
    val regex = Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$")
    return regex.matches(this)
}

fun List<Skus>.extractColors(): List<String> {
    return this
        .flatMap { it.variations }
        .filter { it.name == "color" }
        .map { it.value }
        .distinct()
}

fun List<Skus>.extractSizes(): List<String> {
    return this
        .flatMap { it.variations }
        .filter { it.name == "size" }
        .map { it.value }
        .distinct()
}
fun String.toColorOrNull(): Color? {
    return try {
        if (isValidHexColor()) {
            Color(AndroidColor.parseColor(this))
        } else null
    } catch (_: IllegalArgumentException) {
        null
    }
}
