package com.yf.module_basetool.x5webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yf.module_basetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * The web page screen: the authorisation letter (type 4) returns 222 when the user agrees, a
 * result page returns the code and order number its final url carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicX5WebViewActivityTest.InjectingApp.class)
public class PublicX5WebViewActivityTest {

    static final List<String> calls = new ArrayList<>();

    /** Injects a recording presenter, as the application component does. */
    public static class InjectingApp extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> PublicX5WebViewActivity_MembersInjector.injectAction(
                    (PublicX5WebViewActivity) activity, new ActX5WebViewContract.Action() {
                        @Override
                        public void takeView(ActX5WebViewContract.View view) {
                            calls.add("takeView");
                        }

                        @Override
                        public void dropView() {
                            calls.add("dropView");
                        }
                    });
        }
    }

    private ActivityController<PublicX5WebViewActivity> open(int type, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("type", type);
        intent.putExtra("url", "https://api.example/api-web-srv//html/dbqAuth.html");
        intent.putExtra("title", title);
        intent.putExtra("orderNo", "NO-1");
        intent.setClassName("com.yf.posp", PublicX5WebViewActivity.class.getName());
        return Robolectric.buildActivity(PublicX5WebViewActivity.class, intent).setup();
    }

    @Test
    public void authorisationLetterReturns222WhenTheUserAgrees() {
        calls.clear();
        ActivityController<PublicX5WebViewActivity> controller = open(4, "个人信息授权书");
        PublicX5WebViewActivity activity = controller.get();
        assertEquals("takeView", calls.get(0));
        assertEquals("个人信息授权书", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar_back).getVisibility());

        View agree = activity.findViewById(R.id.x5_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        agree.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(PublicX5WebViewActivity.RESULT_AUTHORIZED, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals("dropView", calls.get(calls.size() - 1));
    }

    @Test
    public void resultPageReturnsTheCodeOfItsFinalUrl() {
        PublicX5WebViewActivity activity = open(3, null).get();
        assertEquals(View.GONE, activity.findViewById(R.id.x5_agree).getVisibility());
        assertFalse(activity.returnResult("https://h5.example/face/step2"));
        assertFalse(activity.isFinishing());

        assertTrue(activity.returnResult("https://h5.example/face/done?code=0"));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("0", shadow.getResultIntent().getStringExtra("code"));
        assertEquals("NO-1", shadow.getResultIntent().getStringExtra("orderNo"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainPagesIgnoreCodesInTheirLinks() {
        PublicX5WebViewActivity activity = open(1, null).get();
        assertFalse(activity.returnResult("https://h5.example/page?code=0"));
        assertFalse(activity.isFinishing());
    }
}
