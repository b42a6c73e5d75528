package app.contract2;

import com.yf.module_basetool.base.BaseView;

import app.merchant.presenter.NoticePresenterImpl;

/**

* @desc 简介 公告View
*/

public interface NoticeView<T> extends BaseView<NoticePresenterImpl, T> {

}
