/*
 * An Android activity that stores itself in a static field on creation, so getInstance gives the
 * latest created activity, or null before any onCreate.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    private static AppActivity sInstance = null;

    public static AppActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
    }
}
