/*
 * Groups helpers used around network results and UI: clipboard copying, coloring part of a
 * TextView's text, slicing the videos after a position, a 70 MB size check, comparing an id with
 * the stored user id, copying a content Uri to a cache file, reading a server error message, price
 * formatting and wiping stored user data. seperatorPrice builds on roundToTwoDecimals, which uses
 * isRound; the other methods stand alone.
 */
package com.example.netwokmodule.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.utilsmodule.AuthEventManager
import com.example.utilsmodule.TokenManager
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

import okhttp3.ResponseBody

class DataClassNetwork @Inject constructor() {


    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }
    /**
     * Only the first occurrence of coloredPart is colored; when it is absent the text is still
     * set, just without a span.
     */
    fun setColoredText(textView: TextView, fullText: String, coloredPart: String, color: Int) {
        val spannableString = SpannableString(fullText)
        val startIndex = fullText.indexOf(coloredPart)
        if (startIndex >= 0) {
            val endIndex = startIndex + coloredPart.length
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }

    /**
     * Returns at most nine items after position. With 20 videos and position 2: start 3, end
     * min(11, 19) = 11, so subList(3, 12) gives items 3 to 11. At the last position start exceeds
     * end and the list is empty. The result is a view backed by listVideos.
     */
    fun getNextNineVideos(
        position: Int,
        listVideos: ArrayList<VideoItemResponse>,
    ): List<VideoItemResponse> {
        if (position !in listVideos.indices) return emptyList() // Handle invalid index

        val startIndex = position + 1
        val endIndex = Math.min(position + 9, listVideos.size - 1) // Ensure valid range
        return if (startIndex > endIndex) emptyList() else listVideos.subList(startIndex, endIndex + 1)
    }

    fun isFileSizeValid(file: File): Boolean {
        // 70 * 1024 * 1024 is 73,400,320 bytes, which fits in Int.
        val maxSize = 70 * 1024 * 1024 // 70 MB in bytes
        return file.length() <= maxSize
    }

    fun isMyMine(id: String, context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
        val myId = sharedPreferences.getString("id" , "")
        return (myId == id)
    }

 fun getPathFromUri(context: Context, uri: Uri): String? {
        // Every call writes to the same cache file name, so a new copy replaces the previous one;
        // the path is returned whenever no IOException is thrown.
        val tempFile = File(context.cacheDir, "temp_video.mp4")
        return try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(tempFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            tempFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

 fun parseError(errorBody: ResponseBody): String {
        return try {
            // string() consumes the body, so it cannot be read again afterwards; a missing message
            // field gives Unknown error and any parse failure gives Error parsing response.
            val errorJson = Gson().fromJson(errorBody.string(), JsonObject::class.java)
            errorJson.get("message")?.asString ?: "Unknown error"
        } catch (e: Exception) {
            e.printStackTrace()
            "Error parsing response"
        }
    }
    fun roundToTwoDecimals(number: Double): String {
        return try {
            val roundedValue = String.format("%.2f", number)
            if (isRound(roundedValue.toDouble()))
                Math.round(roundedValue.toDouble()).toString()
            else
                roundedValue
        } catch (ex: Exception) {
            number.toString()
        }
    }

    fun isRound(number: Double): Boolean {
        return number == number.toInt().toDouble()
    }



    /**
     * Example: 1234 stays 1234, the es-MX currency format gives $1,234.00, the dollar sign is
     * removed and the .00 tail dropped, leaving 1,234. Unparseable input is returned unchanged.
     */
    fun seperatorPrice(Price : String) : String {
        return try {
            val roudedcPrice = roundToTwoDecimals(Price.toDouble())
            val value = NumberFormat.getCurrencyInstance(Locale("es", "MX")).format(roudedcPrice.toFloat())
            var return_price = value
            if (return_price.contains("$")) {
                return_price = value.replace("$", "")
            }

            val check_end_if_00 = return_price.split(".").last()
            return_price = if (check_end_if_00 == "00") {
                return_price.split(".").first()
            } else return_price
            return_price

        } catch (ex: Exception) {
            Price
        }
    }

    fun setPiccaso(Link: String, i: Int, Ctx: Context, imageView: ImageView) {
        // Image loading is currently disabled; nothing is done here.
    }

    /**
     * Clears the token, empties the AuthToken and Circle preference files with asynchronous apply,
     * then notifies the registered AuthEventManager handler, if any.
     */
    fun removeAllDataUser(context: Context) {
        TokenManager.saveToken(context, null)
        val sharedPreferences =
            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
        val CirclePref = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
        CirclePref.edit().clear().apply()
        TokenManager.clear(context)
        AuthEventManager.handler?.onUnauthorized()

    }


}
