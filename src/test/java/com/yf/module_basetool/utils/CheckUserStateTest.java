/*
 * Exercises CheckUserState's gates against values written directly into SPTool, with no server
 * involved. setUp clears the stored values before getting the CheckUserState instance, so each
 * test starts from the defaults and sets only the keys it needs. A gate returns true to pass. When
 * it blocks, it either adds a CommonSystemDialogFragment under a fixed tag to the activity's
 * support fragment manager or shows a toast. shownDialog idles the main looper and then looks the
 * fragment up by that tag.
 */
package com.yf.module_basetool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.yf.module_basetool.R;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The feature gates of CheckUserState read the login state stored in SPTool: each check passes or
 * blocks with a dialog (or a toast) from the stored values alone.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUserStateTest {

    private AppCompatActivity activity;
    private CheckUserState check;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Cleared before getInstance so the gates read defaults. With no keys set, IsCashName and
        // isBindBankCard pass, while the device gates and the examine gate block.
        SPTool.clear(activity);
        check = CheckUserState.getInstance(activity);
    }

    private CommonSystemDialogFragment shownDialog(String tag) {
        // Fragment transactions commit later on the main looper, so the looper is idled before the
        // lookup. A null result means no dialog was added under that tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return (CommonSystemDialogFragment) fragment;
    }

    @Test
    public void realNameGateBlocksOnlyAuthStateOneAndItsDialogOpensTheAuthorisationLetter() {
        assertTrue(check.IsCashName());
        assertNull(shownDialog("authname"));

        // Only authState 1 blocks: the unset state passed above, and 3 passes at the end.
        SPTool.put(activity, "SP_authState", 1);
        assertFalse(check.IsCashName());
        CommonSystemDialogFragment dialog = shownDialog("authname");
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.common_auth_dialog_content),
                ((TextView) dialog.getView().findViewById(R.id.tv_dialog_sing_out_second_title)).getText().toString());
        // the dialog is not cancelable: a tap on its body leaves it for a button
        dialog.getView().performClick();
        assertNotNull(shownDialog("authname"));

        // The OK button starts the web screen for a result, tagged with REQUEST_AUTHOR_CODE. The
        // extras pick the authorisation letter page and its title.
        dialog.getView().findViewById(R.id.dia_sign_out_ok).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CheckUserState.REQUEST_AUTHOR_CODE, started.requestCode);
        Intent intent = started.intent;
        assertEquals(PublicX5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("type", 0));
        assertTrue(intent.getStringExtra("url").endsWith("/html/dbqAuth.html"));
        assertEquals("个人信息授权书", intent.getStringExtra("title"));

        SPTool.put(activity, "SP_authState", 3);
        assertTrue(check.IsCashName());
    }

    @Test
    public void suppressedDialogLastsOneCheck() {
        SPTool.put(activity, "SP_authState", 1);
        // The two-argument form with false blocks without adding a dialog. That choice applies to
        // this call only, since the next plain call shows the dialog.
        assertFalse(check.IsCashName(null, false));
        assertNull(shownDialog("authname"));
        assertFalse(check.IsCashName());
        assertNotNull(shownDialog("authname"));
    }

    @Test
    public void bankCardGateExemptsAgentLevelOne() {
        assertTrue(check.isBindBankCard());
        // Bank state 1 blocks both forms of the bank-card check. Once agent level 1 is stored,
        // both forms pass even though the bank state is still 1.
        SPTool.put(activity, "SP_BANK_STATE", 1);
        assertFalse(check.isBindBankCardWithoutDialog());
        assertFalse(check.isBindBankCard());
        assertNotNull(shownDialog("bindbankcard"));
        SPTool.put(activity, "SP_AGENT_LEVEL", 1);
        assertTrue(check.isBindBankCardWithoutDialog());
        assertTrue(check.isBindBankCard());
    }

    @Test
    public void deviceGatesPassOnlyBoundAndActivatedDevices() {
        // The bind check passes only once status 1 is stored.
        assertFalse(check.IsBindDevice());
        assertNotNull(shownDialog("binddevice"));
        SPTool.put(activity, "SP_BIND_DEVICE_STATUS", 1);
        assertTrue(check.IsBindDevice());

        assertFalse(check.isActDevice());
        assertNotNull(shownDialog("actdevice"));
        // Activation state 2 still blocks, but with a toast instead of a dialog. Of the values
        // tried, only 10 passes.
        SPTool.put(activity, "SP_DEVICE_IS_ACT", 2);
        assertFalse(check.isActDevice());
        assertEquals("终端激活中，暂不支持交易", ShadowToast.getTextOfLatestToast());
        SPTool.put(activity, "SP_DEVICE_IS_ACT", 10);
        assertTrue(check.isActDevice());
    }

    @Test
    public void merchantExamineStatePassesOnlyApproved() {
        assertFalse(check.checkUserExamineState(0));
        assertNotNull(shownDialog("merchant"));

        SPTool.put(activity, "SP_EXAMINE_STATE", 2);
        // Examine state 2 blocks with a toast rather than the dialog.
        assertFalse(check.checkUserExamineState(1));
        assertEquals("商户审核中，暂不支持交易", ShadowToast.getTextOfLatestToast());

        SPTool.put(activity, "SP_EXAMINE_STATE", 10);
        // State 10 goes through the Yx form. It shows the merchant dialog with the given reason
        // appended after the rejection prefix.
        assertFalse(check.checkUserExamineStateYx(0, "资料不全"));
        CommonSystemDialogFragment dialog = shownDialog("merchant");
        assertEquals("商户审核被驳回:  资料不全",
                ((TextView) dialog.getView().findViewById(R.id.tv_dialog_sing_out_second_title)).getText().toString());

        // Only state 1 passes. Both forms then pass, whatever the reason argument is, including
        // null.
        SPTool.put(activity, "SP_EXAMINE_STATE", 1);
        assertTrue(check.checkUserExamineState(0));
        assertTrue(check.checkUserExamineStateYx(0, null));
    }
}
