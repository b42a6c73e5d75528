/*
 * Declares Dagger bindings that tell the activity-scoped component which concrete presenter class
 * to inject when a screen asks for a presenter or contract interface. Each abstract method takes
 * the implementation as its parameter and returns the interface. The parameter type must be
 * assignable to the return type, and Dagger must be able to construct it. Every binding carries
 * @ActivityScoped, so within one activity-scoped component, repeated requests for the same
 * interface get the same object.
 */
package app.contract2;

import app.contract.AccountContract;
import app.contract.GeneralUserContract;
import app.contract.PayContract;
import module.generaluser.mvp.presenter.SplashPresenter;
import app.contract.device.DeviceContract;
import app.feature.user.mine.DevicePresenter;
import app.feature.user.mine.GeneralUserPresenter;
import app.merchant.presenter.AccountPresenterImpl;
import app.merchant.presenter.BindCardPresenterImpl;
import app.merchant.presenter.DeleteCardPresenterImpl;
import app.merchant.presenter.DevicePresenterImpl;
import app.merchant.presenter.FeedbackPresenterImpl;
import app.merchant.presenter.LogoutPresenterImpl;
import app.merchant.presenter.MerchantPresenter;
import app.merchant.presenter.MerchantCardPresenter;
import app.merchant.presenter.MessagePresenterImpl;
import app.merchant.presenter.NoticePresenterImpl;
import app.merchant.presenter.OrderHistoryPresenterImpl;
import app.merchant.presenter.NameChangeRecordPresenter;
import app.merchant.presenter.OrderPresenterImpl;
import app.merchant.presenter.PayPresenter;
import app.merchant.presenter.PaymentPresenterImpl;
import app.merchant.presenter.RecordPresenter;
import app.account.presenter.ServicePresenter;
import app.merchant.presenter.VipPresenter;

import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public interface ActivityBindings {

    @ActivityScoped
    @Binds
    GeneralUserContract bindGeneralUserContract(GeneralUserPresenter generalUserPresenter);

    /**
     * The return type is the imported module.generaluser.mvp.presenter.SplashPresenter, while the
     * parameter is the app.generaluser.presenter class of the same simple name; the fully
     * qualified name keeps the two types apart.
     */
    @ActivityScoped
    @Binds
    SplashPresenter bindSplashPresenter(app.generaluser.presenter.SplashPresenter presenter);

    @ActivityScoped
    @Binds
    AccountPresenter bindAccountPresenter(AccountPresenterImpl presenter);

    @ActivityScoped
    @Binds
    BindCardPresenter bindBindCardPresenter(BindCardPresenterImpl presenter);

    /**
     * The single-type import of app.feature.user.mine.DevicePresenter shadows this package's own
     * DevicePresenter, so this binds the imported type.
     */
    @ActivityScoped
    @Binds
    DevicePresenter bindDevicePresenter(DevicePresenterImpl presenter);

    @ActivityScoped
    @Binds
    DeleteCardPresenter bindDeleteCardPresenter(DeleteCardPresenterImpl presenter);

    @ActivityScoped
    @Binds
    FeedbackPresenter bindFeedbackPresenter(FeedbackPresenterImpl presenter);

    @ActivityScoped
    @Binds
    RegisterPresenter bindRegisterPresenter(ServicePresenter presenter);

    /**
     * ProfileView also names NameChangeRecordPresenter as its presenter type, so change both
     * together.
     */
    @ActivityScoped
    @Binds
    ProfilePresenter bindProfilePresenter(NameChangeRecordPresenter presenter);

    @ActivityScoped
    @Binds
    LogoutPresenter bindLogoutPresenter(LogoutPresenterImpl presenter);

    @ActivityScoped
    @Binds
    MessagePresenter bindMessagePresenter(MessagePresenterImpl presenter);

    @ActivityScoped
    @Binds
    NoticePresenter bindNoticePresenter(NoticePresenterImpl presenter);

    @ActivityScoped
    @Binds
    AddressPresenter bindAddressPresenter(VipPresenter presenter);

    @ActivityScoped
    @Binds
    OrderPresenter bindOrderPresenter(OrderPresenterImpl presenter);

    @ActivityScoped
    @Binds
    PaymentPresenter bindPaymentPresenter(PaymentPresenterImpl presenter);

    @ActivityScoped
    @Binds
    FilePresenter bindFilePresenter(MerchantPresenter presenter);

    /**
     * AccountPresenterImpl must implement AccountContract for this binding to compile.
     */
    @ActivityScoped
    @Binds
    AccountContract bindAccountContract(AccountPresenterImpl presenter);

    /**
     * MediaView also names MerchantCardPresenter as its presenter type.
     */
    @ActivityScoped
    @Binds
    MediaPresenter bindMediaPresenter(MerchantCardPresenter presenter);

    @ActivityScoped
    @Binds
    PayContract bindPayContract(PayPresenter presenter);

    @ActivityScoped
    @Binds
    OrderHistoryPresenter bindOrderHistoryPresenter(OrderHistoryPresenterImpl presenter);

    /**
     * DeviceContract resolves through the bindDevicePresenter binding to DevicePresenterImpl, so
     * changing that binding changes this one too.
     */
    @ActivityScoped
    @Binds
    DeviceContract bindDeviceContract(DevicePresenter presenter);
    @ActivityScoped
    @Binds
    CouponPresenter bindCouponPresenter(RecordPresenter presenter);
}
