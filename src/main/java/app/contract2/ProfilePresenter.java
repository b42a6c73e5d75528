package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

public interface ProfilePresenter extends BasePresenter<ProfileView> {


    /**
     * Takes variadic strings; NameChangeRecordPresenter implements this, per ActivityBindings.
     */
    void loadNameChangeRecords(String... params);

}
