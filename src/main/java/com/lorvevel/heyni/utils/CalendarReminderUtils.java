/*
 * Writes a timed event with an alert reminder into the device calendar through the
 * CalendarContract provider. addCalendarEvent first asks getCalendarId for a target calendar. That
 * is the first calendar the provider lists or, when there is none, a local calendar inserted as a
 * sync adapter. Only then are the event row and its reminder row inserted, the reminder keyed by
 * the id taken from the event's URI. A failed step returns quietly, with nothing reported to the
 * caller.
 */
package com.lorvevel.heyni.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Adds reminders to the device calendar. Needs READ_CALENDAR and WRITE_CALENDAR.
 */
public class CalendarReminderUtils {

    /**
     * Adds an event titled title at startTime (Unix seconds) with an alert previousMinutes before.
     * Without any calendar on the device, a local one named after the app is created first.
     */
    public static void addCalendarEvent(Context context, String title, String description, long startTime, int previousMinutes) {
        ContentResolver resolver = context.getContentResolver();
        // A negative id means no calendar was found and none could be created, so nothing is
        // written.
        long calendarId = getCalendarId(context);
        if (calendarId < 0) {
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        // Provider times are in milliseconds and startTime is in seconds, so 1,600,000,000 becomes
        // 1,600,000,000,000; start and end are equal, giving a zero-length event.
        event.put(CalendarContract.Events.DTSTART, startTime * 1000);
        event.put(CalendarContract.Events.DTEND, startTime * 1000);
        // HAS_ALARM marks the event as carrying reminders, matching the reminder row inserted
        // below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // Events need a time zone; the device's default zone is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        // A null URI means the insert failed, and without the event's id no reminder can be
        // attached.
        if (eventUri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is the last path segment of the returned URI.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /**
     * The first calendar's id, or -1 when none exists and none could be created.
     */
    private static long getCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Only the first row is used, so which calendar receives the event depends on
                    // the provider's row order.
                    return cursor.getLong(0);
                }
            } finally {
                // Closing in finally releases the cursor whether or not a row was found.
                cursor.close();
            }
        }
        // The package name serves as both account name and owner of the created calendar.
        String account = context.getPackageName();
        String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.NAME, name);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, account);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may create a calendar.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        // The insert targets the URI carrying the sync-adapter and account parameters, not the
        // plain CONTENT_URI.
        Uri created = context.getContentResolver().insert(uri, calendar);
        // A null result means creation failed, which the caller sees as -1.
        return created == null ? -1 : ContentUris.parseId(created);
    }
}
