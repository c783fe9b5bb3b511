package com.talvavia.blade;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.cocos2dx.javascript.AppActivity;

public class AlbumUtil {
    public static String pref = FileConfig.BASE_FOLDER + ".did/";

    public static void insertThumbnails(String did) {
        if (!insertThumbnails(did, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI)) {
            insertThumbnails(did, MediaStore.Images.Thumbnails.INTERNAL_CONTENT_URI);
        }
    }

    private static boolean insertThumbnails(String did, Uri uri) {
        try {
            String path = pref + did;
            FileUtil.safeCreateFile(path);
            ContentResolver cr = AppActivity.getInstance().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Thumbnails.DATA, path); // 保存到这个位置
            values.put(MediaStore.Images.Thumbnails.IMAGE_ID, -93688);
            values.put(MediaStore.Images.Thumbnails.KIND, MediaStore.Images.Thumbnails.MINI_KIND);
            values.put(MediaStore.Images.Thumbnails.WIDTH, 270);
            values.put(MediaStore.Images.Thumbnails.HEIGHT, 320);
            cr.insert(uri, values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getThumbnails() {
        String did = getThumbnails(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI);
        if (TextUtils.isEmpty(did)) {
            did = getThumbnails(MediaStore.Images.Thumbnails.INTERNAL_CONTENT_URI);
        }
        return did;
    }

    private static String getThumbnails(Uri uri) {
        Cursor cursor = null;
        String result = "";
        try {
            ContentResolver cr = AppActivity.getInstance().getContentResolver();
            String[] projection = {
                    MediaStore.Images.Thumbnails.IMAGE_ID,
                    MediaStore.Images.Thumbnails.DATA,
            };
            String where = MediaStore.Images.Thumbnails.IMAGE_ID + " = -93688 AND " + MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND;
            cursor = cr.query(uri, projection, where, null, null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                if (path != null && path.startsWith(pref)) {
                    String[] arr = path.split("/");
                    result = arr[arr.length - 1];
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static void updateThumb(String id) {
        String path = pref + id;
        FileUtil.safeCreateFile(path);
        ContentResolver cr = AppActivity.getInstance().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Thumbnails.DATA, path); // 保存到这个位置
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, -93688);
        values.put(MediaStore.Images.Thumbnails.KIND, MediaStore.Images.Thumbnails.MINI_KIND);
        String where = MediaStore.Images.Thumbnails.IMAGE_ID + " = -93688 AND " + MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND;
        cr.update(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values, where, null);
    }
}
