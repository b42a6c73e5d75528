/*
 * Receives an injected HttpApi and Context for a PersonalView. takeView and dropView have empty
 * bodies and the class defines no other methods, so it keeps no view.
 */
package app.account.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import app.common.contract.PersonalPresenter;
import app.account.contract.PersonalView;

import javax.inject.Inject;

public class PersonalPresenterImpl implements PersonalPresenter {

    @Inject
    public HttpApi httpApi;

    @Inject
    public Context context;

    @Inject
    public PersonalPresenterImpl() {

    }


    @Override
    public void takeView(PersonalView personalView) {

    }

    @Override
    public void dropView() {

    }


}
