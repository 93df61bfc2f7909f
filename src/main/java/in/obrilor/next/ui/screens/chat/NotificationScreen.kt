/*
 * Builds a notifications screen with a header, a three-tab strip and a paginated notification
 * list, all driven by NotificationViewModel. The view model's list, loading and error flows are
 * collected as Compose state, so the list recomposes whenever any of them emits. Tab selection,
 * retry, pull-to-refresh and load-more are each handed back to the view model. MessageItem draws
 * one notification card: time, title and a tick icon, with the body text shown only when the
 * caller marks it expanded.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import com.example.netwokmodule.model.Output.SingleNotificationResponse
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomTabLayoutWithIcon
import `in`.obrilor.next.ui.components.PaginatedLazyColumn
import `in`.obrilor.next.ui.theme.localAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.NotificationViewModel

@Composable
fun NotificationScreen(
    modifier: Modifier = Modifier,
    model:NotificationViewModel= hiltViewModel(),
    controller: NavController= rememberNavController()
) {
    // App colors come from a composition local, so every colored element below follows whatever
    // theme provider wraps this screen.
    val colors = localAppColors.current
    // These three State objects are only read inside the PaginatedLazyColumn arguments, so
    // recomposition triggered by new emissions reaches the list rather than the header.
    val allNotificationsState = model.allNotificationsState.collectAsState()
    val allNotificationsLoading = model.allNotificationsLoading.collectAsState()
    val allNotificationsError = model.allNotificationsError.collectAsState()
    // The returned State is discarded, but the flow is still collected for as long as this screen
    // stays in composition.
    model.unseenNotifications.collectAsState()

    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ){
        // The caller's modifier is applied to this header Box, not to the outer Column, so size or
        // padding passed in shapes only the header.
        Box(modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
            ){
            // The back button only pops the back stack of the given controller.
            IconButton(onClick = {
                controller.popBackStack()
            },modifier=Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.Default.ArrowBackIosNew, contentDescription = "Back", tint = colors.text)
            }
            // The title is centered in the Box independently of the back button, so a long title
            // can overlap the button.
            Text(text = stringResource(R.string.message_fa), modifier = Modifier.align(alignment = Alignment.Center),
                style = TextStyle( color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.Bold,
                    fontFamily = vazirmatn))
        }

        // Tab order defines the index passed to onTabChanged: index 0 is the readed label, 1 is
        // unreaded and 2 is all; the "0".."2" ids simply mirror those positions.
        val items  = listOf(ServiceCategoryResponse("0",



            stringResource(

            R.string.readed)), ServiceCategoryResponse("1", stringResource(
            R.string.unreaded
        )),
            ServiceCategoryResponse("2", stringResource(
            R.string.all
        )))

        // The selected tab is read from model.selectedTabIndex rather than held locally, so
        // tapping a tab only changes the highlight after the view model updates that value.
        CustomTabLayoutWithIcon(

            items = items,
            selectedIndex = model.selectedTabIndex,
            onTabSelected = { index ->
                model.onTabChanged(index)
            },
            icon = {},
            divider = {
                HorizontalDivider(thickness = 1.dp, color = colors.lightGray.copy(alpha = 0.5f))
            },
            selectedTabTextStyle = TextStyle(
                color = colors.text,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = vazirmatn,
            ),
            tabTextStyle = TextStyle(
                color = colors.gray500,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = vazirmatn,
            )
        ) { selectedTabIndex ->

            PaginatedLazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                contentPadding = PaddingValues(8.dp),
                isLoading = allNotificationsLoading.value,
                error = allNotificationsError.value,
                onRetry = { model.loadNotificationsRetry() },
                onRefresh = { model.refreshNotifications() },
                items = allNotificationsState.value,
                onLoadMore = LoadMoreNotifications(model),
                key = { it.key },
                content = { item, index -> NotificationListItem(model, colors, allNotificationsState)(item, index) }
            )

        }

    }

}

/**
 * Stateless card: whether the body is visible is decided entirely by the caller through expanded,
 * and onClick is the only way a tap is reported.
 */
@Composable
internal fun MessageItem(response: SingleNotificationResponse,expanded: Boolean =false,onClick:()->Unit) {
    val colors = localAppColors.current

    // animateContentSize animates the height change when the body text appears or disappears.
    // Because clickable comes before padding, the padded area is part of the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {

        // SpaceBetween pushes the time and the title group to opposite edges; under an RTL layout
        // direction those edges swap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // createdAt goes through DataClass().convertTimeNowForDirectMessage, and a new
            // DataClass is created on every recomposition of this row.
            Text(
                text = DataClass().convertTimeNowForDirectMessage(response.createdAt),
                style = TextStyle(
                    color = colors.gray500,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(300),
                    fontFamily = vazirmatn,
                    textDirection = TextDirection.Rtl
                )
            )

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)){
                Text(
                    text = response.title,
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = vazirmatn,
                        textDirection = TextDirection.Rtl
                    )
                )
                // The tick icon is drawn for every notification, whatever the response fields
                // contain.
                Icon(painter = painterResource(R.drawable.ic_tick), contentDescription = "Icon", modifier = Modifier.size(15.dp), tint = colors.green)
            }
        }


        Text(
            text = "",
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = colors.gray500,
                fontSize = 10.sp,
                fontWeight = FontWeight(400),
                fontFamily = vazirmatn,
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Rtl
            )
        )

        // When collapsed, the body Text is not composed at all rather than hidden, so it takes up
        // no space.
        if(expanded) {
            Text(
                text = response.text,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = colors.gray500,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = vazirmatn,
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Rtl
                )
            )
        }

        // The chevron turns between -90 and 90 degrees, a 180-degree flip between the two states,
        // and it switches instantly because the rotation is not animated.
        Icon(
            painter =painterResource(R.drawable.ic_back), contentDescription = "Icon",
            modifier = Modifier
                .size(24.dp)
                .rotate(if (expanded) 90f else -90f),
            tint = colors.textGray
        )


    }
}
