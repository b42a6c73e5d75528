/*
 * Checks BaseActivity's double-tap guard through a bare subclass. checkIsFast returns false for an
 * accepted tap and records its time in mLastClickTime. A tap inside TIME_INTERVAL returns true and
 * leaves that time alone. Setting the recorded time back past the interval makes the next tap
 * accepted again.
 */
package com.yf.module_basetool.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * checkIsFast keeps a screen's buttons from sending a request twice within 1.5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Empty overrides; the test uses only checkIsFast and mLastClickTime.
     */
    private static class Screen extends BaseActivity {
        @Override
        public void onIntent() {
        }

        @Override
        public void initView() {
        }

        @Override
        public void initBar() {
        }

        @Override
        public void onNetworkConnected(NetWorkTool.NetworkType type) {
        }

        @Override
        public void onNetworkDisConnected() {
        }
    }

    @Test
    public void secondTapWithinTheIntervalIsFastUntilTheIntervalHasPassed() {
        Screen screen = new Screen();
        assertFalse(screen.checkIsFast());
        long accepted = screen.mLastClickTime;
        assertTrue(screen.checkIsFast());
        assertTrue(screen.mLastClickTime == accepted);

        // This places the last accepted tap 100 ms beyond the interval in the past, so the test
        // does not have to wait in real time.
        screen.mLastClickTime = System.currentTimeMillis() - BaseActivity.TIME_INTERVAL - 100;
        assertFalse(screen.checkIsFast());
        assertTrue(screen.checkIsFast());
    }
}
