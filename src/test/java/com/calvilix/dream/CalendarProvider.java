package com.calvilix.dream;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;

/**
 * The system calendar, which Robolectric lacks: rows of calendars, events and reminders kept in
 * memory under CalendarContract's authority, as CalendarHelper reads and writes them.
 */
public class CalendarProvider extends ContentProvider {
  /** Table name (calendars, events, reminders) to its rows, each a column map with _id. */
  public final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();
  private long nextId = 1;

  /** Registers a new calendar for the app's content resolver and returns it. */
  public static CalendarProvider register() {
    return Robolectric.buildContentProvider(CalendarProvider.class).create(CalendarContract.AUTHORITY).get();
  }

  public List<ContentValues> rows(String table) {
    return tables.computeIfAbsent(table, t -> new ArrayList<>());
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    ContentValues row = new ContentValues(values);
    long id = nextId++;
    row.put("_id", id);
    rows(uri.getPathSegments().get(0)).add(row);
    return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    List<ContentValues> rows = new ArrayList<>(rows(uri.getPathSegments().get(0)));
    // A selection of "column = ? AND column = ?" keeps the rows that hold those arguments.
    String[] terms = selection == null ? new String[0] : selection.split(" AND ");
    for (int i = 0; i < terms.length; i++) {
      String column = terms[i].replace("= ?", "").trim();
      String value = args[i];
      rows.removeIf(r -> !value.equals(r.getAsString(column)));
    }
    List<String> columns = new ArrayList<>();
    columns.add("_id");
    for (ContentValues row : rows) for (String key : row.keySet()) if (!columns.contains(key)) columns.add(key);
    MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
    for (ContentValues row : rows) {
      Object[] values = new Object[columns.size()];
      for (int i = 0; i < values.length; i++) values[i] = row.get(columns.get(i));
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public synchronized int delete(Uri uri, String selection, String[] args) {
    List<ContentValues> rows = rows(uri.getPathSegments().get(0));
    int before = rows.size();
    if (uri.getPathSegments().size() > 1) {
      long id = ContentUris.parseId(uri);
      rows.removeIf(r -> r.getAsLong("_id") == id);
    } else {
      rows.clear();
    }
    return before - rows.size();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }
}
