/*
 * Draws modal status and confirmation dialogs using the app's theme colors and font. StatusDialog
 * dims the whole screen, centers a 280dp card, and fills the card according to the DialogState
 * variant: upload progress, a processing spinner, or a retry panel. Buttons do no work of their
 * own. They call lambdas carried on the state object, so the caller decides what cancel, retry and
 * dismiss mean. When an Uploading state reports progress of 100 or more, UploadingContent shows
 * ProcessingContent instead. CustomAlertDialog is a separate two-button Material3 AlertDialog with
 * right-to-left title and body text.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.upload.DialogState
import `in`.obrilor.next.upload.UploadFailureType

/**
 * Full-screen overlay whose card content depends only on the kind of state. The title and
 * description strings reach only the helper that shows them: uploadTitle goes to the upload view,
 * and the two create-failure strings go to the retry view.
 */
@Composable
fun StatusDialog(
    state: DialogState,
    uploadTitle: String = "در حال آپلود ویدیو",
    createFailureTitle: String = "ثبت ویدیو ناموفق بود",
    createFailureDesc: String = "ویدیو آپلود شد اما ثبت نشد. می‌توانید فقط ثبت را دوباره انجام دهید.",
    onDismiss: (() -> Unit)? = null,
) {
    // Theme colors come from a composition local, so the dialog follows whatever palette the
    // surrounding theme provides.
    val colors = LocalAppColors.current

    // The translucent black layer covers the whole screen behind the card, and the card is
    // centered on it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .clickable(enabled = false) { },
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier.width(280.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = colors.background)
        ) {
            // The Column's receiver is passed down as `this` because UploadingContent and
            // ProcessingContent need ColumnScope to center the spinner with align.
            Column(
                modifier = Modifier.padding(horizontal = 28.dp, vertical = 28.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when (state) {
                    is DialogState.Uploading -> UploadingContent(this, state, uploadTitle)
                    is DialogState.Processing -> ProcessingContent(this, state)
                    is DialogState.Retry -> RetryContent(state, createFailureTitle, createFailureDesc)
                }
            }
        }
    }
}

/**
 * Shows a ring and a bar for the same fraction, a percentage, transferred and total megabytes, an
 * estimated time left, and a cancel row. The values are recomputed on every recomposition, so the
 * estimate only changes when the composable redraws.
 */
