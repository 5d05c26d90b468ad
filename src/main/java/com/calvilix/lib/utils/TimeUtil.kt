/*
 * Formats timestamps and durations for display, with Chinese labels for relative days and
 * weekdays, and compares two instants by calendar field. setTimeOffset stores a process-wide
 * offset that getServerTimeMillis and getServerTimeSeconds add to the device clock.
 * formatSmartDate uses that adjusted clock as now and narrows from year to week to day through the
 * difference helpers and formatWeekDay. Formatters are shared instances, with getDateFormat
 * caching one per pattern.
 */
package com.calvilix.lib.utils

import android.annotation.SuppressLint
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object TimeUtil {
    /**
     * 以毫秒为单位，的格林威治时间这个UTC时间戳，和手机时间的差值。
     */
    private var timeOffset: Long = 0

    fun daysBetween(date1: Date, date2: Date): Int {
        // Division truncates toward zero, so 47 hours gives 1 and minus 47 hours gives -1.
        return ((date2.time - date1.time) / millisPerDay).toInt()
    }

    /**
     * Keeps only the hours left over after whole days: 50 hours apart yields 2.
     */
    fun hoursBetween(date1: Date, date2: Date): Int {
        return ((date2.time - date1.time) / 1000 / 3600 % 24).toInt()
    }

    /**
     * Total minutes, not a remainder: 50 hours apart yields 3000.
     */
    fun minutesBetween(date1: Date, date2: Date): Int {
        return ((date2.time - date1.time) / 1000 / 60).toInt()
    }

    /**
     * 5 becomes 05; values of 100 or more keep all their digits.
     */
    fun formatTwoDigits(value: Int): String {
        return String.format("%02d", value)
    }

    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")
    private val HOUR_MINUTE_FORMAT = SimpleDateFormat("HH:mm")
    private val MONTH_DAY_FORMAT = SimpleDateFormat("MM-dd")
    private val CHINA_HOUR_MINUTE_FORMAT = SimpleDateFormat("HH:mm",Locale.CHINA)


    /**
     * Truncates to the largest fitting unit. 30 seconds shows as 1 minute because zero is raised
     * to 1, 90 minutes shows as 1 hour, and 30 hours shows as 1 day.
     */
    fun formatDurationShort(millis:Long):String {
        val minutes = (millis / 1000 / 60).toInt()
        val hours = minutes / 60
        val day = hours / 24

        if (minutes < 60) {
            val lastResult = if (minutes == 0) {
                1
            } else {
                minutes
            }
            return "${lastResult}分钟"
        } else if (hours < 24) {
            return "${hours}小时"
        } else {
            return "${day}天"
        }
    }

    /**
     * Takes seconds and compares day-of-year in GMT+8, so a gap of 0, 1 or 2 gets today, tomorrow
     * or the day after. Past days and gaps above 2 fall back to month-day, and a trailing space is
     * always appended.
     */
    fun formatRelativeDay(seconds:Long):String {
        Log.e("time----->","time=$seconds")
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        val time = Date(seconds * 1000)
        val today = calendar[Calendar.DAY_OF_YEAR]

        calendar.time = time
        val timeDay = calendar[Calendar.DAY_OF_YEAR]

        val between = timeDay - today
        Log.e("day between-----","day time:$timeDay ; today:$today")
        var result = when(between){
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else -> MONTH_DAY_FORMAT_LEGACY.format(time)
        }
        result = "$result "
        return result
    }

    fun formatChineseTime(millis:Long):String {
        val time = Date(millis)
        return CHINA_HOUR_MINUTE_FORMAT.format(time)
    }

    val millisPerMinute = (1000 * 60).toLong()
    /**
     * 毫秒为单位
     */
    val millisPerHour = 60 * millisPerMinute
    /**毫秒为单位  */
    val millisPerDay = 24 * millisPerHour
    /**毫秒为单位  */
    val millisPerWeek = 168 * millisPerHour
    /**
     * Month and year are fixed 30- and 365-day approximations.
     */
    val millisPerMonth = 30 * millisPerDay
    private val millisPerYear = 365 * millisPerDay

    /**
     * 获取当前天数和参数日期相差的天数
     *
     * @param time1 服务器的时间戳
     * @param time2 待比较时间戳
     * @return
     */
    fun getDayDifference(time1: Long, time2: Long): Int {
        // Compares day-of-year in the default time zone only, so the result is meaningful within
        // one year, which formatSmartDate ensures by checking the year first.
        var b = Calendar.getInstance()
        b.time = Date(time1)
        val da = b[Calendar.DAY_OF_YEAR]

        b = Calendar.getInstance()
        b.time = Date(time2)
        val db = b[Calendar.DAY_OF_YEAR]

        return db - da
    }

    /**
     * 获取当前年和参数日期相差的年数
     *
     * @param time1 服务器的时间戳
     * @param time2 待比较时间戳
     * @return
     */
    fun getYearDifference(time1: Long, time2: Long): Int {
        var b = Calendar.getInstance()
        b.time = Date(time1)
        val da = b[Calendar.YEAR]

        b = Calendar.getInstance()
        b.time = Date(time2)
        val db = b[Calendar.YEAR]

        return db - da
    }

    /**
     * 获取当前周和参数日期相差的周数
     *
     * @param time1 服务器的时间戳
     * @param time2 待比较时间戳
     * @return
     */
    fun getWeekDifference(time1: Long, time2: Long): Int {
        // WEEK_OF_YEAR follows the default locale's first day of week.
        var b = Calendar.getInstance()
        b.time = Date(time1)
        val da = b[Calendar.WEEK_OF_YEAR]

        b = Calendar.getInstance()
        b.time = Date(time2)
        val db = b[Calendar.WEEK_OF_YEAR]

        return db - da
    }

    private val MILLIS_PER_SECOND = 1000

    /**
     * @param time 待比较时间戳
     * @return 格式化的时间
     */
    fun formatSmartDate(time: Long): String {
        // A different year shows the full date and a different week shows month-day. Within the
        // week, -1 days gets a fixed label, 0 shows hour:minute, and any other gap shows the
        // weekday name.
        val currentTimeMillis = getServerTimeMillis()
        if (getYearDifference(currentTimeMillis, time) != 0) {
            return DATE_FORMAT.format(Date(time))
        }
        if (getWeekDifference(currentTimeMillis, time) != 0) {
            return MONTH_DAY_FORMAT.format(Date(time))
        }
        val dayDifference = getDayDifference(currentTimeMillis, time)
        when (dayDifference) {
            -1 -> return "\u6628\u5929"
            0 -> return HOUR_MINUTE_FORMAT.format(Date(time))
            else -> return formatWeekDay(time)
        }
    }

    fun getMillisPerSecond(): Int {
        return MILLIS_PER_SECOND
    }

    /**
     * Filled lazily by getDateFormat, so each pattern builds its SimpleDateFormat only once.
     */
    private val formatCache = HashMap<String, SimpleDateFormat>()

    @SuppressLint("SimpleDateFormat")
    fun getDateFormat(format: String): SimpleDateFormat? {
        if (!formatCache.containsKey(format)) {
            formatCache.put(format, SimpleDateFormat(format))
        }

        return formatCache[format]
    }

    fun getServerTimeMillis(): Long {
        return System.currentTimeMillis() + timeOffset
    }

    /**
     * Clock and offset are truncated separately: 1999 ms with an offset of 1999 gives 1 + 1 = 2,
     * not 3.
     */
    fun getServerTimeSeconds(): Int {
        return (System.currentTimeMillis() / 1000 + timeOffset / 1000).toInt()
    }

    /**
     * 显示周
     */
    private val WEEK_DAY_NAMES = arrayOf("日", "一", "二", "三", "四", "五", "六", "日")

    @SuppressLint("SimpleDateFormat")
    private val MONTH_DAY_FORMAT_LEGACY = SimpleDateFormat("MM-dd")

    fun getWeekDayNames(): Array<String> {
        return WEEK_DAY_NAMES
    }

    /**
     * @param time 服务器的时间戳
     * @return
     */
    fun formatWeekDay(time: Long): String {
        /** 格式化显示星期  */
        val rightNow = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))

        rightNow.time = Date(time)
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the first seven names
        // and the eighth is never reached here.
        val dayOfWeekIndex = rightNow[Calendar.DAY_OF_WEEK]
        Calendar.getInstance().setFirstDayOfWeek(Calendar.SUNDAY)

        return "\u661F\u671F" + WEEK_DAY_NAMES[dayOfWeekIndex - 1]
    }

    /**
     * 设置服务器时间与手机时间的差值，变化小于1秒时忽略。
     * @param offset 毫秒为单位的差值
     */
    fun setTimeOffset(offset: Long) {
        // With a stored offset of 500, a new 1200 differs by 700 and is dropped, while 1600
        // replaces it.
        if (abs(offset - timeOffset) < 1000) {
            return
        }
        timeOffset = offset
    }

    /**
     * 格式化时间
     *
     * @param seconds 秒为单位的时间戳
     * @param formatOutput 指定格式
     * @return
     */
    fun formatTimestamp(seconds: Long, formatOutput: String): String {
        // Seconds are scaled to millis, and repeated patterns reuse one cached formatter.
        val sdf = getDateFormat(formatOutput)
        val date = Date(seconds * 1000)
        return sdf!!.format(date)
    }

    fun getMillisPerYear(): Long {
        return millisPerYear
    }
}
