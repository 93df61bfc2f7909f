/*
 * Wraps MoreSheet so that a message picked in the sheet is sent as a report against the id in
 * reportIdState, which is read at send time, and the sheet then closes. Dismissing the sheet only
 * closes it.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import `in`.obrilor.next.ui.model.enums.MoreEnum
import `in`.obrilor.next.ui.screens.home.MoreSheet
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal class ProductReportSheet(
    private val viewModel: SingleProductViewModel,
    private val reportIdState: State<String>,
) {
  @Composable
  operator fun invoke() {
    MoreSheet(
        // The chosen action is ignored; every selection files a report.
        { _: MoreEnum, message: String ->
          viewModel.report(reportIdState.value, message)
          viewModel.hideMoreModal()
        },
        { viewModel.hideMoreModal() },
    )
  }
}