@Composable
private fun UploadingContent(
    scope: ColumnScope,
    uploading: DialogState.Uploading,
    title: String
) {
    val colors = LocalAppColors.current
    // A null progress is shown as 0%, which keeps the bars empty and the estimate on its
    // "calculating" label.
    val progress = uploading.progress ?: 0

    // Progress of 100 or more leaves the byte transfer view and falls through to the processing
    // view below.
    if (progress < 100) {
        // Divides the percentage by 100 and clamps it, so a negative value still draws as an empty
        // bar.
        val progressFloat = (progress / 100f).coerceIn(0f, 1f)
        // Uploaded bytes are derived from the percentage, not counted. For example, totalBytes
        // 52_428_800 at 30% gives 15_728_640 bytes, which shows as "15.0 / 50.0 MB" after dividing
        // by 1_048_576 bytes per MiB.
        val uploadedBytes = (uploading.totalBytes * progressFloat).toLong()
        val uploadedMb = uploadedBytes / 1_048_576f
        val totalMb = uploading.totalBytes / 1_048_576f
        val uploadedMbStr = "%.1f".format(uploadedMb)
        val totalMbStr = "%.1f".format(totalMb)
        // Elapsed time is measured from uploadStartTime with the wall clock, so that start time
        // must also be in epoch milliseconds.
        val elapsedMs = System.currentTimeMillis() - uploading.uploadStartTime
        val elapsedSec = elapsedMs / 1000f
        // Remaining time is extrapolated from the average speed so far
        val etaSeconds = if (progress > 2 && elapsedSec > 0) {
            // Speed is in percent per second. At 20% after 10 s the speed is 2, leaving 80 / 2 =
            // 40 seconds. Below 3%, or with no time elapsed, there is no estimate.
            val speed = progress / elapsedSec
            val remaining = (100 - progress) / speed
            remaining.toInt()
        } else null

        // Estimates under 60 s are shown in seconds and the rest in whole minutes, rounded down by
        // integer division. For example, 540 s shows as 9 minutes.
        val etaLabel = when {
            etaSeconds == null -> "در حال محاسبه..."
            etaSeconds < 60 -> "${etaSeconds} ثانیه مانده"
            else -> "${etaSeconds / 60} دقیقه مانده"
        }

        Box(
            modifier = Modifier.size(88.dp),
            contentAlignment = Alignment.Center
        ) {
            // The ring and the linear bar read the same clamped fraction, so they always agree.
            CircularProgressIndicator(
                progress = { progressFloat },
                modifier = Modifier.size(88.dp),
                color = colors.blue,
                strokeWidth = 6.dp,
                trackColor = colors.blue.copy(alpha = 0.12f),
                strokeCap = StrokeCap.Round
            )
            Text(
                text = "$progress%",
                style = TextStyle(
                    color = colors.text,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = vazirmatn
                )
            )
        }
        Spacer(Modifier.height(20.dp))
        Text(
            text = title,
            style = TextStyle(
                color = colors.text,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = vazirmatn,
                textDirection = TextDirection.Rtl
            )
        )
        Spacer(Modifier.height(16.dp))
        LinearProgressIndicator(
            progress = { progressFloat },
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .clip(RoundedCornerShape(99.dp)),
            color = colors.blue,
            trackColor = colors.blue.copy(alpha = 0.12f)
        )
        Spacer(Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "$uploadedMbStr / $totalMbStr MB",
                style = TextStyle(
                    color = colors.textGray,
                    fontSize = 12.sp,
                    fontFamily = vazirmatn
                )
            )
            Text(
                text = etaLabel,
                style = TextStyle(
                    color = colors.textGray,
                    fontSize = 12.sp,
                    fontFamily = vazirmatn,
                    textDirection = TextDirection.Rtl
                )
            )
        }
    } else {
        // Uses a default Processing state, so the message and subtitle come from its defaults and
        // not from the caller.
        ProcessingContent(scope, DialogState.Processing())
    }
    Spacer(Modifier.height(16.dp))

    // The cancel row sits outside the if/else, so it stays available during the processing view
    // too.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable { uploading.onCancel() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "لغو آپلود",
            style = TextStyle(
                color = colors.textGray,
                fontSize = 14.sp,
                fontFamily = vazirmatn
            )
        )
    }
}

/**
 * Indeterminate spinner above the state's message and subtitle, both centered and right-to-left.
 * It takes the caller's ColumnScope only to center the spinner.
 */
@Composable
private fun ProcessingContent(scope: ColumnScope, processing: DialogState.Processing) {
    val colors = LocalAppColors.current
    // align is a ColumnScope extension, so it can only be used inside this block.
    with(scope) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.CenterHorizontally),
            color = colors.blue,
            strokeWidth = 3.dp
        )
    }
    Spacer(Modifier.height(20.dp))
    Text(
        text = processing.message,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(
            color = colors.text,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = vazirmatn,
            textAlign = TextAlign.Center,
            textDirection = TextDirection.Rtl
        )
    )
    Spacer(Modifier.height(4.dp))
    Text(
        text = processing.subtitle,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(
            color = colors.textGray,
            fontSize = 13.sp,
            fontFamily = vazirmatn,
            textAlign = TextAlign.Center,
            textDirection = TextDirection.Rtl
        )
    )
}

/**
 * Failure panel with a warning badge, a title and description chosen by failure type, a retry
 * button and a dismiss row.
 */
