package `in`.obrilor.next.ui.screens.upload

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.R

object `ComposableSingletons$UploadComponentsKt` {
  private val lambda_1: (Composer, Int) -> Unit = { composer, changed ->
    sourceInformation(composer, "C158@6011L42,157@5975L245:UploadComponents.kt#vxyqyn")
    // Skip when nothing changed and the composer allows skipping
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) traceEventStart(-115175037, changed, -1, "in.obrilor.next.ui.screens.upload.ComposableSingletons\$UploadComponentsKt.lambda-1.<anonymous> (UploadComponents.kt:157)")
      Icon(painterResource(R.drawable.ic_replay), "Backward 5s", Modifier.size(32.dp), Color.White)
      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }

  private val lambda_2: (Composer, Int) -> Unit = { composer, changed ->
    sourceInformation(composer, "C182@6892L43,181@6856L245:UploadComponents.kt#vxyqyn")
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) traceEventStart(355933562, changed, -1, "in.obrilor.next.ui.screens.upload.ComposableSingletons\$UploadComponentsKt.lambda-2.<anonymous> (UploadComponents.kt:181)")
      Icon(painterResource(R.drawable.ic_forward), "Forward 5s", Modifier.size(32.dp), Color.White)
      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }

  internal var `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(-115175037, false, lambda_1) as (Composer, Int) -> Unit
    private set

  internal var `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(355933562, false, lambda_2) as (Composer, Int) -> Unit
    private set
}
