/*
 * Presenter contract, bound to MerchantPresenter, for merchant info and review submission, Mcc and
 * area lists, settlement cards, status checks and uploads.
 */
package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

import java.io.File;

/**
* @desc 简介 文件存储Presenter
*/

public interface FilePresenter extends BasePresenter<FileView> {

    void submitMerchantInfo(String... params);

    void loadMccList(String... params);

    /**
     * Two upload forms: this one sends one string, uploadFileWithInfo sends three.
     */
    void uploadFile(File file, String param);

    void uploadFileWithInfo(File file, String param1, String param2, String param3);

    void bindSettlementCard(String... params);

    void checkStatus(String... params);

    void submitMerchantReview(String... params);

    void changeSettlementCard(String... params);

    void loadAreaList(String... params);
}
