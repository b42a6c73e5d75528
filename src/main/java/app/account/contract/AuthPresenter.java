package app.account.contract;

import com.yf.module_basetool.base.BasePresenter;

import java.io.File;

/**
 * Real-name and merchant identity: the ID card photos, the merchant's certification record, the
 * province/city/area list and the submit of the personal or merchant form.
 */
public interface AuthPresenter extends BasePresenter<AuthView> {

    void submitPersonalAuth(String... data);

    void uploadImage(File file, String type, int imageType);

    void requestMerchantInfo(String... data);

    void requestAreaList(String... data);

    void submitAuthInfo(String... data);

    void uploadIdCard(File file, String type, int imageType);
}
