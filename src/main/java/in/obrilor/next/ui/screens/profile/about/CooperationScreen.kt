/*
 * Shows the cooperation terms screen: a top bar holding a header with a back action, over a
 * scrolling list of two themed cards. The theme colors read once here feed the top bar, the body
 * background and both cards.
 */
package `in`.obrilor.next.ui.screens.profile.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import `in`.obrilor.next.ui.theme.localAppColors

/**
 * The default controller is remembered locally; the back action pops whichever controller is
 * passed in.
 */
@Composable
fun CooperationScreen(
    controller: NavController = rememberNavController(),
) {
    val colors = localAppColors.current
    // The padding values the Scaffold hands to the content are applied to the list, so the first
    // card starts below the top bar.
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.background)
                    .statusBarsPadding()
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                CustomHeader(
                    title = stringResource(R.string.cooperation_terms),
                    onBackClick = {
                        controller.popBackStack()
                    }
                )
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // Scaffold padding comes first, then 8dp sideways; contentPadding adds 16dp above and
            // below inside the scroll area, and spacedBy puts 8dp between cards.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(horizontal = 8.dp),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each card call returns a value that is then invoked with the list item scope.
                item { CooperationIntroCard(colors)(this) }
                item { CooperationRulesCard(colors)(this) }
            }
        }
    }
}
