package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Inject;

import app.contract.AccountContract;
import app.contract.AccountPresenter;
import app.contract2.AccountView;

/**
 * The account presenter (app.contract.AccountPresenter, AccountContract): it holds the view while
 * LocationByJizhanActivity is shown; the account contract names no request.
 */
public class AccountPresenterImpl implements AccountPresenter, AccountContract {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    public AccountView view;

    @Inject
    public AccountPresenterImpl() {
    }

    @Override
    public void takeView(AccountView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }
}
