/*
 * Parses SMS Retriever broadcasts and passes either a one-time code or a consent intent to
 * callbacks supplied by whoever registers the receiver.
 */
package `in`.obrilor.next.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives SMS Retriever broadcasts: hands the user-consent intent to [onConsentRequired]
 * or, when the message itself comes with the broadcast, its 5-digit code to [onOtpReceived].
 */
class SmsReceiver(
    private val onConsentRequired: (Intent) -> Unit,
    private val onOtpReceived: (String) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_STATUS, Status::class.java)
        // A missing status or any non-success code, such as a timeout, ends handling with neither
        // callback called.
        if (status?.statusCode != CommonStatusCodes.SUCCESS) return

        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (message != null) {
            // The first standalone five-digit run wins, so "Code 12345, valid" yields 12345. A
            // six-digit 123456 has no word-bounded five-digit run, so nothing is sent, and the
            // consent intent is not tried either.
            Regex("\\b(\\d{5})\\b").find(message)?.value?.let(onOtpReceived)
            return
        }
        // Reached only when the broadcast carries no message text.
        IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
            ?.let(onConsentRequired)
    }
}
