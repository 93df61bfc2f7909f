/*
 * Shows an empty full-screen page under a header titled with the address string; the header's back
 * action pops the navigation stack.
 */
package `in`.obrilor.next.ui.screens.profile.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.theme.LocalAppColors

/** Location step of an address; nothing leads here yet, so it only offers the way back. */
@Composable
fun ChooseLocationScreen(navController: NavController) {
    val colors = LocalAppColors.current
    // The background is applied before the Scaffold padding, so the color fills the whole content
    // area while any child would sit below the top bar.
    Scaffold(
        topBar = {
            CustomHeader(Modifier.statusBarsPadding(), title = stringResource(R.string.address), onBackClick = { navController.popBackStack() })
        }
    ) { paddingValues ->
        Box(Modifier.fillMaxSize().background(colors.background).padding(paddingValues))
    }
}
