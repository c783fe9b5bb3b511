/*
 * Robolectric tests that PrefUtil reads back a stored string, and that a key that was never stored
 * reads as an empty string.
 */
package com.talvavia.blade;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {
    @Before
    public void start() {
        // Only the side effect is needed: setup runs onCreate, which sets AppActivity's static
        // instance.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void stringIsReadBack() {
        PrefUtil.setString("did", "uuid_1");
        assertEquals("uuid_1", PrefUtil.getString("did"));
    }

    @Test
    public void unsetStringReadsEmpty() {
        // A missing key gives "" rather than null.
        assertEquals("", PrefUtil.getString("never_set"));
    }
}
