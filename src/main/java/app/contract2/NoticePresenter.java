package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 公告Presenter
*/

public interface NoticePresenter extends BasePresenter<NoticeView> {
}
