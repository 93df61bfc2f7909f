// Stand-in for the saman.zamani PersianDate library (JitPack), which no registry here serves.
// Holds only the members com.cytevik.cytevik.utils.DataClass uses.
package saman.zamani.persiandate

import java.util.Calendar
import java.util.Date

class PersianDate(timeInMillis: Long = System.currentTimeMillis()) {

    constructor(date: Date) : this(date.time)

    val shYear: Int
    val shMonth: Int
    val shDay: Int
    val hour: Int
    val minute: Int
    private val second: Int
    private val grgMonth: Int
    private val dayOfWeek: Int

    val grgMonthName: String get() = GRG_MONTH_NAMES[grgMonth - 1]

    init {
        val c = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        val gy = c.get(Calendar.YEAR)
        grgMonth = c.get(Calendar.MONTH) + 1
        val gd = c.get(Calendar.DAY_OF_MONTH)
        hour = c.get(Calendar.HOUR_OF_DAY)
        minute = c.get(Calendar.MINUTE)
        second = c.get(Calendar.SECOND)
        // Calendar.SATURDAY is 7: the Persian week starts on Saturday
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK) % 7

        // Gregorian -> Solar Hijri: count days from a fixed epoch, then split them into
        // 33-year cycles (12053 days), 4-year groups (1461 days) and years.
        val gy2 = if (grgMonth > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
            gd + DAYS_BEFORE_GRG_MONTH[grgMonth - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        shYear = jy
        // the first six months have 31 days, the next five 30, the last 29 or 30
        if (days < 186) {
            shMonth = 1 + days / 31
            shDay = 1 + days % 31
        } else {
            shMonth = 7 + (days - 186) / 30
            shDay = 1 + (days - 186) % 30
        }
    }

    fun dayName(): String = DAY_NAMES[dayOfWeek]

    fun monthName(): String = MONTH_NAMES[shMonth - 1]

    override fun toString(): String =
        "%s %d %s %d %02d:%02d:%02d".format(dayName(), shDay, monthName(), shYear, hour, minute, second)

    private companion object {
        val DAYS_BEFORE_GRG_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val DAY_NAMES = arrayOf("شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه")
        val MONTH_NAMES = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
        val GRG_MONTH_NAMES = arrayOf(
            "ژانویه", "فوریه", "مارس", "آوریل", "مه", "ژوئن",
            "ژوئیه", "اوت", "سپتامبر", "اکتبر", "نوامبر", "دسامبر"
        )
    }
}
