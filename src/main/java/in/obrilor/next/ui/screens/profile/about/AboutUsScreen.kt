/*
 * Static about page. Under a header with a back button, a scrolling list shows an illustration,
 * then a bordered card with a heading and a justified right-to-left body text, then a second
 * illustration. It keeps no state and reads only theme colours and string and drawable resources.
 * The back button pops the navigation stack.
 */
package `in`.obrilor.next.ui.screens.profile.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** Static page about the company and the app. */
@Composable
fun AboutUsScreen(navController: NavController) {
    val colors = LocalAppColors.current
    // The content takes the Scaffold's padding before the extra 8 dp side padding, so the list
    // starts below the header and keeps clear of the screen edges.
    Scaffold(
        topBar = {
            CustomHeader(Modifier.statusBarsPadding(), title = stringResource(R.string.about_us), onBackClick = { navController.popBackStack() })
        }
    ) { paddingValues ->
        LazyColumn(
            Modifier.fillMaxSize().background(colors.background).padding(paddingValues).padding(horizontal = 8.dp),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                // A null content description marks the illustration as decorative, so
                // accessibility services skip it.
                Image(painterResource(R.drawable.ic_about_us2), null, Modifier.fillMaxWidth())
            }
            item {
                Column(
                    Modifier.fillMaxWidth().border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp)).padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The heading uses TextAlign.End to sit at the end edge of the card. The body
                    // text below sets its direction to right-to-left instead.
                    Text(
                        stringResource(R.string.our_story),
                        Modifier.fillMaxWidth(),
                        style = TextStyle(fontFamily = vazirmatn, fontSize = 14.sp, fontWeight = FontWeight(600), color = colors.text, textAlign = TextAlign.End)
                    )
                    // Justify spreads every full line to both edges. Rtl direction makes the text
                    // run from the right, so a short last line also starts from the right.
                    Text(
                        stringResource(R.string.suprisin_at_a_glance),
                        Modifier.fillMaxWidth(),
                        style = TextStyle(
                            fontFamily = vazirmatn, fontSize = 12.sp, color = colors.textGray,
                            textAlign = TextAlign.Justify, textDirection = TextDirection.Rtl
                        )
                    )
                }
            }
            item {
                // The second illustration, also decorative, closes the list under the card.
                Image(painterResource(R.drawable.about_us_phone), null, Modifier.fillMaxWidth())
            }
        }
    }
}
