package app.contract2;

import android.app.Activity;

import app.merchant.presenter.RecordPresenter;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 优惠券View
*/

public interface CouponView<T> extends BaseView<RecordPresenter, T> {

    /**
     * Results arrive three ways: setRequestReturn, load-more data, or a Throwable through
     * setErrorRequest.
     */
    Activity getContext();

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
     * @param result
     */
    @Override
    void setRequestReturn(T result);
}
