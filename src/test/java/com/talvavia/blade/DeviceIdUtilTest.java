/*
 * Robolectric tests of how DeviceIdUtil picks an id. An accepted, readable IMEI gives "imei_" plus
 * the IMEI. Otherwise the ANDROID_ID gives "anid_" plus that ID, and a rejected ANDROID_ID leads
 * to a generated id starting "uuid_". Before each test the static sID cache is cleared by
 * reflection, because getID keeps its first answer.
 */
package com.talvavia.blade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdUtilTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clearing the private static sID stops an id cached by an earlier test from answering
        // getID here.
        Field cached = DeviceIdUtil.class.getDeclaredField("sID");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    private void setImei(String imei) {
        // Robolectric's shadow TelephonyManager sets the value that getDeviceId returns.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    private void setAndroidId(String androidId) {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    @Test
    public void idIsTheImeiAndStaysCached() {
        setImei("356938035643809");
        assertEquals("imei_356938035643809", DeviceIdUtil.getID());
        // A new IMEI after the first call must not change getID's result, which shows the cached
        // value wins.
        setImei("490154203237518");
        assertEquals("imei_356938035643809", DeviceIdUtil.getID());
    }

    @Test
    public void refusedImeiFallsThroughToAndroidId() {
        setAndroidId("a1b2c3d4e5f60718");
        // An 8-digit IMEI is refused, and so is the 15-digit value below; without the phone
        // permission, even a valid IMEI is not used.
        setImei("35693803");
        // getDeviceId takes the Context directly, unlike getID.
        assertEquals("anid_a1b2c3d4e5f60718", DeviceIdUtil.getDeviceId(activity));
        setImei("123456789012345");
        assertEquals("anid_a1b2c3d4e5f60718", DeviceIdUtil.getDeviceId(activity));
        setImei("356938035643809");
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertEquals("anid_a1b2c3d4e5f60718", DeviceIdUtil.getDeviceId(activity));
    }

    @Test
    public void knownBadAndroidIdFallsThroughToGeneratedId() {
        // No IMEI is set and this ANDROID_ID is rejected, so only the generated id remains.
        setAndroidId("9774d56d682e549c");
        assertTrue(DeviceIdUtil.getID().startsWith("uuid_"));
    }

    @Test
    public void generatedIdStaysUntilCleared() {
        String generated = DeviceIdUtil.getGenerateId();
        assertEquals(generated, DeviceIdUtil.getGenerateId());
        // clearUid drops the generated id, so the next getGenerateId call makes a different one.
        DeviceIdUtil.clearUid();
        assertNotEquals(generated, DeviceIdUtil.getGenerateId());
    }
}
