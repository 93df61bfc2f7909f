/*
 * Settings menu screen for the signed-in user, built from three bordered groups of tappable rows.
 * Two groups come from the view model's lists, and the third holds a single red logout row built
 * here. Every row tap goes through one onItemClick handler. It opens the logout confirmation
 * dialog, opens a share sheet with the referral invitation, or maps the item to a route through
 * routeOf and navigates there. iconOf picks each row's icon. The view model's logout runs only
 * from the dialog's confirm button, which also closes the dialog.
 */
package `in`.obrilor.next.ui.screens.profile

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomAlertDialog
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.model.dataClasses.MenuItem
import `in`.obrilor.next.ui.model.enums.ProfileMenu
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.UserProfileViewModel

/** Settings menu of the signed-in user. */
@Composable
fun UserProfileScreen(navController: NavController, viewModel: UserProfileViewModel = hiltViewModel()) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // user is a State-backed delegate. The INVITE branch therefore reads the referral held in the
    // flow's state when the row is tapped.
    val user by viewModel.user.collectAsState()
    // remember keeps the dialog flag across recompositions. It is not rememberSaveable, so a
    // configuration change resets it to false.
    val logoutDialog = remember { mutableStateOf(false) }
    val onItemClick: (ProfileMenu) -> Unit = { type ->
        when (type) {
            // Logout only raises the flag here. The actual logout waits for the dialog's confirm
            // button.
            ProfileMenu.LOGOUT -> logoutDialog.value = true
            // INVITE and LOGOUT are matched before else because routeOf returns null for both. Any
            // other item navigates only when routeOf gives it a route.
            ProfileMenu.INVITE -> shareInvite(context, user.referral)
            else -> routeOf(type)?.let { navController.navigate(it) }
        }
    }
    Scaffold(
        topBar = {
            CustomHeader(
                modifier = Modifier.statusBarsPadding(),
                title = stringResource(R.string.my_profile),
                onBackClick = { navController.popBackStack() }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            Modifier.fillMaxSize().background(colors.background).padding(paddingValues),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The groups render top to bottom in this order: the main items, the story items, then
            // logout.
            item { MenuGroup(viewModel.mainMenuItems, onItemClick) }
            item { MenuGroup(viewModel.storyMenuItems, onItemClick) }
            item {
                // The logout row is built on the spot and passed colors.red as textColor, so both
                // its text and its icon tint turn red.
                MenuGroup(listOf(MenuItem(ProfileMenu.LOGOUT, stringResource(R.string.logout))), onItemClick, colors.red)
            }
        }
    }
    // The dialog is drawn outside the Scaffold whenever the flag is true. Both buttons clear the
    // flag, and only confirm calls viewModel.logout.
    if (logoutDialog.value) {
        CustomAlertDialog(
            stringResource(R.string.logout),
            stringResource(R.string.logout_desc),
            stringResource(R.string.logout),
            stringResource(R.string.dialog_cancel),
            onConfirm = {
                logoutDialog.value = false
                viewModel.logout()
            },
            onDismiss = { logoutDialog.value = false }
        )
    }
}

/**
 * Rows use Arrangement.End with the title before the icon, so the icon ends up at the row's end
 * edge. A null textColor falls back to the theme text colour for both the text and the tint.
 * Dividers separate rows, but none is drawn after the last row.
 */
@Composable
private fun MenuGroup(items: List<MenuItem<ProfileMenu>>, onClick: (ProfileMenu) -> Unit, textColor: Color? = null) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().border(0.5.dp, colors.stroke, RoundedCornerShape(8.dp))) {
        items.forEachIndexed { index, item ->
            Row(
                Modifier.fillMaxWidth().clickable { onClick(item.type) }.padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    item.title,
                    style = TextStyle(color = textColor ?: colors.text, fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
                )
                Icon(painterResource(iconOf(item.type)), null, Modifier.size(22.dp), tint = textColor ?: colors.text)
            }
            // Example: with three items, lastIndex is 2, so dividers appear only after index 0 and
            // index 1.
            if (index != items.lastIndex) HorizontalDivider(thickness = 0.5.dp, color = colors.stroke)
        }
    }
}

/**
 * This when is an expression over the enum and has no else branch. A new ProfileMenu constant
 * therefore fails to compile until it is mapped here. REQUEST_PRODUCT and SUPPORT both lead to the
 * Support route.
 */
private fun routeOf(type: ProfileMenu): String? = when (type) {
    ProfileMenu.WALLET -> NavScreens.Wallet.route
    ProfileMenu.PRIVACY -> NavScreens.Privacy.route
    ProfileMenu.ADDRESS -> NavScreens.ManageAddress.route
    ProfileMenu.ORDERS -> NavScreens.Orders.route
    ProfileMenu.SAVED_MESSAGES -> NavScreens.Saved.route
    ProfileMenu.REQUEST_PRODUCT, ProfileMenu.SUPPORT -> NavScreens.Support.route
    ProfileMenu.TERMS -> NavScreens.Terms.route
    ProfileMenu.COOPERATION -> NavScreens.Cooperation.route
    ProfileMenu.ABOUT_US -> NavScreens.AboutUs.route
    ProfileMenu.FAQ -> NavScreens.Faq.route
    ProfileMenu.INVITE, ProfileMenu.LOGOUT -> null
}

/**
 * Exhaustive in the same way as routeOf, so every ProfileMenu constant must have a drawable here
 * too.
 */
private fun iconOf(type: ProfileMenu): Int = when (type) {
    ProfileMenu.WALLET -> R.drawable.ic_wallet
    ProfileMenu.PRIVACY -> R.drawable.ic_user
    ProfileMenu.ADDRESS -> R.drawable.ic_packet
    ProfileMenu.ORDERS -> R.drawable.ic_orders
    ProfileMenu.SAVED_MESSAGES -> R.drawable.save
    ProfileMenu.INVITE -> R.drawable.ic_share_to
    ProfileMenu.REQUEST_PRODUCT -> R.drawable.ic_add_tag
    ProfileMenu.SUPPORT -> R.drawable.ic_contact_us
    ProfileMenu.TERMS -> R.drawable.ic_terms
    ProfileMenu.COOPERATION -> R.drawable.ic_cooperation
    ProfileMenu.ABOUT_US -> R.drawable.ic_about_us
    ProfileMenu.FAQ -> R.drawable.ic_faq
    ProfileMenu.LOGOUT -> R.drawable.ic_forward
}

/** Shares an invitation link that carries the user's referral code. */
private fun shareInvite(context: Context, referral: String) {
    // The message is the localized invitation text, then a newline, then the invitation URL with
    // the referral appended as the value of its query parameter.
    val text = context.getString(R.string.invite_friends) + "\nhttps://obrilor.in/?referral=" + referral
    // createChooser, given a null title, shows the system share sheet each time instead of reusing
    // a default app. The activity is started from the composition's Context.
    context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
}
