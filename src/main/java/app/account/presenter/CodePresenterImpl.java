/*
 * Receives an injected HttpApi and Context for a CodeView. takeView and dropView have empty bodies
 * and the class defines no request methods, so it keeps no view.
 */
package app.account.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import app.account.contract.CodePresenter;
import app.account.contract.CodeView;

import javax.inject.Inject;

public class CodePresenterImpl implements CodePresenter {

    @Inject
    public HttpApi httpApi;

    @Inject
    public Context context;

    @Inject
    public CodePresenterImpl() {

    }

    @Override
    public void takeView(CodeView codeView) {

    }

    @Override
    public void dropView() {

    }
}
