/*
 * Static helpers that test, create and delete a file by path; creating and deleting print and
 * swallow any exception instead of throwing.
 */
package com.talvavia.blade;

import java.io.File;

public class FileUtil {

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void safeCreateFile(String path) {
        try {
            File file = new File(path);
            // Missing parent folders are made first, because createNewFile fails when the parent
            // folder does not exist.
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void safeDeleteFile(String path) {
        try {
            new File(path).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