@Composable
private fun RetryContent(
    retry: DialogState.Retry,
    createFailureTitle: String,
    createFailureDesc: String
) {
    val colors = LocalAppColors.current
    // The 99dp corner radius exceeds half of 56dp, which makes the badge a full circle.
    Box(
        modifier = Modifier
            .size(56.dp)
            .background(color = colors.roseWhite, shape = RoundedCornerShape(99.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "!",
            style = TextStyle(color = colors.vividRed, fontSize = 24.sp, fontWeight = FontWeight(600))
        )
    }
    Spacer(Modifier.height(16.dp))
    // UploadFailed uses a fixed built-in title, and CreateVideoFailed uses the caller's title. Any
    // other failure type gets a generic fallback.
    Text(
        text = when (retry.failureType) {
            is UploadFailureType.UploadFailed -> "آپلود ناموفق بود"
            is UploadFailureType.CreateVideoFailed -> createFailureTitle
            else -> "خطایی رخ داد"
        },
        style = TextStyle(
            color = colors.text,
            fontSize = 15.sp,
            fontWeight = FontWeight(500),
            fontFamily = vazirmatn,
            textDirection = TextDirection.Rtl
        )
    )
    Spacer(Modifier.height(6.dp))
    // Failure types other than the two named ones get an empty description. The Text stays in the
    // layout, so its spacing remains.
    Text(
        text = when (retry.failureType) {
            is UploadFailureType.UploadFailed -> "احتمالاً اتصال اینترنت قطع شده. می‌توانید دوباره تلاش کنید."
            is UploadFailureType.CreateVideoFailed -> createFailureDesc
            else -> ""
        },
        style = TextStyle(
            color = colors.textGray,
            fontSize = 13.sp,
            fontFamily = vazirmatn,
            textAlign = TextAlign.Center,
            textDirection = TextDirection.Rtl
        )
    )
    Spacer(Modifier.height(20.dp))
    // The clickable comes after background in the chain, so the whole filled 44dp area reacts to
    // taps. The label follows the same three-way failure-type choice as the title.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(colors.blue, RoundedCornerShape(10.dp))
            .clickable { retry.onRetry() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = when (retry.failureType) {
                is UploadFailureType.UploadFailed -> "تلاش مجدد برای آپلود"
                is UploadFailureType.CreateVideoFailed -> "تلاش مجدد برای ثبت"
                else -> "تلاش مجدد"
            },
            style = TextStyle(
                color = colors.background,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = vazirmatn,
                textDirection = TextDirection.Rtl
            )
        )
    }
    Spacer(Modifier.height(8.dp))
    // Dismissing here goes through the state's own onDismiss callback.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable { retry.onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            "انصراف",
            style = TextStyle(color = colors.textGray, fontSize = 14.sp, fontFamily = vazirmatn)
        )
    }
}


/**
 * Confirm and dismiss are plain clickable Texts, not Material buttons. By default, confirm uses
 * the theme red and dismiss uses the theme blue.
 */
@Composable
fun CustomAlertDialog(
    title: String,
    desc: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmColor: Color = LocalAppColors.current.red,
    dismissColor: Color = LocalAppColors.current.blue,
) {
    val colors = LocalAppColors.current

    // onDismissRequest is the same lambda as the dismiss text, so a back press or an outside tap
    // acts like pressing dismiss. Because clickable comes before padding, each text's 8dp padding
    // is part of its tap area.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Text(
                text = confirmText,
                modifier = Modifier
                    .clickable { onConfirm() }
                    .padding(8.dp),
                style = TextStyle(
                    color = confirmColor,
                    fontWeight = FontWeight(500),
                    fontFamily = vazirmatn
                )
            )
        },
        dismissButton = {
            Text(
                text = dismissText,
                modifier = Modifier
                    .clickable { onDismiss() }
                    .padding(8.dp),
                style = TextStyle(
                    color = dismissColor,
                    fontWeight = FontWeight(500),
                    fontFamily = vazirmatn
                )
            )
        },
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = colors.text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = vazirmatn,
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Rtl
                )
            )
        },
        text = {
            Text(
                text = desc,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = colors.text,
                    fontSize = 14.sp,
                    fontFamily = vazirmatn,
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Rtl
                )
            )
        },
        shape = RoundedCornerShape(8.dp),
        containerColor = colors.background
    )
}
