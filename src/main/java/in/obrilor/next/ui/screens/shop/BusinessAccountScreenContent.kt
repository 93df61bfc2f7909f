/*
 * Builds the body of the business account screen as a composable that takes the Scaffold padding.
 * The caller passes the current step as pageState and every field as State, so the body only reads
 * values and reports edits and clicks to BusinessAccountViewModel; the main button calls
 * onMainButtonClick. Every step shares the same frame: an optional illustration, the title and
 * description, a weighted middle area with that step's inputs, then the main button, or only a
 * back button on the review pages.
 */
package `in`.obrilor.next.ui.screens.shop

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.model.enums.BusinessAccountEnum
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.shop.BusinessAccountViewModel

/**
 * Steps of opening a shop: four introduction pages, the category, the shop's name and username,
 * its bio with the national card photo (sent as the document), then the document review pages.
 */
internal fun BusinessAccountScreenContent(
    colors: AppColors,
    isDescPages: State<Boolean>,
    pageState: BusinessAccountEnum,
    user: State<UserInfo>,
    vector: State<Int>,
    model: BusinessAccountViewModel,
    title: State<String>,
    desc: State<String>,
    categorySearch: State<String>,
    category: State<Int>,
    filteredCategoryNames: State<List<String>>,
    shopName: State<String>,
    shopUsername: State<String>,
    usernameAvailable: State<Boolean?>,
    selectedUri: State<Uri?>,
    shopDesc: State<String>,
    controller: NavController,
    handler: UriHandler,
    createShopState: State<UiState<Boolean>?>
): @Composable (PaddingValues) -> Unit = { padding ->
    val style = TextStyle(color = colors.text, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
    val reviewPage = pageState == BusinessAccountEnum.DOCUMENT_VALIDATION || pageState == BusinessAccountEnum.DOCUMENT_VALID
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(padding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration appears only on the introduction pages, drawn from the drawable id held
        // in vector.
        if (isDescPages.value) Image(
            painter = painterResource(vector.value),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
        )
        Text(text = title.value, modifier = Modifier.fillMaxWidth(), style = style.copy(fontSize = 18.sp, fontWeight = FontWeight(700)))
        Text(text = desc.value, modifier = Modifier.fillMaxWidth(), style = style.copy(fontSize = 13.sp, color = colors.textGray))
        // weight(1f) gives the step area all the leftover height, which pushes the buttons to the
        // bottom of the screen.
        Column(modifier = Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when (pageState) {
                // The selected category is stored as an index, but the shown list may be narrowed
                // by the search, so positions in the shown list cannot serve as that index.
                BusinessAccountEnum.SELECT_CATEGORY -> {
                    // The category is kept as its index in the full list, the one shown while nothing is searched
                    val allCategoryNames = remember { mutableStateOf(filteredCategoryNames.value) }
                    // While the search is empty the filtered list is the full one, so the snapshot
                    // is refreshed then; while typing it keeps the last full list. remember has no
                    // key, so the snapshot lasts as long as this step stays composed.
                    if (categorySearch.value.isEmpty()) allCategoryNames.value = filteredCategoryNames.value
                    CustomTextField(
                        label = "",
                        value = categorySearch.value,
                        placeholder = "جستجو",
                        singleLine = true,
                        onValueChange = { model.setCategorySearch(it) })
                    LazyColumn {
                        // Example: the full list is [A, B, C] and the search leaves [C]; C is
                        // looked up as index 2, so tapping it sets category 2, and its radio is
                        // checked while category is 2. A name missing from the snapshot gets -1,
                        // and duplicate names share the first index.
                        itemsIndexed(filteredCategoryNames.value) { _, name ->
                            val index = allCategoryNames.value.indexOf(name)
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { model.setCategory(index) },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = name, modifier = Modifier.weight(1f), style = style.copy(fontSize = 14.sp))
                                // The row and the radio both call setCategory, so tapping either
                                // one selects the category.
                                RadioButton(selected = category.value == index, onClick = { model.setCategory(index) })
                            }
                        }
                    }
                }

                BusinessAccountEnum.SHOP_INFO -> {
                    CustomTextField(
                        label = "نام فروشگاه",
                        value = shopName.value,
                        placeholder = "",
                        singleLine = true,
                        onValueChange = { model.setShopName(it) })
                    CustomTextField(
                        label = "نام کاربری",
                        value = shopUsername.value,
                        placeholder = "",
                        singleLine = true,
                        onValueChange = { model.setShopUsername(it) })
                    // A null value means availability is not known yet and shows no message; true
                    // shows the green text and false the red one.
                    usernameAvailable.value?.let {
                        Text(
                            text = if (it) "این نام کاربری آزاد است" else "این نام کاربری قبلا ثبت شده است",
                            style = style.copy(fontSize = 12.sp, color = if (it) colors.green else colors.red)
                        )
                    }
                }

                BusinessAccountEnum.SHOP_BIO -> {
                    CustomTextField(
                        label = "بیوگرافی",
                        value = shopDesc.value,
                        placeholder = "",
                        singleLine = false,
                        onValueChange = { model.setShopDesc(it) })
                    Text(text = "تصویر کارت ملی", style = style.copy(fontSize = 14.sp))
                    // Shows the photo picked in selectedUri, cropped to the box; tapping the box
                    // asks the view model to open the camera.
                    AsyncImage(
                        model = selectedUri.value,
                        contentDescription = "national card",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .border(0.5.dp, colors.stroke, RoundedCornerShape(8.dp))
                            .clickable { model.showCamera() },
                        contentScale = ContentScale.Crop
                    )
                }

                else -> {}
            }
        }
        // The review pages offer only a back button that pops this screen.
        if (reviewPage) {
            CustomButton(modifier = Modifier.fillMaxWidth(), text = "بازگشت", onClick = { controller.popBackStack() })
        } else {
            // SHOP_BIO gets its own button text; every other step shares one text.
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = if (pageState == BusinessAccountEnum.SHOP_BIO) "ثبت" else "ادامه",
                enabled = when (pageState) {
                    // SHOP_INFO needs a non-blank name and username and accepts an unknown
                    // availability; only a username reported as taken (false) disables the button.
                    BusinessAccountEnum.SHOP_INFO ->
                        shopName.value.isNotBlank() && shopUsername.value.isNotBlank() && usernameAvailable.value != false
                    // SHOP_BIO needs a picked photo and is disabled while the shop creation
                    // request is loading; every other step can always continue.
                    BusinessAccountEnum.SHOP_BIO -> selectedUri.value != null && createShopState.value !is UiState.Loading
                    else -> true
                },
                onClick = { model.onMainButtonClick() }
            )
            // On the introduction pages a text link below the button also pops back, with
            // BusinessAccountRejectLabel as its content.
            if (isDescPages.value) Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { controller.popBackStack() }
                    .padding(8.dp),
                content = { BusinessAccountRejectLabel(colors).invoke(this) }
            )
        }
    }
}
