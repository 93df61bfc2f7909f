/*
 * Builds the FAQ screen and the reusable FAQSection. FAQScreen owns a single expanded-question id,
 * which starts as null so every answer begins closed. It hands that state to FAQSections inside
 * one lazy item. FAQSection only reads the id and reports taps through onExpanded, so the caller
 * decides what the new id becomes. getAboutAppFAQ and getAboutContractFAQ supply the questions.
 */
package `in`.obrilor.next.ui.screens.profile.about

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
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

/** Frequently asked questions, one answer open at a time. */
@Composable
fun FAQScreen(navController: NavController) {
    val colors = LocalAppColors.current
    // One nullable id stands in for a flag per question, and null means nothing is expanded. It is
    // held with remember, so it resets when the screen leaves composition.
    val expandedItemId = remember { mutableStateOf<Int?>(null) }
    // The header's back button pops the navigation stack.
    Scaffold(
        topBar = {
            CustomHeader(Modifier.statusBarsPadding(), title = stringResource(R.string.faqs), onBackClick = { navController.popBackStack() })
        }
    ) { paddingValues ->
        LazyColumn(
            Modifier.fillMaxSize().background(colors.background).padding(paddingValues).padding(horizontal = 8.dp),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            // The whole FAQ sits in one lazy item, so it is composed as a single block rather than
            // question by question.
            item { FAQSections(expandedItemId)(this) }
        }
    }
}

/** A titled group of questions; tapping a question shows or hides its answer. */
@Composable
fun FAQSection(title: String, items: List<FAQ>, expandedItemId: Int?, onExpanded: (Int) -> Unit) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            title,
            Modifier.fillMaxWidth(),
            style = TextStyle(fontFamily = vazirmatn, fontSize = 16.sp, fontWeight = FontWeight(700), color = colors.text, textAlign = TextAlign.End)
        )
        // A question is open when its id equals expandedItemId. Ids must therefore be unique
        // across every list sharing that id, or two answers would open together.
        items.forEach { faq ->
            val expanded = expandedItemId == faq.id
            // clickable comes before padding, so the whole bordered box, including its 12 dp
            // padding, is the tap target.
            Column(
                Modifier.fillMaxWidth().border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp))
                    .clickable { onExpanded(faq.id) }.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The same arrow drawable is rotated 90° when open and 270° when closed, so
                    // one icon serves both states.
                    Icon(
                        painterResource(R.drawable.ic_back), null,
                        Modifier.size(16.dp).rotate(if (expanded) 90f else 270f), tint = colors.textGray
                    )
                    Text(
                        faq.title,
                        Modifier.weight(1f),
                        style = TextStyle(fontFamily = vazirmatn, fontSize = 14.sp, fontWeight = FontWeight(500), color = colors.text, textDirection = TextDirection.Rtl)
                    )
                }
                // The answer and its optional image enter and leave with AnimatedVisibility's
                // default expand-and-fade animations.
                AnimatedVisibility(expanded) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            faq.desc,
                            Modifier.fillMaxWidth(),
                            style = TextStyle(
                                fontFamily = vazirmatn, fontSize = 12.sp, color = colors.textGray,
                                textAlign = TextAlign.Justify, textDirection = TextDirection.Rtl
                            )
                        )
                        // The image is drawn only when the FAQ carries a drawable id, and it sits
                        // below the answer text at full width.
                        faq.image?.let { Image(painterResource(it), null, Modifier.fillMaxWidth()) }
                    }
                }
            }
        }
    }
}

/**
 * This list uses ids 1 to 3 and the contract list uses 4 to 6, so the two never share an id. Only
 * the first entry passes an image.
 */
fun getAboutAppFAQ(): List<FAQ> = listOf(
    FAQ(1, "چطور سکه و امتیاز جمع کنم؟", "با ساخت ویدیو برای محصولات، اشتراک ویدیوها با دوستان و تعامل با ویدیوها در بخش ماموریت‌ها امتیاز می‌گیرید و امتیازتان به سکه تبدیل می‌شود.", R.drawable.video_mission),
    FAQ(2, "چطور محصول رایگان بگیرم؟", "در بخش ماموریت‌ها با سکه‌هایتان محصول رایگان انتخاب کنید؛ محصول به سبد خرید شما اضافه می‌شود."),
    FAQ(3, "چطور ویدیو منتشر کنم؟", "از دکمه آپلود ویدیو را ضبط یا از گالری انتخاب کنید، محصول مرتبط را پیوست کنید و منتشر کنید."),
)

/**
 * Ids here continue from 4. A new question in either list needs an id that the other list does not
 * use.
 */
fun getAboutContractFAQ(): List<FAQ> = listOf(
    FAQ(4, "سفارشم کی به دستم می‌رسد؟", "پس از پرداخت، سفارش با روش ارسالی که انتخاب کرده‌اید (پست، پیک یا تحویل حضوری) فرستاده می‌شود و وضعیت آن در بخش سفارش‌ها دیده می‌شود."),
    FAQ(5, "چطور کیف پولم را شارژ کنم؟", "از بخش کیف پول مبلغ دلخواه را انتخاب و به صورت آنلاین پرداخت کنید؛ موجودی برای خرید و هدیه به دوستان قابل استفاده است."),
    FAQ(6, "چطور با پشتیبانی در تماس باشم؟", "از منوی پروفایل وارد بخش پشتیبانی شوید و از راه‌های ارتباطی آن استفاده کنید."),
)
