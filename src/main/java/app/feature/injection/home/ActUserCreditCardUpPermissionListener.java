/*
 * Turns the Boolean result of a permission request for an ActUserCreditCardUp into an action: a
 * grant launches CloudwalkBankCardOCRActivity for a result, a refusal shows a short toast with the
 * common_permission_not string.
 */
package app.feature.injection.home;

import android.content.Intent;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardUp;
import com.yf.module_basetool.utils.ToastTool;

import io.reactivex.functions.Consumer;

/**
 * 描述：银行卡OCR权限申请Sub
 */
public class ActUserCreditCardUpPermissionListener implements Consumer<Boolean> {

    public final ActUserCreditCardUp host;

    public ActUserCreditCardUpPermissionListener(ActUserCreditCardUp host) {
        this.host = host;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // granted is unboxed here, so a null value throws.
        if (granted) {
            Intent intent = new Intent(host.getContext(), CloudwalkBankCardOCRActivity.class);
            intent.putExtra("LICENCE", Bulider.licence);
            intent.putExtra("BANKCARD_AUTO_RATIO", true);
            // Android returns the OCR result to the host's onActivityResult under request code
            // 9999.
            host.startActivityForResult(intent, 9999);
        } else {
            ToastTool.showToastShort(host.getContext().getResources().getString(R.string.common_permission_not));
        }
    }
}
