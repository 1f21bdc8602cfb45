// Stand-in for the device's calendar provider (authority "com.android.calendar",
// android.provider.CalendarContract.AUTHORITY), used only on the host under Robolectric.
// It is not the real CalendarProvider: it keeps the Events table in memory, which is all the
// app uses (insert into Events.CONTENT_URI, query by calendar and app package, delete events/<id>).
// Register it with Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY).
package com.calvitia.stubs.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CalendarProviderStandIn extends ContentProvider {
    private static final String EVENTS = "events";

    private final List<ContentValues> events = new ArrayList<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Copies of the stored events, in insertion order; each includes its "_id". */
    public synchronized List<ContentValues> events() {
        List<ContentValues> copies = new ArrayList<>();
        for (ContentValues row : events) copies.add(new ContentValues(row));
        return copies;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        Long id = checkEventsUri(uri);
        List<ContentValues> rows = new ArrayList<>();
        for (ContentValues row : events) {
            if (matches(row, id, selection, selectionArgs)) rows.add(row);
        }
        // With a null projection the columns are _id plus the keys found in the matching rows,
        // unlike the real calendar provider, which gives every column of its Events table.
        String[] columns = projection;
        if (columns == null) {
            Set<String> all = new LinkedHashSet<>();
            all.add(CalendarContract.Events._ID);
            for (ContentValues row : rows) all.addAll(row.keySet());
            columns = all.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Any values are stored as given, unlike the real provider, which rejects a new event that
        // lacks required columns such as the calendar id, the start time or the time zone.
        if (checkEventsUri(uri) != null) throw new IllegalArgumentException("Cannot insert into " + uri);
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        long id = nextId++;
        row.put(CalendarContract.Events._ID, id);
        events.add(row);
        return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Long id = checkEventsUri(uri);
        int count = 0;
        for (Iterator<ContentValues> it = events.iterator(); it.hasNext(); ) {
            if (matches(it.next(), id, selection, selectionArgs)) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Long id = checkEventsUri(uri);
        int count = 0;
        for (ContentValues row : events) {
            if (matches(row, id, selection, selectionArgs)) {
                Object keptId = row.get(CalendarContract.Events._ID);
                if (values != null) row.putAll(values);
                row.put(CalendarContract.Events._ID, (Long) keptId);
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Accepts content://com.android.calendar/events[/<id>]; returns the id, or null for the table. */
    private static Long checkEventsUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (!CalendarContract.AUTHORITY.equals(uri.getAuthority()) || segments.isEmpty()
                || !EVENTS.equals(segments.get(0)) || segments.size() > 2) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return segments.size() == 2 ? Long.valueOf(segments.get(1)) : null;
    }

    /** Matches a row by the URI's id (if any) and a selection of "<column>=<value>" terms joined by AND (or null). */
    private static boolean matches(ContentValues row, Long id, String selection, String[] selectionArgs) {
        if (id != null && !id.equals(row.getAsLong(CalendarContract.Events._ID))) return false;
        if (selection == null || selection.trim().isEmpty()) return true;
        int arg = 0;
        // Only "<column>=<value>" terms joined by AND are understood here, and each value is
        // compared as a string, unlike the real provider, which hands the selection to SQLite as a
        // full WHERE clause.
        for (String term : selection.split("(?i)\\s+AND\\s+")) {
            int eq = term.indexOf('=');
            if (eq <= 0 || term.indexOf('=', eq + 1) >= 0) {
                throw new UnsupportedOperationException("Only \"<column>=<value>\" terms are supported: " + selection);
            }
            String column = term.substring(0, eq).trim();
            String value = term.substring(eq + 1).trim();
            if (value.equals("?")) {
                if (selectionArgs == null || selectionArgs.length <= arg) {
                    throw new IllegalArgumentException("Missing selection argument for " + selection);
                }
                value = selectionArgs[arg++];
            } else if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1);
            }
            Object actual = row.get(column);
            if (actual == null || !Objects.equals(String.valueOf(actual), value)) return false;
        }
        return true;
    }
}
