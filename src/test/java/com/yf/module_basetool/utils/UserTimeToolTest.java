/*
 * Runs a 59000 ms countdown with a 1000 ms tick on a bare TextView and moves the main looper
 * forward by hand to observe it. The view stays disabled while counting and shows the remaining
 * seconds through the "%dS" format. When the time is up it is enabled again with the end text.
 */
package com.yf.module_basetool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The "get code" button counts down its 59 s wait and only then can be pressed again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTimeToolTest {

    @Test
    public void codeButtonIsLockedWhileCountingDownThenShowsTheEndText() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        UserTimeTool.countDownShowView(button, 59000, 1000, "重新获取", "%dS");
        assertFalse(button.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(button.isEnabled());
        // Either 49 or 48 is accepted, so the check does not depend on exactly when a tick lands
        // on the ten-second mark.
        assertTrue(button.getText().toString().matches("4[89]S"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());
    }
}
