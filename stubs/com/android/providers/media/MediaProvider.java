// Stand-in for the device's media provider, which Robolectric lacks: thumbnails of the
// external and internal volumes (content://media/<volume>/images/thumbnails) kept in SQLite.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // create(null) gives an in-memory database, so rows are lost with the provider, unlike the
        // device's stored media database.
        db = SQLiteDatabase.create(null);
        for (String volume : new String[]{"external", "internal"}) {
            db.execSQL("CREATE TABLE " + volume + " (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER, width INTEGER, height INTEGER)");
        }
        return true;
    }

    // the volume's table, for the thumbnails path only
    private static String table(Uri uri) {
        // Every URI except a volume's images/thumbnails path throws here, while the device's
        // provider serves many other media URIs.
        if (!uri.getPath().endsWith("/images/thumbnails")) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
