package app.contract2;

import android.app.Activity;

import app.merchant.presenter.NameChangeRecordPresenter;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 个人资料界面
*/

public interface ProfileView<T> extends BaseView<NameChangeRecordPresenter,T> {


    /**
     * 获取网络请求错误
     * @param throwable 异常返回对象
     */
    void setErrorRequest(Throwable throwable);

    /**
     * 获取网络请求加载更多的数据
     * @param loadMoreData
     */
    void setRequestLoadMoreReturn(T loadMoreData);

    /**
     * 获取网络请求返回数据
     * @param data
     */
    @Override
    void setRequestReturn(T data);

    /**
     * The presenter type parameter is NameChangeRecordPresenter, the class ActivityBindings binds to
     * ProfilePresenter. Change both together.
     */
    Activity getContext();
}
