/*
 * Checks that R.string.app_name keeps a fixed id, and that the application's Resources resolve
 * that id to the matching entry name and value.
 */
package com.dornelia.script;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Every screen looks its resources up by the ids of the kept R classes. */
@RunWith(AppTestRunner.class)
public class KeptRTest {

    @Test
    public void keptStringIdResolvesToItsOwnNameAndValue() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The id is pinned to an exact number, so any change in how ids are assigned fails here.
        assertEquals(2131755037, R.string.app_name);
        assertEquals("com.dornelia.script:string/app_name", res.getResourceName(R.string.app_name));
        assertEquals("Script", res.getString(R.string.app_name));
    }
}
