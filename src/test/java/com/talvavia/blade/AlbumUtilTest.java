/*
 * Robolectric tests of AlbumUtil, which keeps an id in two places: as a file at AlbumUtil.pref
 * plus the id, and as a media-store thumbnail row whose DATA is that same path. Each test first
 * builds AppActivity and registers MediaProvider for the media authority. It then writes through
 * insertThumbnails, updateThumb or a raw row, and checks that getThumbnails returns the id, or an
 * empty string when nothing was kept.
 */
package com.talvavia.blade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

import java.io.File;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumUtilTest {
    private ContentResolver cr;

    @Before
    public void start() {
        // Building the activity sets AppActivity's static instance and gives the resolver these
        // tests use to check rows.
        cr = Robolectric.buildActivity(AppActivity.class).setup().get().getContentResolver();
        // Registering under "media" makes the MediaStore thumbnail URIs resolve to this
        // SQLite-backed provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private static void assertFileKept(String did) {
        // The path is AlbumUtil.pref joined directly to the id, with no separator added.
        assertTrue(new File(AlbumUtil.pref + did).exists());
    }

    @Test
    public void keepWritesFileAndExternalRow() {
        AlbumUtil.insertThumbnails("uuid_1");
        assertFileKept("uuid_1");
        // The external volume is queried unfiltered, and moveToFirst asserts that at least one row
        // exists.
        try (Cursor c = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(AlbumUtil.pref + "uuid_1", c.getString(c.getColumnIndex(MediaStore.Images.Thumbnails.DATA)));
        }
    }

    @Test
    public void keptIdIsReadBack() {
        AlbumUtil.insertThumbnails("uuid_2");
        assertEquals("uuid_2", AlbumUtil.getThumbnails());
        assertFileKept("uuid_2");
    }

    @Test
    public void replacedIdIsReadBack() {
        AlbumUtil.insertThumbnails("uuid_3");
        // A second id replaces the first: only the new id must read back, and its file must exist.
        AlbumUtil.updateThumb("uuid_4");
        assertEquals("uuid_4", AlbumUtil.getThumbnails());
        assertFileKept("uuid_4");
    }

    @Test
    public void nothingKeptReadsEmpty() {
        // This test keeps nothing itself, so getThumbnails must give an empty string rather than
        // null.
        assertEquals("", AlbumUtil.getThumbnails());
    }

    @Test
    public void idKeptOnlyOnInternalVolumeIsReadBack() {
        ContentValues values = new ContentValues();
        // Only an internal-volume row is written here, with DATA set to pref plus the id, as
        // insertThumbnails writes it.
        values.put(MediaStore.Images.Thumbnails.DATA, AlbumUtil.pref + "uuid_5");
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, -93688);
        values.put(MediaStore.Images.Thumbnails.KIND, MediaStore.Images.Thumbnails.MINI_KIND);
        cr.insert(MediaStore.Images.Thumbnails.INTERNAL_CONTENT_URI, values);
        assertEquals("uuid_5", AlbumUtil.getThumbnails());
    }
}
