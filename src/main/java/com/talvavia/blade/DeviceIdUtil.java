package com.talvavia.blade;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Random;

import org.cocos2dx.javascript.AppActivity;

public class DeviceIdUtil {
    private static String sID = null;

    private static String[] invalidDidArray = new String[]{"123456789012345", "000000000000000", "812345678912345", "012345678912345", "unknown", "0"};

    public static String getID() {
        if (sID != null) {
            return sID;
        }
        Context ctx = AppActivity.getInstance();
        String deviceId = getDeviceId(ctx);
        if (deviceId == null) {
            deviceId = getGenerateId();
        }
        String prefix = "";
        if (checkXposedClass()) {
            prefix = "XposedBridge_";
        }
        sID = prefix + deviceId;
        return sID;
    }

    public static String getDeviceId(Context ctx) {
        try {
            try {
                String imei = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (!isInvalidImei(imei)) {
                    return "imei_" + imei;
                }
            } catch (SecurityException e) {
            }
            String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                if (!"9774d56d682e549c".equals(androidId)) {
                    return "anid_" + androidId;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isInvalidImei(String imei) {
        if (TextUtils.isEmpty(imei) || imei.length() < 10) {
            return true;
        }
        for (String item : invalidDidArray) {
            if (item.equals(imei)) {
                return true;
            }
        }
        return false;
    }

    public static String getGenerateId() {
        String uid = "";
        try {
            String path = Environment.getExternalStorageDirectory() + "/.system_wid";
            File installation = new File(path);
            if (!FileUtil.fileExists(path)) writeInstallationFile(installation);
            uid = "uuid_" + readInstallationFile(installation);
        } catch (Exception e) {
            uid = "uuid_" + getRandomUuid();
        }
        return uid;
    }

    private static String getRandomUuid() {
        StringBuilder rand = new StringBuilder();
        rand.append(System.currentTimeMillis());

        Random r = new Random();
        rand.append(r.nextInt(10));
        rand.append(r.nextInt(10));
        rand.append(r.nextInt(10));
        rand.append(r.nextInt(10));
        rand.append(r.nextInt(10));

        for (int len = rand.length(); len < 18; len++) {
            rand.append(r.nextInt(10));
        }
        return rand.toString();
    }

    private static String readInstallationFile(File installation) throws Exception {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws Exception {
        if (!installation.getParentFile().exists()) {
            if (!installation.getParentFile().mkdirs()) {
                throw new RuntimeException("mkdir failed");
            }
        }
        FileOutputStream out = new FileOutputStream(installation);
        String id = getRandomUuid();
        out.write(id.getBytes());
        out.close();
    }

    public static void clearUid() {
        String path = Environment.getExternalStorageDirectory() + "/.system_wid";
        FileUtil.safeDeleteFile(path);
    }

    private static boolean checkXposedClass() {
        // check that at least the main xposed jar is present
        if (System.getProperty("java.class.path", ".").contains("XposedBridge")) {
            return true;
        }

        try {
            Class.forName("de.robv.android.xposed.XposedBridge", true, ClassLoader.getSystemClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
        }

        return false;
    }
}
