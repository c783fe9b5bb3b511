package com.talvavia.blade.mi;

public final class R {
    public static final class color {
        public static final int black = 0x7f010000;
        public static final int white = 0x7f010001;
    }

    public static final class drawable {
        public static final int background_splash = 0x7f020000;
        public static final int plugin_splash = 0x7f020001;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }

    public static final class string {
        public static final int app_name = 0x7f040000;
        public static final int done = 0x7f040001;
        public static final int go = 0x7f040002;
        public static final int next = 0x7f040003;
        public static final int search = 0x7f040004;
        public static final int send = 0x7f040005;
    }

    public static final class style {
        public static final int SplashTheme = 0x7f050000;
    }

    public static final class xml {
        public static final int file_paths = 0x7f060000;
    }
}
