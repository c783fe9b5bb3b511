/*
 * Runs the helpers in host order and prints each result. The activity comes up first, then the
 * media provider. Next an id is read, kept in the album, replaced by a fresh generated id, and
 * stored in preferences.
 */
package org.cocos2dx.javascript;

import com.android.providers.media.MediaProvider;
import com.talvavia.blade.AlbumUtil;
import com.talvavia.blade.DeviceIdUtil;
import com.talvavia.blade.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The host's part: Android starts AppActivity, then the game's scripts call the helpers.
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void start() {
        // Both setup steps come before any helper call, matching the order used in the tests.
        Robolectric.buildActivity(AppActivity.class).setup();
        Robolectric.setupContentProvider(MediaProvider.class, "media");

        String id = DeviceIdUtil.getID();
        System.out.println("device id: " + id);
        AlbumUtil.insertThumbnails(id);
        System.out.println("kept id read back: " + AlbumUtil.getThumbnails());
        // Clearing the generated id means getGenerateId makes a new one, which updateThumb then
        // keeps in place of the first id.
        DeviceIdUtil.clearUid();
        AlbumUtil.updateThumb(DeviceIdUtil.getGenerateId());
        System.out.println("replaced id read back: " + AlbumUtil.getThumbnails());
        // The first id, not the replacement, is what goes into preferences under "did".
        PrefUtil.setString("did", id);
        System.out.println("preference did read back: " + PrefUtil.getString("did"));
    }
}
