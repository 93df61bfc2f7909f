package com.cytevik.cytevik.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Environment
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.example.utilsmodule.R
import com.facebook.shimmer.ShimmerFrameLayout

import java.io.File
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import saman.zamani.persiandate.PersianDate

class DataClass {

    /**
     * Formats milliseconds to a time string (MM:SS).
     * @param ms The time in milliseconds.
     * @return The formatted time string.
     */
    fun formatTime(ms: Long): String {
        val seconds = ms / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Masks a phone number by replacing characters with asterisks.
     * @param phoneNumber The phone number to be masked.
     * @return The masked phone number.
     */
    fun maskPhoneNumber(phoneNumber: String?): String {
        return try {
            if (phoneNumber.isNullOrBlank() || phoneNumber.length < 4) {
                phoneNumber ?: ""
            } else {
                val prefix = phoneNumber.take(2)
                val suffix = phoneNumber.takeLast(2)
                val maskedMiddle = "*".repeat(phoneNumber.length - 4)
                "$suffix$maskedMiddle$prefix"
            }
        } catch (e: Exception) {
            phoneNumber ?: ""
        }
    }

    /**
     * Extracts video ID, referral code, and optional free process ID from a URL.
     * @param url The URL containing the IDs.
     * @return A Triple containing videoId, referralCode, and freeProcessID (nullable).
     */
    fun extractIds(url: String): Triple<String, String, String?>? {
        if (!url.contains("/videos/") || !url.contains("/referralCode/")) {
            return null
        }

        val videoId = url.substringAfter("/videos/").substringBefore("/referralCode/")
        val referralCode = url.substringAfter("/referralCode/").substringBefore("/freeProcessID/")
        val freeProcessID = if (url.contains("/freeProcessID/")) {
            url.substringAfter("/freeProcessID/")
        } else {
            null
        }

        return Triple(videoId, referralCode, freeProcessID)
    }

    /**
     * Copies the given text to the clipboard and shows a confirmation message.
     * @param context The context used to access the system service.
     * @param text The text to be copied.
     */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "متن کپی شد!", Toast.LENGTH_LONG).show()
    }

    /**
     * Checks if the file size is within the allowed limit (about 70 MB).
     * @param file The file to check.
     * @return True if the file size is valid, False otherwise.
     */
    fun isFileSizeValid(file: File): Boolean {
        val maxSizeInMB = 70 * 1024 * 1024  // 70 MB
        return file.length() <= maxSizeInMB
    }

    /**
     * Retrieves the file path from a given URI.
     * @param context The context used to open an input stream.
     * @param uri The URI of the file.
     * @return The absolute file path or null if the operation fails.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        val tempFile = File(context.cacheDir, "temp_video.mp4")
        try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                tempFile.outputStream().use { fileOutputStream ->
                    inputStream.copyTo(fileOutputStream)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return tempFile.absolutePath
    }

    /**
     * Extracts free process ID and referral ID from a URL.
     * @param url The URL containing the IDs.
     * @return A Pair containing freeProcessID and referralID, or null if invalid.
     */
    fun extractIdsFreeProcess(url: String): Pair<String, String>? {
        return if (url.contains("/fp/") && url.contains("/referralID/")) {
            val freeProcessID = url.substringAfter("/fp/").substringBefore("/referralID/")
            val referralID = url.substringAfter("/referralID/")
            Pair(freeProcessID, referralID)
        } else {
            null
        }
    }

    /**
     * Checks if a given text contains any Persian characters.
     * @param text The string to check.
     * @return True if the text contains Persian characters, False otherwise.
     */
    fun containsPersian(text: String): Boolean {
        for (char in text) {
            if (char in '\u0600'..'\u06FF' || char in '\u0750'..'\u077F') {
                return true
            }
        }
        return false
    }

    /**
     * Converts a date string into a user-friendly format using Persian calendar.
     * @param dateString The date string to convert.
     * @return The formatted date string.
     */
    fun convertTimeNowForDirectMessage(dateString: String): String {
        try {
            val dateFormat = SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date: Date? = dateFormat.parse(dateString)

            return if (date != null) {
                val persianDate = PersianDate(date)
                val now = PersianDate()

                when {
                    persianDate.shYear == now.shYear && persianDate.shMonth == now.shMonth && persianDate.shDay == now.shDay -> {
                        "امروز، ${ConvertToValidTime(persianDate.hour.toString(), persianDate.minute.toString())}"
                    }
                    persianDate.shYear == now.shYear && persianDate.shMonth == now.shMonth && persianDate.shDay == now.shDay - 1 -> {
                        "دیروز، ${ConvertToValidTime(persianDate.hour.toString(), persianDate.minute.toString())}"
                    }
                    else -> {
                        "${persianDate.shDay} ${persianDate.shMonth}، ${ConvertToValidTime(persianDate.hour.toString(), persianDate.minute.toString())}"
                    }
                }
            } else {
                "تاریخ معتبر نیست"
            }
        } catch (e: Exception) {
            Log.e("convertTimeNow", "Error parsing date: ${e.message}")
            return ""
        }
    }

    /**
     * Returns the current time formatted in the specified pattern.
     * @return Current time as a formatted string.
     */
    fun getCurrentTimeInCustomFormat(): String {
        val sdf = SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return sdf.format(Date()) + " (Coordinated Universal Time)"
    }

    /**
     * Sets the font of a TextView based on the text language (Persian or English).
     * @param textView The TextView to apply the font to.
     * @param context The context used to access assets.
     */
    fun setTextFontBasedOnLanguage(textView: TextView, context: Context) {
        val text = textView.text.toString()
        textView.typeface = if (containsPersian(text)) {
            Typeface.createFromAsset(context.assets, "fonts/sans_fa.ttf")
        } else {
            Typeface.createFromAsset(context.assets, "fonts/sans_en.ttf")
        }
    }

    /**
     * Converts milliseconds into an ArrayList of time components (hours, minutes, seconds, and milliseconds).
     * @param milliseconds The time in milliseconds to be converted.
     * @return An ArrayList containing the converted values in the following order:
     *         - Hours
     *         - Minutes
     *         - Seconds
     *         - Milliseconds
     */
    fun convertMillisToHMS(milliseconds: Long): ArrayList<String> {
        val hours = milliseconds / (1000 * 60 * 60)
        val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60)) / 1000
        val millis = milliseconds % 1000

        return arrayListOf(hours.toString(), minutes.toString(), seconds.toString(), millis.toString())
    }

    /**
     * Sets the status of a button to "waiting".
     * @param button The Button to update.
     */
    fun setStatusWaiting(button: Button) {
        button.setBackgroundResource(R.drawable.button_gray)
        button.isEnabled = false
        button.text = "لطفا صبر کنید..."
    }

    /**
     * Closes the keyboard if it is currently open.
     * @param activity The activity that contains the current focus.
     */
    fun closeKeyboard(activity: Activity) {
        activity.currentFocus?.let { view ->
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Restricts an EditText to only allow Persian characters, whitespace, and the symbols "@", "_", "-" and "*".
     * @param editText The EditText to apply the filter to.
     */
    fun allowPersianWithSymbols(editText: EditText) {
        val persianFilter = Regex("^[\\u0600-\\u06FF@_\\-*\\s]+\$") // شامل حروف فارسی، فاصله، @، -، _، *
        editText.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source.isEmpty() || persianFilter.matches(source)) source else ""
        })
    }

    // Function to allow any input:
    /**
     * Clears any existing input filters from the specified EditText.
     *
     * This ensures that all characters can be entered without restriction.
     *
     * @param editText The target EditText field where input filters should be removed.
     */
    fun clearInputFilters(editText: EditText) {
        editText.filters = arrayOf() // پاک کردن هر فیلتر ورودی
    }

    /**
     * Sets a specific portion of text within a TextView to a specified color.
     *
     * @param textView The target TextView where the colored text will be applied.
     * @param fullText The complete text in the TextView.
     * @param coloredPart The specific part of the text that should be colored.
     * @param color The color to be applied to the colored part of the text.
     */
    fun setColoredText(
        textView: TextView,
        fullText: String,
        coloredPart: String,
        color: Int
    ) {
        val spannableString = SpannableString(fullText)
        val startIndex = fullText.indexOf(coloredPart)
        if (startIndex >= 0) {
            val endIndex = startIndex + coloredPart.length
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }

    /**
     * Checks if the given post is uploaded by the current user.
     *
     * @param id The ID of the post owner.
     * @param context The context to access shared preferences.
     * @return True if the post was uploaded by the current user, otherwise false.
     */
    fun isMyMine(id: String, context: Context): Boolean {
        val currentUser: String? = context.getSharedPreferences(
            "AuthToken",
            Context.MODE_PRIVATE
        ).let {
            it.getString("id", "")
        }

        return currentUser == id
    }

    /**
     * Formats a number in a `TextView` with distinct size styling.
     * If the number contains a comma, the part before the comma is styled with a larger font size,
     * and the part after the comma is styled with a smaller font size.
     *
     * @param textView The `TextView` where the formatted number will be displayed.
     * @param number The number as a string to be formatted.
     *
     * Example Input: "12345,678"
     * TextView displays: "12345" in large font, "678" in small font.
     */
    fun formatNumberWithStyle(textView: TextView, number: String) {
        try {
            val skt = number.split(",")
            val spannableString = SpannableString(number)

            // تغییر اندازه فونت برای بخش قبل از کاما
            if (skt.size > 1) {
                val partBeforeComma = skt.first()

                val commaIndex = partBeforeComma.length
                spannableString.setSpan(
                    RelativeSizeSpan(1.3f), // اندازه بزرگتر
                    0,
                    commaIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // تغییر اندازه فونت برای بخش بعد از کاما
                spannableString.setSpan(
                    RelativeSizeSpan(0.8f), // اندازه کوچکتر
                    commaIndex + 1,
                    number.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // اگر عدد بدون کاما باشد، سایز یکپارچه
                spannableString.setSpan(
                    RelativeSizeSpan(1.3f), // اندازه بزرگتر
                    0,
                    number.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = spannableString

        } catch (e: Exception) {
            textView.text = number
        }
    }

    /**
     * Formats a number in a `TextView` with distinct styling and adds "تومان" (Toman) after the number.
     * If the number contains a comma, the part before the comma is styled with a larger font size,
     * and the part after the comma is styled with a smaller font size.
     *
     * @param textView The `TextView` where the formatted number will be displayed.
     * @param number The number as a string to be formatted.
     *
     * Example Input: "12345,678"
     * TextView displays: "12345" in large font, "678" in small font, followed by "تومان".
     */
    fun formatNumberWithStylePlusToman(textView: TextView, number: String) {
        try {
            val skt = number.split(",")
            val spannableString = SpannableString(number)

            // تغییر اندازه فونت برای بخش قبل از کاما
            if (skt.size > 1) {
                val partBeforeComma = skt.first()

                val commaIndex = partBeforeComma.length
                spannableString.setSpan(
                    RelativeSizeSpan(1.3f), // اندازه بزرگتر
                    0,
                    commaIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // تغییر اندازه فونت برای بخش بعد از کاما
                spannableString.setSpan(
                    RelativeSizeSpan(0.8f), // اندازه کوچکتر
                    commaIndex + 1,
                    number.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // اگر عدد بدون کاما باشد، سایز یکپارچه
                spannableString.setSpan(
                    RelativeSizeSpan(1.3f), // اندازه بزرگتر
                    0,
                    number.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = TextUtils.concat(spannableString, " \nتومان")

        } catch (e: Exception) {
            textView.text = number
        }
    }

    /**
     * Rounds a given double number to two decimal places.
     * If the rounded number is a whole number, it returns it as an integer string.
     *
     * @param number The double value to be rounded.
     * @return A string representation of the rounded number or the original number if an exception occurs.
     */
    fun roundToTwoDecimals(number: Double): String {
        return try {
            val res = String.format(Locale.US, "%.2f", number)
            return if (isRound(res.toDouble())) Math.round(res.toDouble()).toString() else res
        } catch (e: Exception) {
            number.toString()
        }
    }

    /**
     * Sets the height of a view as a percentage of the device's screen height.
     *
     * @param view The view whose height is to be set.
     * @param percent A Float representing the percentage (e.g., 0.9f for 90% of screen height).
     */
    fun setHeight(view: View, percent: Float) {
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val height = displayMetrics.heightPixels
        // Calculate the desired height as a percentage of the screen
        val desiredHeight = (height * percent).toInt()
        // Set the view's height
        view.layoutParams.height = desiredHeight
        view.requestLayout()
    }

    /**
     * Formats a given price string into a currency format and separates thousands.
     * If the formatted price ends with ".00", it returns only the integer part.
     *
     * @param Price The price as a string to be formatted.
     * @return A formatted currency string or the original price if an error occurs.
     */
    fun seperatorPrice(Price: String): String {
        return try {
            val res = roundToTwoDecimals(Price.toDouble())
            val formatter = NumberFormat.getCurrencyInstance(Locale("es", "MX"))
            var formatted = formatter.format(res.toDouble())

            if (formatted.contains("$")) {
                formatted = formatted.replace("$", "")
            }

            if (formatted.split(".").last() == "00") {
                formatted.split(".").first()
            } else {
                formatted
            }
        } catch (e: Exception) {
            Price
        }
    }

    /**
     * Formats a given price string into a currency format and separates thousands.
     * If the formatted price ends with ".00", it returns only the integer part.
     *
     * @param Price The price as a string to be formatted.
     * @return A formatted currency string or the original price if an error occurs.
     */
    fun chargePrice(Price: String): String {
        return try {
            val res = roundToTwoDecimals(Price.toDouble())
            val formatter = NumberFormat.getCurrencyInstance(Locale("es", "MX"))
            var formatted = formatter.format(res.toDouble())

            if (formatted.contains("$")) {
                formatted = formatted.replace("$", "")
            }

            if (formatted.split(".").last() == "00") {
                formatted.split(".").first()
            } else {
                formatted
            }
        } catch (e: Exception) {
            Price
        }
    }

    /**
     * Loads an image into the ImageView using Glide with center cropping and placeholder support.
     *
     * @param Link The URL of the image to load.
     * @param source The resource ID for the placeholder or error image.
     * @param Ctx The context required by Glide to load the image.
     * @param imageView The ImageView where the image will be displayed.
     */
    fun setPiccaso(
        Link: String,
        source: Int,
        Ctx: Context,
        imageView: ImageView
    ) {
        val url = if (Link.isNullOrBlank() || Link == "null") "https://Test" else Link
        Glide.with(Ctx)
            .load(url)
            .centerCrop()
            .placeholder(source)
            .error(source)
            .into(imageView)
    }

    /**
     * Loads an image into the ImageView using Glide with fit-center scaling and placeholder support.
     *
     * @param Link The URL of the image to load.
     * @param source The resource ID for the placeholder or error image.
     * @param Ctx The context required by Glide to load the image.
     * @param imageView The ImageView where the image will be displayed.
     */
    fun setPiccasoSingleProduct(
        Link: String,
        source: Int,
        Ctx: Context,
        imageView: ImageView
    ) {
        val url = if (Link.isNullOrBlank() || Link == "null") "https://Test" else Link
        Glide.with(Ctx)
            .load(url)
            .fitCenter()
            .placeholder(source)
            .error(source)
            .into(imageView)
    }

    /**
     * Loads an image into the ImageView using Glide, displays a shimmer effect while loading,
     * and executes a callback function once the image is successfully loaded.
     *
     * @param Link The URL of the image to load.
     * @param source The resource ID for the placeholder or error image.
     * @param Ctx The context required by Glide to load the image.
     * @param imageView The ImageView where the image will be displayed.
     * @param shimmerLayout The shimmer layout to show while loading.
     * @param boxMessageID The root view of the item layout.
     */
    fun setPiccaso(
        Link: String,
        source: Int,
        Ctx: Context,
        imageView: ImageView,
        shimmerLayout: ShimmerFrameLayout,
        boxMessageID: View, // ID آیتم که حاوی شیمر است
        onLoadFinish: () -> Unit // Callback for when image is loaded
    ) {
        val url = if (Link.isNullOrBlank() || Link == "null") "https://Test" else Link

        Glide.with(Ctx)
            .load(url)
            .centerCrop()
            .placeholder(source)
            .error(source)
            .listener(DataClassSetPiccasoClosure(shimmerLayout, boxMessageID, onLoadFinish))
            .into(imageView)
    }

    /**
     * Sets an image in an ImageView using Glide with center-crop scaling and placeholder support.
     *
     * @param Link The URL of the image to be loaded.
     * @param source The resource ID for the placeholder or error image.
     * @param Ctx The context required by Glide to load the image.
     * @param imageView The ImageView where the image will be displayed.
     */
    fun setPiccasoFullScreen(
        Link: String,
        source: Int,
        Ctx: Context,
        imageView: ImageView
    ) {
        val url = if (Link.isNullOrBlank() || Link == "null") "https://Test" else Link
        Glide.with(Ctx)
            .load(url)
            .centerCrop()
            .placeholder(source)
            .error(source)
            .into(imageView)
    }

    /**
     * Formats the given hour and minute into a valid time string (HH:MM format).
     * If the hour or minute is a single-digit number, a leading zero is added.
     *
     * @param hour The hour as a string.
     * @param minute The minute as a string.
     * @return A formatted time string in "HH:MM" format.
     */
    fun ConvertToValidTime(hour: String, minute: String): String {
        return if (hour.length == 1) {
            "0$hour:${if (minute.length == 1) "0$minute" else minute}"
        } else {
            "$hour:${if (minute.length == 1) "0$minute" else minute}"
        }
    }

    /**
     * Converts a given date string into a date format with a time component.
     * The format includes:
     * - Day of the month
     * - Gregorian month name
     * - 24-hour formatted time (HH:MM)
     *
     * @param createdAt The date string to be converted.
     * @return A formatted date-time string, or an empty string if an error occurs.
     */
    fun ConvertToTime(createdAt: String): String {
        try {
            val date = Date(createdAt)
            val persianDate = PersianDate(date.time)

            return "${date.date}" + persianDate.grgMonthName + " " + ConvertToValidTime(
                persianDate.hour.toString(), persianDate.minute.toString()
            )
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Converts a given date string into a persian date format.
     * If an error occurs due to an invalid date format, an empty string is returned.
     *
     * @param createdAt The date string to be converted.
     * @return The persian date as a string or an empty string if an error occurs.
     */
    fun convertToTime(createdAt: String): String {
        try {
            val date = Date(createdAt)
            val persianDate = PersianDate(date.time)

            return persianDate.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Converts a given date string into a localized persian date format.
     * If an error occurs due to an invalid date format, an empty string is returned.
     *
     * @param createdAt The date string to be converted.
     * @return A formatted date string based on the device's locale or an empty string if an error occurs.
     */
    fun convertToTimeV2(createdAt: String): String {
        return try {
            val date = Date(createdAt) // Convert string to Date object
            val persianDate = PersianDate(date.time) // Convert to Persian Date

            // Get formatted date in the desired format
            val formattedDate = "${persianDate.dayName()}\u202f${persianDate.shDay}\u202f${persianDate.monthName()}\u202f${persianDate.shYear}"

            // Get time in 24-hour format
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

            // Return final formatted string
            "$formattedDate - $timeFormat"
        } catch (e: Exception) {
            "" // Return empty string on error
        }
    }

    /**
     * Converts a given date string into a relative time format in Persian.
     * The format includes:
     * - Seconds, minutes, hours, days, weeks, months, or years ago.
     *
     * @param createdAt The date string to be converted.
     * @return A relative time string in Persian (e.g., "2 دقیقه پیش"). Returns an empty string if an error occurs.
     */
    fun getRelativeTime(createdAt: String): String {
        try {
            val date = Date(createdAt)  // Parse the date
            val now = System.currentTimeMillis()
            val diffInMillis = now - date.time

            // Calculate differences
            val seconds = diffInMillis / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            val weeks = days / 7
            val months = days / 30
            val years = days / 365

            return when {
                seconds < 60 -> "$seconds ثانیه پیش"  // Seconds
                minutes < 60 -> "$minutes دقیقه پیش"  // Minutes
                hours < 24 -> "$hours ساعت پیش"  // Hours
                days < 7 -> "$days روز پیش"  // Days
                weeks < 4 -> "$weeks هفته پیش"  // Weeks
                months < 12 -> "$months ماه پیش"  // Months
                else -> "$years سال پیش"  // Years
            }
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Returns the number without decimals if it's a round number,
     * otherwise returns it as a float string.
     *
     * @param number The double number to be rounded.
     * @return The rounded number as a string.
     */
    fun RoundNumber(number: Double): String {
        return if (isRoundNumber(number)) {
            number.toInt().toString()
        } else {
            number.toFloat().toString()
        }
    }

    /**
     * Function to download an image using DownloadManager
     * @param url The URL of the image to be downloaded
     * @param context The application context
     */
    fun downloadImage(url: String, context: Context) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)

        val request = DownloadManager.Request(uri).apply {
            setTitle("Downloading image")
            setDescription("Downloading image using DownloadManager")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(false)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "downloaded_image.jpg")
        }

        downloadManager.enqueue(request)

        Toast.makeText(context, "Download started!", Toast.LENGTH_SHORT).show()
    }


    /**
     * Checks if a given number is a whole number.
     *
     * @param number The number to be checked.
     * @return True if the number is a whole number, otherwise false.
     */
    fun isRound(number: Double): Boolean {
        return number == number.toInt().toDouble()
    }

    /**
     * Checks if a given number is a whole number.
     *
     * @param number The number to be checked.
     * @return True if the number has no decimal places, otherwise false.
     */
    fun isRoundNumber(number: Double): Boolean {
        return number % 1 == 0.0 // بررسی صحیح بودن یا اعشاری بودن عدد
    }
}
