package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

import java.io.File;

/**
* @desc 简介 媒体相关Presenter
*/

public interface MediaPresenter extends BasePresenter<MediaView> {

    /**
     * Only upload takes a File with three fixed strings. Every other operation here takes variadic
     * strings, and MerchantCardPresenter implements them all.
     */
    void uploadPhoto(File file, String param1, String param2, String param3);

    void bindSettlementCard(String... params);

    void submitPayMerchant(String... params);

    void signProtocol(String... params);

    void queryCertification(String... params);

    void submitMerchantReview(String... params);

    void changeSettlementCard(String... params);

    void validateBankCard(String... params);

    void requestFaceUrl(String... params);

    void changeIdCardInfo(String... params);

    void queryPayMerchant(String... params);

    void queryProtocolState(String... params);
}
