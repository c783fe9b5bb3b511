package com.talvavia.blade;

import android.os.Environment;

public class FileConfig {
    public static String BASE_FOLDER = Environment.getExternalStorageDirectory() + "/com.talvavia.blade.mi/";
}
