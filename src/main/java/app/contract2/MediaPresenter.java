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
    void uploadMedia(File file, String param1, String param2, String param3);

    void loadMedia(String... params);

    void loadAlbum(String... params);

    void loadVideo(String... params);

    void deleteMedia(String... params);

    void shareMedia(String... params);

    void saveMedia(String... params);

    void playMedia(String... params);

    void refreshMedia(String... params);

    void cacheMedia(String... params);

    void searchMedia(String... params);

    void selectMedia(String... params);
}
