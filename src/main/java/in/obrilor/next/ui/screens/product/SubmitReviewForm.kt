/*
 * Composes the review form as one lazy-list item: the product name, a tall review field and a
 * submit button. The review text lives in a MutableState owned by the caller. The field writes
 * every edit into that state, and the button reads the same state both to decide whether it is
 * enabled and to send the text with id to submitReview. The title follows productState, so it
 * updates once the product loads.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal class SubmitReviewForm(
    private val colors: AppColors,
    private val viewModel: SingleProductViewModel,
    private val id: String,
    private val productState: State<SingleProductResponse?>,
    private val textFieldState: MutableState<String>,
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors.background)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            val product = productState.value
            // A product that has not loaded yet is null and shows an empty title.
            val title = product?.name ?: ""
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                style = TextStyle(
                    color = colors.text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = vazirmatn,
                    textDirection = TextDirection.Rtl
                )
            )
            // The field shows only textFieldState's value, so an edit appears only after
            // onValueChange writes it back.
            CustomTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 150.dp),
                label = "نظر شما",
                value = textFieldState.value,
                placeholder = "نظر خود را در مورد این محصول بنویسید",
                onValueChange = { nextValue ->
                    textFieldState.value = nextValue
                }
            )
            // Enabled only when the text is non-blank after trimming. "   " keeps the button
            // disabled, while " good " enables it.
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.submit),
                enabled = textFieldState.value.trim().isNotEmpty(),
            ) {
                // Sends the text as typed, with surrounding spaces included. Nothing here clears
                // the field after submitting.
                viewModel.submitReview(id, textFieldState.value)
            }
        }
    }
}
