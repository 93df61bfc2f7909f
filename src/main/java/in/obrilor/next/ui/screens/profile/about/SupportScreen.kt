/*
 * Shows a support page made of a top bar with a back-navigating header above a scrolling list of
 * three cards, all on the theme's background color. The Scaffold's inner padding is passed to the
 * list so the cards start below the top bar.
 */
package `in`.obrilor.next.ui.screens.profile.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.theme.LocalAppColors

@Composable
fun SupportScreen(
    controller: NavController = rememberNavController()
) {
    // Theme colors are read once here and shared by both backgrounds and all three cards.
    val appColors = LocalAppColors.current
    // statusBarsPadding keeps the header from being drawn under the system status bar.
    Scaffold(topBar = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.background)
                .statusBarsPadding()
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            // A back click pops the top destination off the given controller's back stack.
            CustomHeader(title = stringResource(R.string.surprising_support),
                        onBackClick = { controller.popBackStack() })
        }
    }) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // padding(it) applies the Scaffold's content padding, which includes the top bar's
            // height, so the first card is not covered by the header.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                // Each card call returns a value that is invoked with this item's scope as its
                // receiver. The item order sets the display order: intro, FAQ note, contact info.
                item { SupportIntroCard(appColors)(this) }
                item { SupportFaqNoteCard(appColors)(this) }
                item { SupportContactInfoCard(appColors)(this) }
            }
        }

    }
}
