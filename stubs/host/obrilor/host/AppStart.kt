/*
 * The start: Robolectric is the app's host here. This starts the backend stand-in, launches the app from its
 * Application and MainActivity as the manifest declares them, prints the texts of the screen it opens and saves a
 * screenshot to target/app-start.png. It does the host's part and no more. Run: see README ("Start the app").
 */
package obrilor.host

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import `in`.obrilor.next.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    private val standIn = StandInRule(System.getProperty("obrilor.phone"))
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIn).around(app)

    @Test
    fun start() {
        app.waitForIdle()
        Thread.sleep(1500)
        app.waitForIdle()
        val texts = app.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
            }
        println("== Screen texts:")
        texts.filter { it.isNotBlank() }.forEach { println("  $it") }
        val shot = File("target/app-start.png")
        shot.outputStream().use { app.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: ${shot.absolutePath}")
    }
}
