/*
 * Keeps app reminders in the device calendar through the CalendarContract provider, under one
 * local calendar account that the app creates on demand. addEvent first resolves that calendar
 * with getOrCreateCalendarId, which looks it up by account name and type and inserts a new
 * calendar through a sync-adapter URI only when none exists, then inserts a one-minute event.
 * addReminder attaches an alert row to a returned event id, and events are removed either by id or
 * by scanning every event for a matching title. Callers need calendar read and write permission,
 * which the provider enforces with a SecurityException.
 */
package com.calvilix.lib.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 日历事件帮助类
 */
object CalendarHelper {
    /**
     * Provider URIs for the calendars, events and reminders tables; each call parses them again
     * with Uri.parse.
     */
    private val calendarsUri = "content://com.android.calendar/calendars"
    private val eventsUri = "content://com.android.calendar/events"
    private val remindersUri = "content://com.android.calendar/reminders"
    /**
     * Only accountEmail and accountType identify the app's calendar: accountEmail is written as
     * both ACCOUNT_NAME and OWNER_ACCOUNT and is what queryCalendarId matches, while accountName
     * only fills the NAME column.
     */
    private val accountName = "sampleapp"
    private val accountEmail = "SAMPLEAPP@sampleapp.example"
    private val accountType = "com.android.sampleapp"
    private val calendarDisplayName = "SAMPLEAPP账户"

    /**
     * 创建一个新的日历账户
     *
     * @return 新日历的 id，失败返回 -1
     */
    private fun createCalendar(context: Context): Long {
        val tz = TimeZone.getDefault()
        val value = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, accountName)
            put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
            )
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }

        var calendarUri: Uri = Uri.parse(calendarsUri)
        // Calendars may only be inserted by a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER plus the same account name and type as the row; without them the
        // provider refuses the insert.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
            .build()

        val result = context.contentResolver.insert(calendarUri, value)
        // A null URI means the insert failed; otherwise the new row id is the URI's last path
        // segment.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * 检查是否存在日历账户，如果不存在，则创建一个账户
     *
     * @return 日历 id，失败返回 -1
     */
    private fun getOrCreateCalendarId(context: Context): Int {
        // The app's own calendar is reused, so a new one is created only when it does not exist.
        val calendarId = queryCalendarId(context)
        return if (calendarId >= 0) calendarId else {
            val addAccount = createCalendar(context)
            // Re-queries after creating instead of using the inserted id.
            if (addAccount >= 0) queryCalendarId(context) else -1
        }
    }

    /**
     * Takes the _ID of the first row of the app's account, with no ordering; -1 when the cursor is
     * null or empty.
     */
    private fun queryCalendarId(context: Context): Int {
        val userCursor: Cursor? = context.contentResolver.query(
            Uri.parse(calendarsUri), null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(accountEmail, accountType), null
        )
        userCursor ?: return -1

        // The finally block closes the cursor on both the early return and the fall-through to -1.
        try {
            if (userCursor.count > 0) {
                userCursor.moveToFirst()
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID))
            }
        } finally {
            userCursor.close()
        }
        return -1
    }

    /**
     * Scans every event in every calendar, in provider order, and returns the _ID of the first
     * whose title equals title; a null or empty title never matches, so that scan ends with -1.
     */
    private fun findEventIdByTitle(context: Context, title: String?): Long {
        val userCursor: Cursor? =
            context.contentResolver.query(Uri.parse(eventsUri), null, null, null, null)
        userCursor ?: return -1

        try {
            if (userCursor.count > 0) {
                userCursor.moveToFirst()
                while (!userCursor.isAfterLast) {
                    val t =
                        userCursor.getString(userCursor.getColumnIndex(CalendarContract.Events.TITLE))
                    if (!TextUtils.isEmpty(title) && title == t) {
                        return userCursor.getLong(userCursor.getColumnIndex(CalendarContract.Events._ID))
                    }
                    userCursor.moveToNext()
                }
            }
        } finally {
            userCursor.close()
        }
        return -1
    }

    /**
     * Returns the new event id, or -1 when context is null, no calendar can be found or created,
     * or the insert returns null.
     */
    fun addEvent(context: Context?, title: String, description: String?, reminderTime: Date): Long {
        context ?: return -1
        val calId = getOrCreateCalendarId(context)
        if (calId < 0) {
            return -1
        }

        val cal = Calendar.getInstance()
        cal.time = reminderTime
        // DTSTART and DTEND are epoch milliseconds and the event lasts one minute, e.g. a
        // reminderTime of 10:00:00.000 gives an end of 10:01:00.000.
        val start = cal.time.time
        cal.timeInMillis += 60 * 1000 // 1分钟
        val end = cal.time.time

        val value = ContentValues().apply {
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description ?: "")
            put(CalendarContract.Events.CALENDAR_ID, calId)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
            // HAS_ALARM only flags the event; the alert itself comes from a reminders row added
            // with addReminder.
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai") //设置时区
        }

        val eventUri = context.contentResolver.insert(Uri.parse(eventsUri), value)
        return if (eventUri == null) -1 else ContentUris.parseId(eventUri)
    }

    /*给指定日历事件设置提醒*/
    fun addReminder(context: Context, eventId: Long, minutes: Int): Int {
        val value = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, minutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(Uri.parse(remindersUri), value)
        return 0
    }

    /**
     * ContentResolver.delete returns the number of rows removed, so an id that matches nothing
     * removes 0 rows and the method still returns 0; -1 comes back for a null context.
     */
    fun deleteEvent(context: Context?, eventId: Long): Int {
        context ?: return -1
        val u = ContentUris.withAppendedId(Uri.parse(eventsUri), eventId)
        val result = context.contentResolver.delete(u, null, null)
        return if (result != -1) 0 else -1
    }

    /**
     * Deletes every event in any calendar whose title equals title, deleting while walking the
     * cursor fetched beforehand; an empty title deletes nothing, and the loop stops at the first
     * delete that returns -1.
     */
    fun deleteEventsByTitle(context: Context?, title: String) {
        context ?: return

        val userCursor: Cursor? =
            context.contentResolver.query(Uri.parse(eventsUri), null, null, null, null)
        userCursor ?: return

        try {
            if (userCursor.count > 0) {
                userCursor.moveToFirst()
                while (!userCursor.isAfterLast) {
                    val t =
                        userCursor.getString(userCursor.getColumnIndex(CalendarContract.Events.TITLE))
                    if (!TextUtils.isEmpty(title) && title == t) {
                        val eventId =
                            userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Events._ID))
                        val u = ContentUris.withAppendedId(Uri.parse(eventsUri), eventId.toLong())
                        val result = context.contentResolver.delete(u, null, null)
                        if (result == -1) {
                            break
                        }
                    }
                    userCursor.moveToNext()
                }
            }
        } finally {
            userCursor.close()
        }
    }
}
