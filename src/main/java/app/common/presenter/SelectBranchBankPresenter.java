/*
 * Fetches the branch list for a city code and bank name and passes the body of a reply headed
 * "000" to the view. Unlike the HttpApi presenters, Dagger builds it through its @Inject
 * constructor. It reaches the server through the repository's remote data source and picks threads
 * with the injected SchedulerProvider. takeView must come before requestSubBranchList, whose first
 * step reads the view's activity.
 */
package app.common.presenter;

import android.content.Context;

import app.base.module.contract.SelectBranchBankView;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.data.source.SchedulerProvider;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_bean.publicbean.CityBankListBean;

import javax.inject.Inject;

/**
 * The branches of a bank in a city, for the branch picker.
 */
public class SelectBranchBankPresenter implements BasePresenter<SelectBranchBankView> {

    public final UserRepository userRepository;
    public final SchedulerProvider schedulerProvider;
    public SelectBranchBankView view;

    @Inject
    public SelectBranchBankPresenter(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        this.userRepository = userRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void takeView(SelectBranchBankView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    public void requestSubBranchList(String cityCode, String bankName) {
        // Read once, before the chain, and used for both the progress step and the observer; a
        // null view fails here before any request is made.
        final Context context = view.getActivity();
        userRepository.mRemoteDataSource.requestSubBranchList(cityCode, bankName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .compose(RxResultHelper.<BaseHttpResultBean<CityBankListBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<CityBankListBean>>applyProgress(context, "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CityBankListBean>>(context) {
                    @Override
                    public void onNext(BaseHttpResultBean<CityBankListBean> result) {
                        if ("000".equals(result.getHEAD().getCODE())) {
                            if (view != null) {
                                view.setRequestReturn(result.getBODY());
                            }
                        }
                    }
                });
    }
}
