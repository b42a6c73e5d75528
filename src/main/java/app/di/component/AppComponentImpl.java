/*
 * Builds the application's dependency graph and injects each activity and support-library fragment
 * listed in its two class-keyed maps, mostly with a presenter. Some screens also get URL constants
 * or map settings. initialize wires shared singletons once through DoubleCheck: context, data
 * sources, an OkHttp client, two Retrofit instances, the user repository, scheduler provider, URL
 * constants and map setting. inject(BaseApplication) gives the application dispatchers built from
 * both maps. When a screen is injected later, its dispatcher takes a fresh builder from the
 * matching provider field, seeds it with the screen, builds a subcomponent and calls its inject.
 */
package app.di.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import app.common.contract.AuthPresenter;
import app.common.contract.BankCardListPresenter;
import app.common.contract.BankCardPresenter;
import app.common.contract.BankCardSourcePresenter;
import app.common.contract.ForgetPasswordPresenter;
import app.common.contract.MinePresenter;
import app.common.contract.NewsDetailPresenter;
import app.common.contract.NewsListPresenter;
import app.common.contract.NewsPresenter;
import app.common.contract.PasswordPresenter;
import app.common.contract.PersonalPresenter;
import app.contract2.RegisterPresenter;
import app.common.di.AuthSubcomponent;
import app.common.di.AuthNextSubcomponent;
import app.common.di.AuthProgressSubcomponent;
import app.common.di.BankCardSubcomponent;
import app.common.di.BankCardAddSubcomponent;
import app.common.di.BankCardSourceSubcomponent;
import app.common.di.ForgetPasswordSubcomponent;
import app.common.di.LogonSubcomponent;
import app.common.di.MineSafeSubcomponent;
import app.common.di.MineSettingSubcomponent;
import app.common.di.NewsSubcomponent;
import app.common.di.NewsDetailSubcomponent;
import app.common.di.RegisterSubcomponent;
import app.common.di.SliceSubcomponent;
import app.common.di.UpdatePasswordSubcomponent;
import app.common.di.FragCommonNewsSubcomponent;
import app.common.di.SelectBranchBankSubcomponent;
import app.account.presenter.AuthPresenterImplFactory;
import app.common.presenter.BankCardListPresenterFactory;
import app.account.presenter.BankCardPresenterImplFactory;
import app.common.presenter.BankCardSourcePresenterFactory;
import app.common.presenter.ForgetPasswordPresenterFactory;
import app.account.presenter.LogonPresenter;
import app.common.presenter.MinePresenterFactory;
import app.common.presenter.NewsDetailPresenterFactory;
import app.common.presenter.NewsListPresenterFactory;
import app.common.presenter.NewsPresenterFactory;
import app.common.presenter.PasswordPresenterFactory;
import app.account.presenter.PersonalPresenterImplFactory;
import app.common.presenter.SelectBranchBankPresenter;
import app.account.presenter.ServicePresenterFactory;
import app.common.ui.activity.ActCommonAuthNext_MembersInjector;
import app.common.ui.activity.ActCommonAuthProgress_MembersInjector;
import app.common.ui.activity.ActCommonAuth_MembersInjector;
import app.common.ui.activity.ActCommonBankCardAdd_MembersInjector;
import app.common.ui.activity.ActCommonBankCard_MembersInjector;
import app.common.ui.activity.ActCommonForgetPassword_MembersInjector;
import app.common.ui.activity.ActCommonLogon_MembersInjector;
import app.common.ui.activity.ActCommonMineSafe_MembersInjector;
import app.common.ui.activity.ActCommonMineSetting_MembersInjector;
import app.common.ui.activity.ActCommonNewsDetail_MembersInjector;
import app.common.ui.activity.ActCommonNews_MembersInjector;
import app.common.ui.activity.ActCommonRegister_MembersInjector;
import app.common.ui.activity.ActCommonSlice_MembersInjector;
import app.common.ui.activity.ActCommonUpdatePassword_MembersInjector;
import app.common.ui.activity.BankCardSource_MembersInjector;
import app.common.ui.fragment.FragCommonNews_MembersInjector;
import app.config.MapSetting;
import app.di.subcomponent.MerchantCABasicFragmentComponent;
import app.di.subcomponent.UserQualificationFragmentComponent;
import app.di.subcomponent.LocationByJizhanActivityComponent;
import app.di.subcomponent.MerchantCertificationSuccessActivityComponent;
import app.di.subcomponent.MerchantCodeActivityComponent;
import app.di.subcomponent.MerchantNameSuccessActivityComponent;
import app.di.subcomponent.MerchantNameUpActivityComponent;
import app.di.subcomponent.MerchantNameUpListActivityComponent;
import app.di.subcomponent.OrderDetailActivityComponent;
import app.di.subcomponent.PayUserMerchantActivityComponent;
import app.di.subcomponent.PayTransactionRecordActivityComponent;
import app.di.subcomponent.PayTransactionRecordDetailActivityComponent;
import app.di.subcomponent.PaypalActivityComponent;
import app.di.subcomponent.PayCodeActivityComponent;
import app.di.subcomponent.UserSplashActivityComponent;
import app.di.subcomponent.UserMineDeviceMessActivityComponent;
import app.di.subcomponent.UserQuotaQueryActivityComponent;
import app.di.subcomponent.UserTransactionRecordActivityComponent;
import app.di.subcomponent.UserTransactionRecordDetailActivityComponent;
import app.di.subcomponent.UserMainVipUpdateActivityComponent;
import app.di.subcomponent.UserMainCashFragmentComponent;
import app.di.subcomponent.UserMainHomeFragmentComponent;
import app.di.subcomponent.UserMainMineFragmentComponent;
import app.di.subcomponent.MerchantCAAccountFragmentComponent;
import app.di.subcomponent.UserMainHomeActivityComponent;
import app.di.subcomponent.UserMineDeviceActivityComponent;
import app.di.subcomponent.UserMainMyVipActivityComponent;
import app.di.subcomponent.UserCreditCardActivityComponent;
import app.di.subcomponent.UserCreditCardValidateActivityComponent;
import app.di.subcomponent.UserBindingDeviceActivityComponent;
import app.di.subcomponent.UserMainDiscountRecorderActivityComponent;
import app.di.subcomponent.UserMainDiscountCardActivityComponent;
import app.di.subcomponent.UserDeviceManagerActivityComponent;
import app.di.subcomponent.UserCreditCardUpActivityComponent;
import app.di.subcomponent.UserMainVipBuyActivityComponent;
import app.di.subcomponent.MerchantSignatureActivityComponent;
import app.di.subcomponent.MerchantAccountActivityComponent;
import app.di.subcomponent.MCCActivityComponent;
import app.di.subcomponent.UserMerchantCertificationActivityComponent;
import app.di.subcomponent.UserMerchantCertificationYxActivityComponent;
import app.contract.AccountPresenter;
import app.contract.MerchantPresenter;
import app.generaluser.contract.cash.PayContract;
import app.contract2.AddressPresenter;
import app.contract2.BindCardPresenter;
import app.contract2.CouponPresenter;
import app.generaluser.contract.home.CreditCardValidatePresenter;
import app.generaluser.contract.home.DeletePresenter;
import app.contract2.DevicePresenter;
import app.contract2.FeedbackPresenter;
import app.contract2.FilePresenter;
import app.contract2.LogoutPresenter;
import app.contract2.MediaPresenter;
import app.contract2.MessagePresenter;
import app.contract2.NoticePresenter;
import app.contract2.OrderHistoryPresenter;
import app.contract2.OrderPresenter;
import app.contract2.PaymentPresenter;
import app.contract2.ProfilePresenter;
import app.generaluser.contract.mine.DeviceContract;
import app.generaluser.contract.mine.UserInfoPresenter;
import app.generaluser.presenter.SplashPresenter;
import app.generaluser.presenter.home.BindingDevicePresenterFactory;
import app.generaluser.presenter.home.CreditCardPresenterFactory;
import app.generaluser.presenter.home.CreditCardValidatePresenterFactory;
import app.generaluser.presenter.home.DiscountCardPresenterFactory;
import app.generaluser.presenter.home.DiscountRecorderPresenterFactory;
import app.generaluser.presenter.home.HomeDevicePresenterFactory;
import app.merchant.presenter.MerchantCardPresenterFactory;
import app.merchant.presenter.AccountPresenterImplFactory;
import app.merchant.presenter.FeedbackPresenterImplFactory;
import app.generaluser.presenter.home.NoticePresenterFactory;
import app.merchant.presenter.PayPresenterFactory;
import app.generaluser.presenter.home.ProfilePresenterFactory;
import app.generaluser.presenter.home.QuotaQueryPresenterFactory;
import app.merchant.presenter.MerchantPresenterFactory;
import app.generaluser.presenter.home.TransactionRecordPresenterFactory;
import app.generaluser.presenter.home.VipBuyPresenterFactory;
import app.merchant.presenter.VipPresenterFactory;
import app.generaluser.presenter.home.VipUpdatePresenterFactory;
import app.feature.user.mine.DevicePresenterFactory;
import app.feature.user.mine.GeneralUserPresenter;
import app.feature.user.mine.UserInfoPresenter_Factory;
import app.feature.injection.merchant.MerchantCertificationSuccesActivity_MembersInjector;
import app.feature.injection.merchant.MerchantCodeActivity_MembersInjector;
import app.feature.injection.merchant.MerchantNameSuccess_MembersInjector;
import app.feature.injection.merchant.MerchantNameUpList_MembersInjector;
import app.feature.injection.merchant.MerchantNameUp_MembersInjector;
import app.feature.injection.merchant.PayUserMerchant_MembersInjector;
import app.feature.injection.merchant.UserSplashActivity_MembersInjector;
import app.feature.injection.home.ActUserBindingDevice_MembersInjector;
import app.feature.injection.home.ActUserCreditCardUp_MembersInjector;
import app.feature.injection.home.ActUserCreditCardValidate_MembersInjector;
import app.feature.injection.home.ActUserCreditCard_MembersInjector;
import app.feature.injection.home.ActUserDeviceManager_MembersInjector;
import app.feature.injection.home.ActUserMainDiscountCard_MembersInjector;
import app.feature.injection.home.ActUserMainDiscountRecorder_MembersInjector;
import app.feature.injection.home.ActUserMainHome_MembersInjector;
import app.feature.injection.home.ActUserMainMyVip_MembersInjector;
import app.feature.injection.home.ActUserMainVipBuy_MembersInjector;
import app.feature.injection.home.ActUserMainVipUpdate_MembersInjector;
import app.feature.injection.home.ActUserMerchantCertificationYx_MembersInjector;
import app.feature.injection.home.ActUserMerchantCertification_MembersInjector;
import app.feature.injection.home.ActUserQuotaQuery_MembersInjector;
import app.feature.injection.home.ActUserTransactionRecord_MembersInjector;
import app.feature.injection.home.LocationByJizhanActivity_MembersInjector;
import app.generaluser.ui.activity.home.MCCActivigy_MembersInjector;
import app.feature.injection.home.MerchantAccountActivity_MembersInjector;
import app.feature.injection.home.MerchantSignatureActivity_MembersInjector;
import app.feature.injection.home.PayActUserTransactionRecord_MembersInjector;
import app.feature.injection.home.PayCodeActivity_MembersInjector;
import app.feature.injection.home.PaypalActivity_MembersInjector;
import app.generaluser.ui.activity.mine.ActUserMineDeviceMess_MembersInjector;
import app.generaluser.ui.activity.mine.ActUserMineDevice_MembersInjector;
import app.generaluser.ui.fragment.cash.FragUserMainCash_MembersInjector;
import app.generaluser.ui.fragment.home.FragMerchantCAAccountFragment_MembersInjector;
import app.generaluser.ui.fragment.home.FragMerchantCABasicFragment_MembersInjector;
import app.generaluser.ui.fragment.home.FragUserMainHome_MembersInjector;
import app.generaluser.ui.fragment.home.FragUserQualification_MembersInjector;
import app.generaluser.ui.fragment.mine.FragUserMainMine_MembersInjector;

import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;
import com.yf.module_app_generaluser.ui.activity.MerchantCodeActivity;
import com.yf.module_app_generaluser.ui.activity.MerchantNameSuccess;
import com.yf.module_app_generaluser.ui.activity.MerchantNameUp;
import com.yf.module_app_generaluser.ui.activity.MerchantNameUpList;
import com.yf.module_app_generaluser.ui.activity.PayUserMerchant;
import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardUp;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipBuy;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertificationYx;
import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;
import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;
import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;
import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;
import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_app_generaluser.ui.activity.home.OrderDetailActivity;
import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecordDetail;
import com.yf.module_app_generaluser.ui.activity.home.PayCodeActivity;
import com.yf.module_app_generaluser.ui.activity.home.PaypalActivity;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDeviceMess;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.module_basetool.base.AbstractActivity_MembersInjector;
import com.yf.module_basetool.base.BaseApplication;
import com.yf.module_basetool.base.BaseApplication_MembersInjector;
import com.yf.module_basetool.data.source.SchedulerProvider;
import com.yf.module_basetool.data.source.SchedulerProvider_Factory;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.data.source.UserRepository_Factory;
import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;
import com.yf.module_basetool.di.module.AppModule;
import com.yf.module_basetool.di.module.AppModule_ProvideContextFactory;
import com.yf.module_basetool.di.module.GlobalConfigModule;
import com.yf.module_basetool.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.yf.module_basetool.di.module.GlobalConfigModule_ProvideHttpConstUrlFactory;
import com.yf.module_basetool.di.module.GlobalConfigModule_ProvideInterceptorsFactory;
import com.yf.module_basetool.di.module.GlobalConfigModule_ProvideMapFactory;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.di.module.HttpModule_ProvideHttpApi2Factory;
import com.yf.module_basetool.di.module.HttpModule_ProvideHttpApiFactory;
import com.yf.module_basetool.di.module.HttpModule_ProvideOkHttpClientBuilderFactory;
import com.yf.module_basetool.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.yf.module_basetool.di.module.HttpModule_ProvideRetrofit2Factory;
import com.yf.module_basetool.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.yf.module_basetool.di.module.HttpModule_ProvideRetrofitFactory;
import com.yf.module_basetool.di.module.UserRepositoryModule;
import com.yf.module_basetool.di.module.UserRepositoryModule_ProvideUserLocalDataSourceFactory;
import com.yf.module_basetool.di.module.UserRepositoryModule_ProvideUserRemoteDataSourceFactory;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.x5webview.ActX5WebViewContract;
import com.yf.module_basetool.x5webview.ActX5WebViewPresenter_Factory;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity_MembersInjector;
import com.yf.module_basetool.x5webview.dagger.BaseLibModule_ActPublicX5WebView;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;
import com.yf.user_app_common.ui.activity.ActCommonBankCard;
import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;
import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonLogon;
import com.yf.user_app_common.ui.activity.ActCommonMineSafe;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;
import com.yf.user_app_common.ui.activity.ActCommonNews;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;
import com.yf.user_app_common.ui.activity.ActCommonRegister;
import com.yf.user_app_common.ui.activity.ActCommonSlice;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;
import com.yf.user_app_common.ui.activity.SelectBranchBankActivity;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Root component holding fifty-eight builder-provider fields, one per registered screen, plus the
 * shared singleton providers. The inner builder and subcomponent classes are non-static, so they
 * reach those fields through AppComponentImpl.this rather than receiving them as arguments. A new
 * component can only be made through AppComponentBuilder.build(), because the constructor is
 * private. Each singleton is then scoped to this component object. A second AppComponentImpl would
 * hold its own context, HTTP client, Retrofit instances and repository, separate from the first.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Builder providers for the fifty-one activity screens, listed in the same order as their
     * entries in activityInjectorMap. Each field is assigned an anonymous Provider whose get()
     * constructs a new, unseeded builder on every call and never caches one. So each injection
     * request produces its own subcomponent and, for the factory-backed screens, its own
     * presenter. Two instances of the same activity therefore never share a presenter through this
     * class.
     */
    private Provider<UserSplashActivityComponent.Builder> splashBuilderProvider;
    private Provider<UserMainHomeActivityComponent.Builder> homeBuilderProvider;
    private Provider<UserMineDeviceActivityComponent.Builder> mineDeviceBuilderProvider;
    private Provider<UserMineDeviceMessActivityComponent.Builder> mineDeviceMessBuilderProvider;
    private Provider<UserMainDiscountCardActivityComponent.Builder> discountCardBuilderProvider;
    private Provider<UserMainVipUpdateActivityComponent.Builder> vipUpdateBuilderProvider;
    private Provider<UserMainVipBuyActivityComponent.Builder> vipBuyBuilderProvider;
    private Provider<UserMainMyVipActivityComponent.Builder> myVipBuilderProvider;
    private Provider<UserMainDiscountRecorderActivityComponent.Builder> discountRecorderBuilderProvider;
    private Provider<UserTransactionRecordActivityComponent.Builder> transactionRecordBuilderProvider;
    private Provider<PayTransactionRecordActivityComponent.Builder> payTransactionRecordBuilderProvider;
    private Provider<UserTransactionRecordDetailActivityComponent.Builder> transactionRecordDetailBuilderProvider;
    private Provider<PayTransactionRecordDetailActivityComponent.Builder> payTransactionRecordDetailBuilderProvider;
    private Provider<UserCreditCardActivityComponent.Builder> creditCardBuilderProvider;
    private Provider<UserCreditCardValidateActivityComponent.Builder> creditCardValidateBuilderProvider;
    private Provider<UserBindingDeviceActivityComponent.Builder> bindingDeviceBuilderProvider;
    private Provider<UserCreditCardUpActivityComponent.Builder> creditCardUpBuilderProvider;
    private Provider<UserDeviceManagerActivityComponent.Builder> deviceManagerBuilderProvider;
    private Provider<MerchantSignatureActivityComponent.Builder> merchantSignatureBuilderProvider;
    private Provider<MerchantAccountActivityComponent.Builder> merchantAccountBuilderProvider;
    private Provider<MCCActivityComponent.Builder> mccBuilderProvider;
    private Provider<UserMerchantCertificationActivityComponent.Builder> merchantCertBuilderProvider;
    private Provider<UserMerchantCertificationYxActivityComponent.Builder> merchantCertYxBuilderProvider;
    private Provider<UserQuotaQueryActivityComponent.Builder> quotaQueryBuilderProvider;
    private Provider<LocationByJizhanActivityComponent.Builder> locationBuilderProvider;
    private Provider<PaypalActivityComponent.Builder> paypalBuilderProvider;
    private Provider<PayCodeActivityComponent.Builder> payCodeBuilderProvider;
    private Provider<OrderDetailActivityComponent.Builder> orderDetailBuilderProvider;
    private Provider<MerchantCertificationSuccessActivityComponent.Builder> merchantCertSuccessBuilderProvider;
    private Provider<MerchantNameUpActivityComponent.Builder> merchantNameUpBuilderProvider;
    private Provider<MerchantNameSuccessActivityComponent.Builder> merchantNameSuccessBuilderProvider;
    private Provider<MerchantNameUpListActivityComponent.Builder> merchantNameUpListBuilderProvider;
    private Provider<MerchantCodeActivityComponent.Builder> merchantCodeBuilderProvider;
    private Provider<PayUserMerchantActivityComponent.Builder> payUserMerchantBuilderProvider;
    private Provider<LogonSubcomponent.Builder> logonBuilderProvider;
    private Provider<RegisterSubcomponent.Builder> registerBuilderProvider;
    private Provider<AuthSubcomponent.Builder> authBuilderProvider;
    private Provider<AuthNextSubcomponent.Builder> authNextBuilderProvider;
    private Provider<AuthProgressSubcomponent.Builder> authProgressBuilderProvider;
    private Provider<SliceSubcomponent.Builder> sliceBuilderProvider;
    private Provider<ForgetPasswordSubcomponent.Builder> forgetPasswordBuilderProvider;
    private Provider<MineSettingSubcomponent.Builder> mineSettingBuilderProvider;
    private Provider<MineSafeSubcomponent.Builder> mineSafeBuilderProvider;
    private Provider<UpdatePasswordSubcomponent.Builder> updatePasswordBuilderProvider;
    private Provider<NewsSubcomponent.Builder> newsBuilderProvider;
    private Provider<NewsDetailSubcomponent.Builder> newsDetailBuilderProvider;
    private Provider<BankCardSubcomponent.Builder> bankCardBuilderProvider;
    private Provider<BankCardAddSubcomponent.Builder> bankCardAddBuilderProvider;
    private Provider<BankCardSourceSubcomponent.Builder> bankCardSourceBuilderProvider;
    private Provider<SelectBranchBankSubcomponent.Builder> selectBranchBankBuilderProvider;
    private Provider<BaseLibModule_ActPublicX5WebView.PublicX5WebViewActivitySubcomponent.Builder> publicX5WebViewBuilderProvider;
    /**
     * Builder providers for the seven support-library fragments. They feed
     * supportFragmentInjectorMap, not the activity map. Each is assigned an anonymous Provider
     * that returns a new builder per call, the same way the activity builder providers do.
     */
    private Provider<UserMainHomeFragmentComponent.Builder> homeFragmentBuilderProvider;
    private Provider<UserMainMineFragmentComponent.Builder> mineFragmentBuilderProvider;
    private Provider<UserMainCashFragmentComponent.Builder> cashFragmentBuilderProvider;
    private Provider<MerchantCABasicFragmentComponent.Builder> merchantCABasicBuilderProvider;
    private Provider<MerchantCAAccountFragmentComponent.Builder> merchantCAAccountBuilderProvider;
    private Provider<UserQualificationFragmentComponent.Builder> qualificationBuilderProvider;
    private Provider<FragCommonNewsSubcomponent.Builder> commonNewsBuilderProvider;
    /**
     * From here down, the fields are shared singletons. initialize assigns each one exactly once
     * and wraps it in DoubleCheck, so the first get() builds the object and every later get() on
     * this component returns that same instance. DoubleCheck memoizes with locking, so concurrent
     * first calls still yield one object. Subcomponents read these fields directly rather than
     * keeping copies, so a subcomponent built later still sees the same instances.
     */
    private Provider<Context> contextProvider;
    private Provider<LocalDataSource> userLocalDataSourceProvider;
    /**
     * retrofitProvider and retrofit2Provider both receive this Retrofit.Builder provider, the
     * OkHttpClient provider and the base URL provider. Because each of those is memoized, the two
     * Retrofit instances are built from the same builder object, the same client and the same
     * HttpUrl.
     */
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    private Provider<List<Interceptor>> interceptorsProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<HttpUrl> baseUrlProvider;
    private Provider<Retrofit> retrofitProvider;
    /**
     * HttpApi from the first Retrofit instance. Every presenter factory created in this class
     * receives this provider, so the first factory-backed screen to request its presenter is what
     * triggers building the OkHttp client, the first Retrofit and this API, unless something else
     * has already requested them.
     */
    private Provider<HttpApi> httpApiProvider;
    private Provider<RemoteDataSource> userRemoteDataSourceProvider;
    /**
     * Repository built from the local and remote data sources. No presenter factory receives it.
     * It is read only by the createPresenter methods of the splash, logon, branch-bank selection,
     * order detail and the two transaction-record detail subcomponents.
     */
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * HttpApiUrl constants from GlobalConfigModule. The apiUrl member of ten screens receives this
     * instance: splash, logon, register, the three auth screens, mine setting, merchant signature,
     * the home fragment and the qualification fragment. All ten share one object.
     */
    private Provider<HttpApiUrl> httpConstUrlProvider;
    private Provider<MapSetting> mapProvider;
    /**
     * SchedulerProvider from its own factory, with no module input. It is passed, alongside the
     * repository, to the presenters built by hand in the createPresenter methods:
     * GeneralUserPresenter, LogonPresenter, SelectBranchBankPresenter and SplashPresenter's
     * siblings, but not SplashPresenter itself, which takes only the repository.
     */
    private Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Second Retrofit instance, made by HttpModule's second Retrofit factory. It has its own
     * DoubleCheck, so it is memoized separately from retrofitProvider even though both are built
     * from the same inputs.
     */
    private Provider<Retrofit> retrofit2Provider;
    private Provider<HttpApi2> httpApi2Provider;

    /**
     * Private so that construction only happens through AppComponentBuilder.build(). By that point
     * build() has thrown if AppModule or GlobalConfigModule is missing and has filled in default
     * HttpModule and UserRepositoryModule instances. initialize then reads all four modules
     * without checking for null.
     */
    private AppComponentImpl(AppComponentBuilder builder) {

        initialize(builder);

    }

    /**
     * Returns an empty AppComponentBuilder. A caller must set appModule and globalConfigModule on
     * it before build(); httpModule and userRepositoryModule are optional.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Assigns every provider field exactly once. The builder-provider assignments come first and
     * depend on nothing. The singleton providers after them are ordered so that each factory
     * receives providers that have already been assigned. Reading a field before its assignment
     * would pass null into that factory. DoubleCheck defers each singleton until its first get(),
     * so this method only creates factories and wrappers, not the HTTP client, Retrofit instances
     * or repository themselves.
     */
    private void initialize(final AppComponentBuilder builder) {

        // The anonymous Provider captures the enclosing component, so the builder it returns, and
        // the subcomponent that builder makes, can read the shared singleton fields. The remaining
        // builder-provider assignments below follow this same pattern, each returning a new
        // builder per call.
        this.splashBuilderProvider = new Provider<UserSplashActivityComponent.Builder>() {

            @Override
            public UserSplashActivityComponent.Builder get() {
                return new UserSplashSubcomponentBuilder();
            }
        };
        this.homeBuilderProvider = new Provider<UserMainHomeActivityComponent.Builder>() {
            @Override
            public UserMainHomeActivityComponent.Builder get() {
                return new HomeSubcomponentBuilder();
            }
        };
        this.mineDeviceBuilderProvider = new Provider<UserMineDeviceActivityComponent.Builder>() {
            @Override
            public UserMineDeviceActivityComponent.Builder get() {
                return new MineDeviceSubcomponentBuilder();
            }
        };
        this.mineDeviceMessBuilderProvider = new Provider<UserMineDeviceMessActivityComponent.Builder>() {
            @Override
            public UserMineDeviceMessActivityComponent.Builder get() {
                return new DeviceMessSubcomponentBuilder();
            }
        };
        this.discountCardBuilderProvider = new Provider<UserMainDiscountCardActivityComponent.Builder>() {
            @Override
            public UserMainDiscountCardActivityComponent.Builder get() {
                return new DiscountCardSubcomponentBuilder();
            }
        };
        this.vipUpdateBuilderProvider = new Provider<UserMainVipUpdateActivityComponent.Builder>() {
            @Override
            public UserMainVipUpdateActivityComponent.Builder get() {
                return new VipUpdateSubcomponentBuilder();
            }
        };
        this.vipBuyBuilderProvider = new Provider<UserMainVipBuyActivityComponent.Builder>() {
            @Override
            public UserMainVipBuyActivityComponent.Builder get() {
                return new VipBuySubcomponentBuilder();
            }
        };
        this.myVipBuilderProvider = new Provider<UserMainMyVipActivityComponent.Builder>() {
            @Override
            public UserMainMyVipActivityComponent.Builder get() {
                return new MyVipSubcomponentBuilder();
            }
        };
        this.discountRecorderBuilderProvider = new Provider<UserMainDiscountRecorderActivityComponent.Builder>() {
            @Override
            public UserMainDiscountRecorderActivityComponent.Builder get() {
                return new DiscountRecorderSubcomponentBuilder();
            }
        };
        this.transactionRecordBuilderProvider = new Provider<UserTransactionRecordActivityComponent.Builder>() {
            @Override
            public UserTransactionRecordActivityComponent.Builder get() {
                return new TransactionRecordSubcomponentBuilder();
            }
        };
        // PayActUserTransactionRecord gets its own builder type,
        // TransactionRecordPaySubcomponentBuilder, even though its subcomponent uses the same
        // presenter factory type as ActUserTransactionRecord. The two screens therefore never
        // share a presenter instance.
        this.payTransactionRecordBuilderProvider = new Provider<PayTransactionRecordActivityComponent.Builder>() {
            @Override
            public PayTransactionRecordActivityComponent.Builder get() {
                return new TransactionRecordPaySubcomponentBuilder();
            }
        };
        this.transactionRecordDetailBuilderProvider = new Provider<UserTransactionRecordDetailActivityComponent.Builder>() {
            @Override
            public UserTransactionRecordDetailActivityComponent.Builder get() {
                return new TransactionRecordDetailSubcomponentBuilder();
            }
        };
        this.payTransactionRecordDetailBuilderProvider = new Provider<PayTransactionRecordDetailActivityComponent.Builder>() {
            @Override
            public PayTransactionRecordDetailActivityComponent.Builder get() {
                return new TransactionRecordDetailPaySubcomponentBuilder();
            }
        };
        this.creditCardBuilderProvider = new Provider<UserCreditCardActivityComponent.Builder>() {
            @Override
            public UserCreditCardActivityComponent.Builder get() {
                return new CreditCardSubcomponentBuilder();
            }
        };
        this.creditCardValidateBuilderProvider = new Provider<UserCreditCardValidateActivityComponent.Builder>() {
            @Override
            public UserCreditCardValidateActivityComponent.Builder get() {
                return new CreditCardValidateSubcomponentBuilder();
            }
        };
        this.bindingDeviceBuilderProvider = new Provider<UserBindingDeviceActivityComponent.Builder>() {
            @Override
            public UserBindingDeviceActivityComponent.Builder get() {
                return new BindingDeviceSubcomponentBuilder();
            }
        };
        this.creditCardUpBuilderProvider = new Provider<UserCreditCardUpActivityComponent.Builder>() {
            @Override
            public UserCreditCardUpActivityComponent.Builder get() {
                return new CreditCardUpSubcomponentBuilder();
            }
        };
        this.deviceManagerBuilderProvider = new Provider<UserDeviceManagerActivityComponent.Builder>() {
            @Override
            public UserDeviceManagerActivityComponent.Builder get() {
                return new DeviceManagerSubcomponentBuilder();
            }
        };
        this.merchantSignatureBuilderProvider = new Provider<MerchantSignatureActivityComponent.Builder>() {
            @Override
            public MerchantSignatureActivityComponent.Builder get() {
                return new MerchantSignatureSubcomponentBuilder();
            }
        };
        this.merchantAccountBuilderProvider = new Provider<MerchantAccountActivityComponent.Builder>() {
            @Override
            public MerchantAccountActivityComponent.Builder get() {
                return new MerchantAccountSubcomponentBuilder();
            }
        };
        this.mccBuilderProvider = new Provider<MCCActivityComponent.Builder>() {
            @Override
            public MCCActivityComponent.Builder get() {
                return new MCCSubcomponentBuilder();
            }
        };
        this.merchantCertBuilderProvider = new Provider<UserMerchantCertificationActivityComponent.Builder>() {
            @Override
            public UserMerchantCertificationActivityComponent.Builder get() {
                return new MerchantCertSubcomponentBuilder();
            }
        };
        this.merchantCertYxBuilderProvider = new Provider<UserMerchantCertificationYxActivityComponent.Builder>() {
            @Override
            public UserMerchantCertificationYxActivityComponent.Builder get() {
                return new MerchantCertYxSubcomponentBuilder();
            }
        };
        this.quotaQueryBuilderProvider = new Provider<UserQuotaQueryActivityComponent.Builder>() {
            @Override
            public UserQuotaQueryActivityComponent.Builder get() {
                return new QuotaQuerySubcomponentBuilder();
            }
        };
        this.locationBuilderProvider = new Provider<LocationByJizhanActivityComponent.Builder>() {
            @Override
            public LocationByJizhanActivityComponent.Builder get() {
                return new LocationSubcomponentBuilder();
            }
        };
        this.paypalBuilderProvider = new Provider<PaypalActivityComponent.Builder>() {
            @Override
            public PaypalActivityComponent.Builder get() {
                return new PaypalSubcomponentBuilder();
            }
        };
        this.payCodeBuilderProvider = new Provider<PayCodeActivityComponent.Builder>() {
            @Override
            public PayCodeActivityComponent.Builder get() {
                return new PayCodeSubcomponentBuilder();
            }
        };
        this.orderDetailBuilderProvider = new Provider<OrderDetailActivityComponent.Builder>() {
            @Override
            public OrderDetailActivityComponent.Builder get() {
                return new OrderDetailSubcomponentBuilder();
            }
        };
        this.merchantCertSuccessBuilderProvider = new Provider<MerchantCertificationSuccessActivityComponent.Builder>() {
            @Override
            public MerchantCertificationSuccessActivityComponent.Builder get() {
                return new MerchantCertSuccessSubcomponentBuilder();
            }
        };
        this.merchantNameUpBuilderProvider = new Provider<MerchantNameUpActivityComponent.Builder>() {
            @Override
            public MerchantNameUpActivityComponent.Builder get() {
                return new MerchantNameUpSubcomponentBuilder();
            }
        };
        this.merchantNameSuccessBuilderProvider = new Provider<MerchantNameSuccessActivityComponent.Builder>() {
            @Override
            public MerchantNameSuccessActivityComponent.Builder get() {
                return new MerchantNameSuccessSubcomponentBuilder();
            }
        };
        this.merchantNameUpListBuilderProvider = new Provider<MerchantNameUpListActivityComponent.Builder>() {
            @Override
            public MerchantNameUpListActivityComponent.Builder get() {
                return new MerchantNameUpListSubcomponentBuilder();
            }
        };
        this.merchantCodeBuilderProvider = new Provider<MerchantCodeActivityComponent.Builder>() {
            @Override
            public MerchantCodeActivityComponent.Builder get() {
                return new MerchantCodeSubcomponentBuilder();
            }
        };
        this.payUserMerchantBuilderProvider = new Provider<PayUserMerchantActivityComponent.Builder>() {
            @Override
            public PayUserMerchantActivityComponent.Builder get() {
                return new PayUserMerchantSubcomponentBuilder();
            }
        };
        // Builders for the screens imported from the common activity package begin here. Their
        // subcomponent interfaces live under app.common.di rather than app.di.subcomponent, but
        // they are registered in the same activity map and follow the same builder contract.
        this.logonBuilderProvider = new Provider<LogonSubcomponent.Builder>() {

            @Override
            public LogonSubcomponent.Builder get() {
                return new LogonSubcomponentBuilder();
            }
        };
        this.registerBuilderProvider = new Provider<RegisterSubcomponent.Builder>() {

            @Override
            public RegisterSubcomponent.Builder get() {
                return new RegisterSubcomponentBuilder();
            }
        };
        this.authBuilderProvider = new Provider<AuthSubcomponent.Builder>() {

            @Override
            public AuthSubcomponent.Builder get() {
                return new AuthSubcomponentBuilder();
            }
        };
        this.authNextBuilderProvider = new Provider<AuthNextSubcomponent.Builder>() {

            @Override
            public AuthNextSubcomponent.Builder get() {
                return new AuthNextSubcomponentBuilder();
            }
        };
        this.authProgressBuilderProvider = new Provider<AuthProgressSubcomponent.Builder>() {

            @Override
            public AuthProgressSubcomponent.Builder get() {
                return new AuthProgressSubcomponentBuilder();
            }
        };
        this.sliceBuilderProvider = new Provider<SliceSubcomponent.Builder>() {

            @Override
            public SliceSubcomponent.Builder get() {
                return new SliceSubcomponentBuilder();
            }
        };
        this.forgetPasswordBuilderProvider = new Provider<ForgetPasswordSubcomponent.Builder>() {

            @Override
            public ForgetPasswordSubcomponent.Builder get() {
                return new ForgetPasswordSubcomponentBuilder();
            }
        };
        this.mineSettingBuilderProvider = new Provider<MineSettingSubcomponent.Builder>() {

            @Override
            public MineSettingSubcomponent.Builder get() {
                return new MineSettingSubcomponentBuilder();
            }
        };
        this.mineSafeBuilderProvider = new Provider<MineSafeSubcomponent.Builder>() {

            @Override
            public MineSafeSubcomponent.Builder get() {
                return new MineSafeSubcomponentBuilder();
            }
        };
        this.updatePasswordBuilderProvider = new Provider<UpdatePasswordSubcomponent.Builder>() {

            @Override
            public UpdatePasswordSubcomponent.Builder get() {
                return new UpdatePasswordSubcomponentBuilder();
            }
        };
        this.newsBuilderProvider = new Provider<NewsSubcomponent.Builder>() {

            @Override
            public NewsSubcomponent.Builder get() {
                return new NewsSubcomponentBuilder();
            }
        };
        this.newsDetailBuilderProvider = new Provider<NewsDetailSubcomponent.Builder>() {

            @Override
            public NewsDetailSubcomponent.Builder get() {
                return new NewsDetailSubcomponentBuilder();
            }
        };
        this.bankCardBuilderProvider = new Provider<BankCardSubcomponent.Builder>() {

            @Override
            public BankCardSubcomponent.Builder get() {
                return new BankCardSubcomponentBuilder();
            }
        };
        this.bankCardAddBuilderProvider = new Provider<BankCardAddSubcomponent.Builder>() {

            @Override
            public BankCardAddSubcomponent.Builder get() {
                return new BankCardAddSubcomponentBuilder();
            }
        };
        this.bankCardSourceBuilderProvider = new Provider<BankCardSourceSubcomponent.Builder>() {

            @Override
            public BankCardSourceSubcomponent.Builder get() {
                return new BankCardSourceSubcomponentBuilder();
            }
        };
        this.selectBranchBankBuilderProvider = new Provider<SelectBranchBankSubcomponent.Builder>() {

            @Override
            public SelectBranchBankSubcomponent.Builder get() {
                return new SelectBranchBankSubcomponentBuilder();
            }
        };
        // The web-view screen's subcomponent interface is nested inside
        // BaseLibModule_ActPublicX5WebView, so both the provider type and the builder's parent
        // type use that qualified path.
        this.publicX5WebViewBuilderProvider = new Provider<BaseLibModule_ActPublicX5WebView.PublicX5WebViewActivitySubcomponent.Builder>() {

            @Override
            public BaseLibModule_ActPublicX5WebView.PublicX5WebViewActivitySubcomponent.Builder get() {
                return new PublicX5WebViewSubcomponentBuilder();
            }
        };
        // Fragment builder providers start here. They are assigned the same way as the activity
        // ones but are only reachable through supportFragmentInjectorMap and the dispatcher built
        // from it.
        this.homeFragmentBuilderProvider = new Provider<UserMainHomeFragmentComponent.Builder>() {

            @Override
            public UserMainHomeFragmentComponent.Builder get() {
                return new FragUserMainHomeSubcomponentBuilder();
            }
        };
        this.mineFragmentBuilderProvider = new Provider<UserMainMineFragmentComponent.Builder>() {

            @Override
            public UserMainMineFragmentComponent.Builder get() {
                return new FragUserMainMineSubcomponentBuilder();
            }
        };
        this.cashFragmentBuilderProvider = new Provider<UserMainCashFragmentComponent.Builder>() {

            @Override
            public UserMainCashFragmentComponent.Builder get() {
                return new FragUserMainCashSubcomponentBuilder();
            }
        };
        this.merchantCABasicBuilderProvider = new Provider<MerchantCABasicFragmentComponent.Builder>() {

            @Override
            public MerchantCABasicFragmentComponent.Builder get() {
                return new FragMerchantCABasicSubcomponentBuilder();
            }
        };
        this.merchantCAAccountBuilderProvider = new Provider<MerchantCAAccountFragmentComponent.Builder>() {

            @Override
            public MerchantCAAccountFragmentComponent.Builder get() {
                return new FragMerchantCAAccountSubcomponentBuilder();
            }
        };
        this.qualificationBuilderProvider = new Provider<UserQualificationFragmentComponent.Builder>() {

            @Override
            public UserQualificationFragmentComponent.Builder get() {
                return new FragUserQualificationSubcomponentBuilder();
            }
        };
        this.commonNewsBuilderProvider = new Provider<FragCommonNewsSubcomponent.Builder>() {

            @Override
            public FragCommonNewsSubcomponent.Builder get() {
                return new FragCommonNewsSubcomponentBuilder();
            }
        };
        // Context from the required AppModule. It is built once and shared by the local and remote
        // data sources, the MapSetting and every presenter factory. Later lines pass this
        // provider along, so it must be assigned first.
        this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        // Local data source built from UserRepositoryModule and the context alone. It is assigned
        // before userRepositoryProvider, which takes it as its first argument.
        this.userLocalDataSourceProvider = DoubleCheck.provider(UserRepositoryModule_ProvideUserLocalDataSourceFactory.create(builder.userRepositoryModule, contextProvider));
        // Retrofit.Builder and OkHttpClient.Builder come straight from HttpModule with no other
        // input. Both are memoized, so whatever the client and Retrofit factories do with them
        // applies to a single shared builder object.
        this.retrofitBuilderProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
        this.okHttpClientBuilderProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpClientBuilderFactory.create(builder.httpModule));
        // Interceptor list from GlobalConfigModule, memoized as one List instance and handed to
        // the OkHttpClient factory on the next line.
        this.interceptorsProvider = DoubleCheck.provider(GlobalConfigModule_ProvideInterceptorsFactory.create(builder.globalConfigModule));
        // OkHttpClient built from the client builder and the interceptor list, both assigned just
        // above. Moving this line above either of them would hand the factory a null provider.
        this.okHttpClientProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule, okHttpClientBuilderProvider, interceptorsProvider));
        // Base HttpUrl from GlobalConfigModule. It is used by both Retrofit factories, so both
        // point at the same base URL instance.
        this.baseUrlProvider = DoubleCheck.provider(GlobalConfigModule_ProvideBaseUrlFactory.create(builder.globalConfigModule));
        // First Retrofit, combining the shared Retrofit.Builder, the OkHttpClient and the base
        // URL. All three must already be assigned at this point.
        this.retrofitProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitFactory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider, baseUrlProvider));
        // HttpApi created from retrofitProvider. It must follow that line, and it must precede
        // userRemoteDataSourceProvider and every presenter factory that receives it.
        this.httpApiProvider = DoubleCheck.provider(HttpModule_ProvideHttpApiFactory.create(builder.httpModule, retrofitProvider));
        // Remote data source built from the context and HttpApi. Requesting it, through the
        // repository, is therefore enough to build the whole first HTTP chain.
        this.userRemoteDataSourceProvider = DoubleCheck.provider(UserRepositoryModule_ProvideUserRemoteDataSourceFactory.create(builder.userRepositoryModule, contextProvider, httpApiProvider));
        // Repository built from the local and remote providers assigned above. The first
        // repository get() constructs both data sources, and with the remote one the HTTP client
        // and first Retrofit.
        this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userLocalDataSourceProvider, userRemoteDataSourceProvider));
        // URL constants from GlobalConfigModule, with no dependency on the context or on the HTTP
        // chain.
        this.httpConstUrlProvider = DoubleCheck.provider(GlobalConfigModule_ProvideHttpConstUrlFactory.create(builder.globalConfigModule));
        // Single MapSetting built from GlobalConfigModule and the context.
        // ActUserMainVipUpdate and FragUserMainCash both receive this same instance.
        this.mapProvider = DoubleCheck.provider(GlobalConfigModule_ProvideMapFactory.create(builder.globalConfigModule, contextProvider));
        // SchedulerProvider_Factory takes no arguments, so this line could sit anywhere in
        // initialize. It is memoized like the others.
        this.schedulerProviderProvider = DoubleCheck.provider(SchedulerProvider_Factory.create());
        // Second Retrofit, from a separate HttpModule factory but with the same three input
        // providers as retrofitProvider. It must come after those three and before
        // httpApi2Provider.
        this.retrofit2Provider = DoubleCheck.provider(HttpModule_ProvideRetrofit2Factory.create(builder.httpModule, retrofitBuilderProvider, okHttpClientProvider, baseUrlProvider));
        // HttpApi2 from the second Retrofit. Only the three-argument factories below
        // (MerchantPresenterFactory and MerchantCardPresenterFactory) take it. Their first presenter request
        // therefore also builds this second chain.
        this.httpApi2Provider = DoubleCheck.provider(HttpModule_ProvideHttpApi2Factory.create(builder.httpModule, retrofit2Provider));
    }

    /**
     * Builds a new map on every call. Each key is an activity class and each value is that
     * activity's builder provider. The raw Provider casts let each typed builder-provider field
     * stand in for Provider<AndroidInjector.Factory<? extends Activity>>, which holds because
     * AndroidInjector builders implement AndroidInjector.Factory. The unchecked warning from those
     * casts is suppressed for the whole method. The 51 given to newMapBuilder equals the number of
     * put calls and only presizes the map. Adding an activity needs a field, an assignment in
     * initialize and a put here.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(51)
            .put(UserSplashActivity.class, ((Provider) splashBuilderProvider))
            .put(ActUserMainHome.class, ((Provider) homeBuilderProvider))
            .put(ActUserMineDevice.class, ((Provider) mineDeviceBuilderProvider))
            .put(ActUserMineDeviceMess.class, ((Provider) mineDeviceMessBuilderProvider))
            .put(ActUserMainDiscountCard.class, ((Provider) discountCardBuilderProvider))
            .put(ActUserMainVipUpdate.class, ((Provider) vipUpdateBuilderProvider))
            .put(ActUserMainVipBuy.class, ((Provider) vipBuyBuilderProvider))
            .put(ActUserMainMyVip.class, ((Provider) myVipBuilderProvider))
            .put(ActUserMainDiscountRecorder.class, ((Provider) discountRecorderBuilderProvider))
            .put(ActUserTransactionRecord.class, ((Provider) transactionRecordBuilderProvider))
            .put(PayActUserTransactionRecord.class, ((Provider) payTransactionRecordBuilderProvider))
            .put(ActUserTransactionRecordDetail.class, ((Provider) transactionRecordDetailBuilderProvider))
            .put(PayActUserTransactionRecordDetail.class, ((Provider) payTransactionRecordDetailBuilderProvider))
            .put(ActUserCreditCard.class, ((Provider) creditCardBuilderProvider))
            .put(ActUserCreditCardValidate.class, ((Provider) creditCardValidateBuilderProvider))
            .put(ActUserBindingDevice.class, ((Provider) bindingDeviceBuilderProvider))
            .put(ActUserCreditCardUp.class, ((Provider) creditCardUpBuilderProvider))
            .put(ActUserDeviceManager.class, ((Provider) deviceManagerBuilderProvider))
            .put(MerchantSignatureActivity.class, ((Provider) merchantSignatureBuilderProvider))
            .put(MerchantAccountActivity.class, ((Provider) merchantAccountBuilderProvider))
            .put(MCCActivigy.class, ((Provider) mccBuilderProvider))
            .put(ActUserMerchantCertification.class, ((Provider) merchantCertBuilderProvider))
            .put(ActUserMerchantCertificationYx.class, ((Provider) merchantCertYxBuilderProvider))
            .put(ActUserQuotaQuery.class, ((Provider) quotaQueryBuilderProvider))
            .put(LocationByJizhanActivity.class, ((Provider) locationBuilderProvider))
            .put(PaypalActivity.class, ((Provider) paypalBuilderProvider))
            .put(PayCodeActivity.class, ((Provider) payCodeBuilderProvider))
            .put(OrderDetailActivity.class, ((Provider) orderDetailBuilderProvider))
            .put(MerchantCertificationSuccesActivity.class, ((Provider) merchantCertSuccessBuilderProvider))
            .put(MerchantNameUp.class, ((Provider) merchantNameUpBuilderProvider))
            .put(MerchantNameSuccess.class, ((Provider) merchantNameSuccessBuilderProvider))
            .put(MerchantNameUpList.class, ((Provider) merchantNameUpListBuilderProvider))
            .put(MerchantCodeActivity.class, ((Provider) merchantCodeBuilderProvider))
            .put(PayUserMerchant.class, ((Provider) payUserMerchantBuilderProvider))
            .put(ActCommonLogon.class, ((Provider) logonBuilderProvider))
            .put(ActCommonRegister.class, ((Provider) registerBuilderProvider))
            .put(ActCommonAuth.class, ((Provider) authBuilderProvider))
            .put(ActCommonAuthNext.class, ((Provider) authNextBuilderProvider))
            .put(ActCommonAuthProgress.class, ((Provider) authProgressBuilderProvider))
            .put(ActCommonSlice.class, ((Provider) sliceBuilderProvider))
            .put(ActCommonForgetPassword.class, ((Provider) forgetPasswordBuilderProvider))
            .put(ActCommonMineSetting.class, ((Provider) mineSettingBuilderProvider))
            .put(ActCommonMineSafe.class, ((Provider) mineSafeBuilderProvider))
            .put(ActCommonUpdatePassword.class, ((Provider) updatePasswordBuilderProvider))
            .put(ActCommonNews.class, ((Provider) newsBuilderProvider))
            .put(ActCommonNewsDetail.class, ((Provider) newsDetailBuilderProvider))
            .put(ActCommonBankCard.class, ((Provider) bankCardBuilderProvider))
            .put(ActCommonBankCardAdd.class, ((Provider) bankCardAddBuilderProvider))
            .put(ActCommonBankCardSource.class, ((Provider) bankCardSourceBuilderProvider))
            .put(SelectBranchBankActivity.class, ((Provider) selectBranchBankBuilderProvider))
            .put(PublicX5WebViewActivity.class, ((Provider) publicX5WebViewBuilderProvider))
            .build();
    }

    /**
     * Same construction as activityInjectorMap but keyed by support-library Fragment classes, with
     * seven entries and 7 passed as the presize. It is rebuilt on every call of
     * getDispatchingAndroidInjectorOfFragment2.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> supportFragmentInjectorMap() {
        return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(7)
            .put(FragUserMainHome.class, ((Provider) homeFragmentBuilderProvider))
            .put(FragUserMainMine.class, ((Provider) mineFragmentBuilderProvider))
            .put(FragUserMainCash.class, ((Provider) cashFragmentBuilderProvider))
            .put(FragMerchantCABasicFragment.class, ((Provider) merchantCABasicBuilderProvider))
            .put(FragMerchantCAAccountFragment.class, ((Provider) merchantCAAccountBuilderProvider))
            .put(FragUserQualification.class, ((Provider) qualificationBuilderProvider))
            .put(FragCommonNews.class, ((Provider) commonNewsBuilderProvider))
            .build();
    }

    /**
     * Public injection entry for the application object. It installs the dispatchers through which
     * activities and fragments are later injected. Those screens are not injected by this method
     * directly.
     */
    @Override
    public void inject(BaseApplication baseApplication) {

        injectBaseApplication(baseApplication);
    }

    /**
     * Fills the application's members in a fixed sequence: the five dispatchers declared by
     * DaggerApplication (activity, broadcast receiver, framework fragment, service, content
     * provider), then the injected flag, then the support-fragment dispatcher declared by
     * BaseApplication. Each getter here builds a new dispatcher, and the activity and
     * support-fragment getters also build new maps. The builder providers inside those maps are
     * this component's fields, so every subcomponent they create still reads the same singletons.
     */
    private BaseApplication injectBaseApplication(BaseApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
        // Records on the DaggerApplication side that members injection has run. It comes after all
        // five DaggerApplication dispatchers have been set.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The support-fragment dispatcher is a BaseApplication member rather than a
        // DaggerApplication one, so it is set through BaseApplication's own injector after the
        // DaggerApplication members.
        BaseApplication_MembersInjector.injectFragmentSupportInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        return instance;
    }

    /**
     * Dispatcher over the fifty-one activity builders. A new DispatchingAndroidInjector and a new
     * map are created on each call.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        // No BroadcastReceiver is registered, so this dispatcher wraps an empty map and has no
        // factory for any receiver class.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
    }

    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        // Empty map as well: no ContentProvider class has a builder here, so this dispatcher can
        // inject none.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
    }

    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        // Empty map: no Service class is registered, so service injection through this dispatcher
        // finds no factory.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        // Covers framework android.app.Fragment, not the support-library type. Its map is empty
        // because all seven registered fragments are support-library ones handled by
        // getDispatchingAndroidInjectorOfFragment2.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    // Injector for support-library fragments.
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        // Called by injectBaseApplication and by the six subcomponents whose screens extend the
        // abstract activity base: splash, the two transaction-record detail screens, order detail,
        // logon and branch-bank selection. Each call builds a new dispatcher and map over the same
        // seven builder providers.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorMap());
    }

    /**
     * Builder contract shared by every subcomponent builder in this class. seedInstance stores the
     * screen after a null check, and build() refuses to run until seedInstance has been called. A
     * builder comes fresh from its provider field for each injection, so it is seeded and built
     * once.
     */
    private final class UserSplashSubcomponentBuilder
        extends UserSplashActivityComponent.Builder {

        private UserSplashActivity seedInstance;

        @Override
        public void seedInstance(UserSplashActivity instance) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
            // screen fails here rather than later in build().
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserSplashActivityComponent build() {
            // If seedInstance was never called, this throws IllegalStateException whose message is
            // the activity's canonical class name followed by " must be set". For example,
            // building this builder unseeded reports UserSplashActivity's canonical name with that
            // suffix, and no subcomponent is created.
            if (seedInstance == null) {
                throw new IllegalStateException(UserSplashActivity.class.getCanonicalName() + " must be set");
            }
            return new UserSplashSubcomponentImpl(this);
        }
    }

    /**
     * Keeps no presenter field and no factory. Every call of createPresenter builds a new
     * SplashPresenter, so nothing is memoized inside this subcomponent.
     */
    private final class UserSplashSubcomponentImpl
        implements UserSplashActivityComponent {
        private UserSplashSubcomponentImpl(UserSplashSubcomponentBuilder builder) {

        }

        /**
         * SplashPresenter takes only the shared repository. The repository get() returns the
         * component-wide instance, building it and the data sources on first use.
         */
        private SplashPresenter createPresenter() {
            return new SplashPresenter(AppComponentImpl.this.userRepositoryProvider.get());
        }

        /**
         * The two members from the abstract activity base are set first: the support-fragment
         * dispatcher, then the action presenter. UserSplashActivity's own apiUrl member comes
         * after. Each call creates a new dispatcher and a new presenter.
         */
        private UserSplashActivity injectUserSplashActivity(UserSplashActivity instance) {
            AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment2());
            AbstractActivity_MembersInjector.injectAction(instance, createPresenter());
            UserSplashActivity_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            return instance;
        }

        /**
         * Called by the activity dispatcher after build(). It delegates to the private method,
         * which also returns the instance for internal chaining.
         */
        @Override
        public void inject(UserSplashActivity instance) {
            injectUserSplashActivity(instance);
        }
    }

    private final class HomeSubcomponentBuilder
        extends UserMainHomeActivityComponent.Builder {

        private ActUserMainHome seedInstance;

        @Override
        public void seedInstance(ActUserMainHome instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainHomeActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMainHome.class.getCanonicalName() + " must be set");
            }
            return new HomeSubcomponentImpl(this);
        }
    }

    /**
     * Holds a NoticePresenterFactory over the shared HttpApi and context providers, wrapped in
     * DoubleCheck so this subcomponent hands out one NoticePresenter. Each ActUserMainHome
     * injection builds a new subcomponent, so each injected activity gets its own presenter.
     */
    private final class HomeSubcomponentImpl
        implements UserMainHomeActivityComponent {
        private Provider<NoticePresenter> presenterProvider;
        private NoticePresenterFactory presenterFactory;

        private HomeSubcomponentImpl(HomeSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The factory must be assigned before it is wrapped. DoubleCheck.provider receives the
         * current value of presenterFactory, so swapping the two lines would wrap null.
         */
        private void initialize(final HomeSubcomponentBuilder builder) {
            this.presenterFactory = NoticePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMainHome injectActUserMainHome(ActUserMainHome instance) {
            // The first presenterProvider.get() builds the presenter through the factory and
            // caches it. inject is the only caller here, so the cache matters only if the same
            // subcomponent injects more than once.
            ActUserMainHome_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMainHome instance) {
            injectActUserMainHome(instance);
        }
    }

    private final class MineDeviceSubcomponentBuilder
        extends UserMineDeviceActivityComponent.Builder {

        private ActUserMineDevice seedInstance;

        @Override
        public void seedInstance(ActUserMineDevice instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMineDeviceActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMineDevice.class.getCanonicalName() + " must be set");
            }
            return new MineDeviceSubcomponentImpl(this);
        }
    }

    /**
     * DevicePresenterFactory yields a DeviceContract. The same factory type also serves
     * ActUserMineDeviceMess and ActUserDeviceManager, but each subcomponent creates its own
     * factory and its own memoized presenter.
     */
    private final class MineDeviceSubcomponentImpl
        implements UserMineDeviceActivityComponent {
        private Provider<DeviceContract> presenterProvider;
        private DevicePresenterFactory presenterFactory;

        private MineDeviceSubcomponentImpl(MineDeviceSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MineDeviceSubcomponentBuilder builder) {
            this.presenterFactory = DevicePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMineDevice injectActUserMineDevice(ActUserMineDevice instance) {
            // ActUserMineDevice receives its presenter through a member named action, not
            // presenter, so its injector's injectAction is the call used.
            ActUserMineDevice_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMineDevice instance) {
            injectActUserMineDevice(instance);
        }
    }

    private final class DeviceMessSubcomponentBuilder
        extends UserMineDeviceMessActivityComponent.Builder {

        private ActUserMineDeviceMess seedInstance;

        @Override
        public void seedInstance(ActUserMineDeviceMess instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMineDeviceMessActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMineDeviceMess.class.getCanonicalName() + " must be set");
            }
            return new DeviceMessSubcomponentImpl(this);
        }
    }

    /**
     * Same wiring as MineDeviceSubcomponentImpl: a DevicePresenterFactory over HttpApi and
     * context, memoized per subcomponent and injected through the action member.
     */
    private final class DeviceMessSubcomponentImpl
        implements UserMineDeviceMessActivityComponent {
        private Provider<DeviceContract> presenterProvider;
        private DevicePresenterFactory presenterFactory;

        private DeviceMessSubcomponentImpl(DeviceMessSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final DeviceMessSubcomponentBuilder builder) {
            this.presenterFactory = DevicePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMineDeviceMess injectActUserMineDeviceMess(ActUserMineDeviceMess instance) {
            ActUserMineDeviceMess_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMineDeviceMess instance) {
            injectActUserMineDeviceMess(instance);
        }
    }

    private final class DiscountCardSubcomponentBuilder
        extends UserMainDiscountCardActivityComponent.Builder {

        private ActUserMainDiscountCard seedInstance;

        @Override
        public void seedInstance(ActUserMainDiscountCard instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainDiscountCardActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMainDiscountCard.class.getCanonicalName() + " must be set");
            }
            return new DiscountCardSubcomponentImpl(this);
        }
    }

    /**
     * The provider is typed LogoutPresenter, so DiscountCardPresenterFactory must provide that
     * type for DoubleCheck.provider's result to be assignable here. The presenter goes into
     * ActUserMainDiscountCard's presenter member.
     */
    private final class DiscountCardSubcomponentImpl
        implements UserMainDiscountCardActivityComponent {
        private Provider<LogoutPresenter> presenterProvider;
        private DiscountCardPresenterFactory presenterFactory;

        private DiscountCardSubcomponentImpl(DiscountCardSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final DiscountCardSubcomponentBuilder builder) {
            this.presenterFactory = DiscountCardPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMainDiscountCard injectActUserMainDiscountCard(ActUserMainDiscountCard instance) {
            ActUserMainDiscountCard_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMainDiscountCard instance) {
            injectActUserMainDiscountCard(instance);
        }
    }

    private final class VipUpdateSubcomponentBuilder
        extends UserMainVipUpdateActivityComponent.Builder {

        private ActUserMainVipUpdate seedInstance;

        @Override
        public void seedInstance(ActUserMainVipUpdate instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainVipUpdateActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMainVipUpdate.class.getCanonicalName() + " must be set");
            }
            return new VipUpdateSubcomponentImpl(this);
        }
    }

    /**
     * VIP update subcomponent. Besides its own PaymentPresenter it receives the application-wide
     * MapSetting.
     */
    private final class VipUpdateSubcomponentImpl
        implements UserMainVipUpdateActivityComponent {
        /**
         * Both members share the same lifetime rule. The presenter is memoized per subcomponent,
         * while the MapSetting comes from the component-wide provider and is common to every
         * screen that asks for it.
         */
        private Provider<PaymentPresenter> presenterProvider;
        private VipUpdatePresenterFactory presenterFactory;

        private VipUpdateSubcomponentImpl(VipUpdateSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final VipUpdateSubcomponentBuilder builder) {
            this.presenterFactory = VipUpdatePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMainVipUpdate injectActUserMainVipUpdate(ActUserMainVipUpdate instance) {
            // The presenter is set before the MapSetting. Each value comes from its own provider,
            // so the order only decides which one is built first if neither exists yet.
            ActUserMainVipUpdate_MembersInjector.injectPresenter(instance, presenterProvider.get());
            ActUserMainVipUpdate_MembersInjector.injectMapSetting(instance, AppComponentImpl.this.mapProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMainVipUpdate instance) {
            injectActUserMainVipUpdate(instance);
        }
    }

    private final class VipBuySubcomponentBuilder
        extends UserMainVipBuyActivityComponent.Builder {

        private ActUserMainVipBuy seedInstance;

        @Override
        public void seedInstance(ActUserMainVipBuy instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainVipBuyActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMainVipBuy.class.getCanonicalName() + " must be set");
            }
            return new VipBuySubcomponentImpl(this);
        }
    }

    /**
     * VipBuyPresenterFactory yields an OrderPresenter, memoized for this subcomponent and injected
     * as ActUserMainVipBuy's presenter.
     */
    private final class VipBuySubcomponentImpl
        implements UserMainVipBuyActivityComponent {
        private Provider<OrderPresenter> presenterProvider;
        private VipBuyPresenterFactory presenterFactory;

        private VipBuySubcomponentImpl(VipBuySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final VipBuySubcomponentBuilder builder) {
            this.presenterFactory = VipBuyPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMainVipBuy injectActUserMainVipBuy(ActUserMainVipBuy instance) {
            ActUserMainVipBuy_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMainVipBuy instance) {
            injectActUserMainVipBuy(instance);
        }
    }

    private final class MyVipSubcomponentBuilder
        extends UserMainMyVipActivityComponent.Builder {

        private ActUserMainMyVip seedInstance;

        @Override
        public void seedInstance(ActUserMainMyVip instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainMyVipActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMainMyVip.class.getCanonicalName() + " must be set");
            }
            return new MyVipSubcomponentImpl(this);
        }
    }

    /**
     * VipPresenterFactory from the merchant presenter package supplies an AddressPresenter for
     * ActUserMainMyVip. It receives HttpApi and context like the other two-argument factories.
     */
    private final class MyVipSubcomponentImpl
        implements UserMainMyVipActivityComponent {
        private Provider<AddressPresenter> presenterProvider;
        private VipPresenterFactory presenterFactory;

        private MyVipSubcomponentImpl(MyVipSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MyVipSubcomponentBuilder builder) {
            this.presenterFactory = VipPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMainMyVip injectActUserMainMyVip(ActUserMainMyVip instance) {
            ActUserMainMyVip_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMainMyVip instance) {
            injectActUserMainMyVip(instance);
        }
    }

    private final class DiscountRecorderSubcomponentBuilder
        extends UserMainDiscountRecorderActivityComponent.Builder {

        private ActUserMainDiscountRecorder seedInstance;

        @Override
        public void seedInstance(ActUserMainDiscountRecorder instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainDiscountRecorderActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMainDiscountRecorder.class.getCanonicalName() + " must be set");
            }
            return new DiscountRecorderSubcomponentImpl(this);
        }
    }

    /**
     * DiscountRecorderPresenterFactory supplies a MessagePresenter. One is memoized per
     * subcomponent and injected into ActUserMainDiscountRecorder.
     */
    private final class DiscountRecorderSubcomponentImpl
        implements UserMainDiscountRecorderActivityComponent {
        private Provider<MessagePresenter> presenterProvider;
        private DiscountRecorderPresenterFactory presenterFactory;

        private DiscountRecorderSubcomponentImpl(DiscountRecorderSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final DiscountRecorderSubcomponentBuilder builder) {
            this.presenterFactory = DiscountRecorderPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMainDiscountRecorder injectActUserMainDiscountRecorder(ActUserMainDiscountRecorder instance) {
            ActUserMainDiscountRecorder_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMainDiscountRecorder instance) {
            injectActUserMainDiscountRecorder(instance);
        }
    }

    private final class TransactionRecordSubcomponentBuilder
        extends UserTransactionRecordActivityComponent.Builder {

        private ActUserTransactionRecord seedInstance;

        @Override
        public void seedInstance(ActUserTransactionRecord instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserTransactionRecordActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserTransactionRecord.class.getCanonicalName() + " must be set");
            }
            return new TransactionRecordSubcomponentImpl(this);
        }
    }

    /**
     * TransactionRecordPresenterFactory yields a CouponPresenter delivered through the action
     * member. PayActUserTransactionRecord uses the same factory type in its own subcomponent, with
     * a separate presenter.
     */
    private final class TransactionRecordSubcomponentImpl
        implements UserTransactionRecordActivityComponent {
        private Provider<CouponPresenter> presenterProvider;
        private TransactionRecordPresenterFactory presenterFactory;

        private TransactionRecordSubcomponentImpl(TransactionRecordSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final TransactionRecordSubcomponentBuilder builder) {
            this.presenterFactory = TransactionRecordPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserTransactionRecord injectActUserTransactionRecord(ActUserTransactionRecord instance) {
            ActUserTransactionRecord_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserTransactionRecord instance) {
            injectActUserTransactionRecord(instance);
        }
    }

    private final class TransactionRecordPaySubcomponentBuilder
        extends PayTransactionRecordActivityComponent.Builder {

        private PayActUserTransactionRecord seedInstance;

        @Override
        public void seedInstance(PayActUserTransactionRecord instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PayTransactionRecordActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PayActUserTransactionRecord.class.getCanonicalName() + " must be set");
            }
            return new TransactionRecordPaySubcomponentImpl(this);
        }
    }

    /**
     * Mirror of TransactionRecordSubcomponentImpl for PayActUserTransactionRecord: same factory
     * type and presenter type, separate factory and DoubleCheck instance.
     */
    private final class TransactionRecordPaySubcomponentImpl
        implements PayTransactionRecordActivityComponent {
        private Provider<CouponPresenter> presenterProvider;
        private TransactionRecordPresenterFactory presenterFactory;

        private TransactionRecordPaySubcomponentImpl(TransactionRecordPaySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final TransactionRecordPaySubcomponentBuilder builder) {
            this.presenterFactory = TransactionRecordPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PayActUserTransactionRecord injectPayActUserTransactionRecord(PayActUserTransactionRecord instance) {
            PayActUserTransactionRecord_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(PayActUserTransactionRecord instance) {
            injectPayActUserTransactionRecord(instance);
        }
    }

    private final class TransactionRecordDetailSubcomponentBuilder
        extends UserTransactionRecordDetailActivityComponent.Builder {

        private ActUserTransactionRecordDetail seedInstance;

        @Override
        public void seedInstance(ActUserTransactionRecordDetail instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserTransactionRecordDetailActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserTransactionRecordDetail.class.getCanonicalName() + " must be set");
            }
            return new TransactionRecordDetailSubcomponentImpl(this);
        }
    }

    /**
     * No factory field: createPresenter builds a GeneralUserPresenter directly from the repository
     * and scheduler singletons, so no HttpApi provider is involved.
     */
    private final class TransactionRecordDetailSubcomponentImpl
        implements UserTransactionRecordDetailActivityComponent {
        private TransactionRecordDetailSubcomponentImpl(TransactionRecordDetailSubcomponentBuilder builder) {

        }

        /**
         * Arguments are passed repository first, then scheduler provider. LogonPresenter below
         * takes the same two singletons in the opposite order.
         */
        private GeneralUserPresenter createPresenter() {
            return new GeneralUserPresenter(AppComponentImpl.this.userRepositoryProvider.get(), AppComponentImpl.this.schedulerProviderProvider.get());
        }

        private ActUserTransactionRecordDetail injectActUserTransactionRecordDetail(ActUserTransactionRecordDetail instance) {
            // The abstract base's support-fragment dispatcher is set first, then the action.
            // ActUserTransactionRecordDetail has no screen-specific members in this injector.
            AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment2());
            AbstractActivity_MembersInjector.injectAction(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(ActUserTransactionRecordDetail instance) {
            injectActUserTransactionRecordDetail(instance);
        }
    }

    private final class TransactionRecordDetailPaySubcomponentBuilder
        extends PayTransactionRecordDetailActivityComponent.Builder {

        private PayActUserTransactionRecordDetail seedInstance;

        @Override
        public void seedInstance(PayActUserTransactionRecordDetail instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PayTransactionRecordDetailActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PayActUserTransactionRecordDetail.class.getCanonicalName() + " must be set");
            }
            return new TransactionRecordDetailPaySubcomponentImpl(this);
        }
    }

    /**
     * Same construction as TransactionRecordDetailSubcomponentImpl for
     * PayActUserTransactionRecordDetail. Each inject call builds a new GeneralUserPresenter, since
     * nothing here is memoized.
     */
    private final class TransactionRecordDetailPaySubcomponentImpl
        implements PayTransactionRecordDetailActivityComponent {
        private TransactionRecordDetailPaySubcomponentImpl(TransactionRecordDetailPaySubcomponentBuilder builder) {

        }

        /**
         * A new GeneralUserPresenter per call, sharing the component-wide repository and
         * SchedulerProvider with the other detail screens.
         */
        private GeneralUserPresenter createPresenter() {
            return new GeneralUserPresenter(AppComponentImpl.this.userRepositoryProvider.get(), AppComponentImpl.this.schedulerProviderProvider.get());
        }

        private PayActUserTransactionRecordDetail injectPayActUserTransactionRecordDetail(PayActUserTransactionRecordDetail instance) {
            AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment2());
            AbstractActivity_MembersInjector.injectAction(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(PayActUserTransactionRecordDetail instance) {
            injectPayActUserTransactionRecordDetail(instance);
        }
    }

    private final class CreditCardSubcomponentBuilder
        extends UserCreditCardActivityComponent.Builder {

        private ActUserCreditCard seedInstance;

        @Override
        public void seedInstance(ActUserCreditCard instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserCreditCardActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserCreditCard.class.getCanonicalName() + " must be set");
            }
            return new CreditCardSubcomponentImpl(this);
        }
    }

    /**
     * Credit card subcomponent. CreditCardPresenterFactory yields a DeletePresenter, injected as
     * the activity's presenter.
     */
    private final class CreditCardSubcomponentImpl
        implements UserCreditCardActivityComponent {
        private Provider<DeletePresenter> presenterProvider;
        private CreditCardPresenterFactory presenterFactory;

        private CreditCardSubcomponentImpl(CreditCardSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * CreditCardPresenterFactory takes HttpApi and context. Its result is memoized once per
         * CreditCardSubcomponentImpl.
         */
        private void initialize(final CreditCardSubcomponentBuilder builder) {
            this.presenterFactory = CreditCardPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserCreditCard injectActUserCreditCard(ActUserCreditCard instance) {
            ActUserCreditCard_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserCreditCard instance) {
            injectActUserCreditCard(instance);
        }
    }

    private final class CreditCardValidateSubcomponentBuilder
        extends UserCreditCardValidateActivityComponent.Builder {

        private ActUserCreditCardValidate seedInstance;

        @Override
        public void seedInstance(ActUserCreditCardValidate instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserCreditCardValidateActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserCreditCardValidate.class.getCanonicalName() + " must be set");
            }
            return new CreditCardValidateSubcomponentImpl(this);
        }
    }

    /**
     * CreditCardValidatePresenterFactory supplies a CreditCardValidatePresenter, the contract type
     * imported from the general-user home contract package. It is memoized here and injected as
     * the presenter.
     */
    private final class CreditCardValidateSubcomponentImpl
        implements UserCreditCardValidateActivityComponent {
        private Provider<CreditCardValidatePresenter> presenterProvider;
        private CreditCardValidatePresenterFactory presenterFactory;

        private CreditCardValidateSubcomponentImpl(CreditCardValidateSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final CreditCardValidateSubcomponentBuilder builder) {
            this.presenterFactory = CreditCardValidatePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserCreditCardValidate injectActUserCreditCardValidate(ActUserCreditCardValidate instance) {
            ActUserCreditCardValidate_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserCreditCardValidate instance) {
            injectActUserCreditCardValidate(instance);
        }
    }

    private final class BindingDeviceSubcomponentBuilder
        extends UserBindingDeviceActivityComponent.Builder {

        private ActUserBindingDevice seedInstance;

        @Override
        public void seedInstance(ActUserBindingDevice instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserBindingDeviceActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserBindingDevice.class.getCanonicalName() + " must be set");
            }
            return new BindingDeviceSubcomponentImpl(this);
        }
    }

    /**
     * BindingDevicePresenterFactory supplies a BindCardPresenter for ActUserBindingDevice, built
     * over HttpApi and context and memoized per subcomponent.
     */
    private final class BindingDeviceSubcomponentImpl
        implements UserBindingDeviceActivityComponent {
        private Provider<BindCardPresenter> presenterProvider;
        private BindingDevicePresenterFactory presenterFactory;

        private BindingDeviceSubcomponentImpl(BindingDeviceSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final BindingDeviceSubcomponentBuilder builder) {
            this.presenterFactory = BindingDevicePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserBindingDevice injectActUserBindingDevice(ActUserBindingDevice instance) {
            ActUserBindingDevice_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserBindingDevice instance) {
            injectActUserBindingDevice(instance);
        }
    }

    private final class CreditCardUpSubcomponentBuilder
        extends UserCreditCardUpActivityComponent.Builder {

        private ActUserCreditCardUp seedInstance;

        @Override
        public void seedInstance(ActUserCreditCardUp instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserCreditCardUpActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserCreditCardUp.class.getCanonicalName() + " must be set");
            }
            return new CreditCardUpSubcomponentImpl(this);
        }
    }

    /**
     * Credit card upload subcomponent. MerchantCardPresenterFactory takes both HttpApi and HttpApi2,
     * so its first presenter request builds both Retrofit chains.
     */
    private final class CreditCardUpSubcomponentImpl
        implements UserCreditCardUpActivityComponent {
        private Provider<MediaPresenter> presenterProvider;
        private MerchantCardPresenterFactory presenterFactory;

        private CreditCardUpSubcomponentImpl(CreditCardUpSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final CreditCardUpSubcomponentBuilder builder) {
            // Argument order is HttpApi, HttpApi2, context. Every three-argument factory call in
            // this class uses this order.
            this.presenterFactory = MerchantCardPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserCreditCardUp injectActUserCreditCardUp(ActUserCreditCardUp instance) {
            ActUserCreditCardUp_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserCreditCardUp instance) {
            injectActUserCreditCardUp(instance);
        }
    }

    private final class DeviceManagerSubcomponentBuilder
        extends UserDeviceManagerActivityComponent.Builder {

        private ActUserDeviceManager seedInstance;

        @Override
        public void seedInstance(ActUserDeviceManager instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserDeviceManagerActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserDeviceManager.class.getCanonicalName() + " must be set");
            }
            return new DeviceManagerSubcomponentImpl(this);
        }
    }

    /**
     * Third subcomponent built on DevicePresenterFactory. ActUserDeviceManager takes the result
     * through its presenter member rather than action, unlike the two mine-device screens.
     */
    private final class DeviceManagerSubcomponentImpl
        implements UserDeviceManagerActivityComponent {
        private Provider<DeviceContract> presenterProvider;
        private DevicePresenterFactory presenterFactory;

        private DeviceManagerSubcomponentImpl(DeviceManagerSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final DeviceManagerSubcomponentBuilder builder) {
            this.presenterFactory = DevicePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserDeviceManager injectActUserDeviceManager(ActUserDeviceManager instance) {
            ActUserDeviceManager_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserDeviceManager instance) {
            injectActUserDeviceManager(instance);
        }
    }

    /**
     * Builder for MCCActivigy, keyed under that class name in the activity map. It follows the
     * same seed-then-build contract as the other builders.
     */
    private final class MCCSubcomponentBuilder
        extends MCCActivityComponent.Builder {

        private MCCActivigy seedInstance;

        @Override
        public void seedInstance(MCCActivigy instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MCCActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MCCActivigy.class.getCanonicalName() + " must be set");
            }
            return new MCCSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for MCCActivigy. MerchantPresenterFactory takes both APIs plus the context and yields a
     * FilePresenter.
     */
    private final class MCCSubcomponentImpl
        implements MCCActivityComponent {
        private Provider<FilePresenter> presenterProvider;
        private MerchantPresenterFactory presenterFactory;

        private MCCSubcomponentImpl(MCCSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MCCSubcomponentBuilder builder) {
            // MerchantPresenterFactory receives both API providers and the context. Requesting
            // this presenter for the first time can therefore build the second Retrofit chain
            // alongside the first.
            this.presenterFactory = MerchantPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private MCCActivigy injectMCCActivigy(MCCActivigy instance) {
            MCCActivigy_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MCCActivigy instance) {
            injectMCCActivigy(instance);
        }
    }

    private final class MerchantAccountSubcomponentBuilder
        extends MerchantAccountActivityComponent.Builder {

        private MerchantAccountActivity seedInstance;

        @Override
        public void seedInstance(MerchantAccountActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantAccountActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MerchantAccountActivity.class.getCanonicalName() + " must be set");
            }
            return new MerchantAccountSubcomponentImpl(this);
        }
    }

    /**
     * Merchant account subcomponent. It uses the same MerchantPresenterFactory wiring as MCCActivigy with a
     * separate presenter.
     */
    private final class MerchantAccountSubcomponentImpl
        implements MerchantAccountActivityComponent {
        private Provider<FilePresenter> presenterProvider;
        private MerchantPresenterFactory presenterFactory;

        private MerchantAccountSubcomponentImpl(MerchantAccountSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantAccountSubcomponentBuilder builder) {
            // Same factory type as the MCCActivigy subcomponent but a separate instance, so
            // MerchantAccountActivity never receives MCCActivigy's FilePresenter.
            this.presenterFactory = MerchantPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private MerchantAccountActivity injectMerchantAccountActivity(MerchantAccountActivity instance) {
            MerchantAccountActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MerchantAccountActivity instance) {
            injectMerchantAccountActivity(instance);
        }
    }

    private final class MerchantSignatureSubcomponentBuilder
        extends MerchantSignatureActivityComponent.Builder {

        private MerchantSignatureActivity seedInstance;

        @Override
        public void seedInstance(MerchantSignatureActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantSignatureActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MerchantSignatureActivity.class.getCanonicalName() + " must be set");
            }
            return new MerchantSignatureSubcomponentImpl(this);
        }
    }

    /**
     * Merchant signature subcomponent. It injects the shared API URL and a FilePresenter from
     * MerchantPresenterFactory.
     */
    private final class MerchantSignatureSubcomponentImpl
        implements MerchantSignatureActivityComponent {
        private Provider<FilePresenter> presenterProvider;
        private MerchantPresenterFactory presenterFactory;

        private MerchantSignatureSubcomponentImpl(MerchantSignatureSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantSignatureSubcomponentBuilder builder) {
            // Another MerchantPresenterFactory over both API providers. Its DoubleCheck keeps one
            // FilePresenter per merchant-signature subcomponent.
            this.presenterFactory = MerchantPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private MerchantSignatureActivity injectMerchantSignatureActivity(MerchantSignatureActivity instance) {
            // The shared HttpApiUrl is set before the presenter. Both values come from independent
            // providers, so swapping the lines would only change which object is built first on a
            // cold start.
            MerchantSignatureActivity_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            MerchantSignatureActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MerchantSignatureActivity instance) {
            injectMerchantSignatureActivity(instance);
        }
    }

    private final class MerchantCertSubcomponentBuilder
        extends UserMerchantCertificationActivityComponent.Builder {

        private ActUserMerchantCertification seedInstance;

        @Override
        public void seedInstance(ActUserMerchantCertification instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMerchantCertificationActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMerchantCertification.class.getCanonicalName() + " must be set");
            }
            return new MerchantCertSubcomponentImpl(this);
        }
    }

    /**
     * Merchant certification subcomponent. Its FilePresenter comes from MerchantPresenterFactory and is
     * injected through the action member.
     */
    private final class MerchantCertSubcomponentImpl
        implements UserMerchantCertificationActivityComponent {
        private Provider<FilePresenter> presenterProvider;
        private MerchantPresenterFactory presenterFactory;

        private MerchantCertSubcomponentImpl(MerchantCertSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantCertSubcomponentBuilder builder) {
            // Same three-argument MerchantPresenterFactory as the other FilePresenter screens.
            // ActUserMerchantCertification gets its own copy.
            this.presenterFactory = MerchantPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMerchantCertification injectActUserMerchantCertification(ActUserMerchantCertification instance) {
            ActUserMerchantCertification_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMerchantCertification instance) {
            injectActUserMerchantCertification(instance);
        }
    }

    private final class MerchantCertYxSubcomponentBuilder
        extends UserMerchantCertificationYxActivityComponent.Builder {

        private ActUserMerchantCertificationYx seedInstance;

        @Override
        public void seedInstance(ActUserMerchantCertificationYx instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMerchantCertificationYxActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserMerchantCertificationYx.class.getCanonicalName() + " must be set");
            }
            return new MerchantCertYxSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for ActUserMerchantCertificationYx. MerchantCardPresenterFactory yields a
     * MediaPresenter and needs both API providers.
     */
    private final class MerchantCertYxSubcomponentImpl
        implements UserMerchantCertificationYxActivityComponent {
        private Provider<MediaPresenter> presenterProvider;
        private MerchantCardPresenterFactory presenterFactory;

        private MerchantCertYxSubcomponentImpl(MerchantCertYxSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantCertYxSubcomponentBuilder builder) {
            // Same three-argument wiring as the credit card upload screen. The presenter is
            // memoized per subcomponent.
            this.presenterFactory = MerchantCardPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserMerchantCertificationYx injectActUserMerchantCertificationYx(ActUserMerchantCertificationYx instance) {
            ActUserMerchantCertificationYx_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserMerchantCertificationYx instance) {
            injectActUserMerchantCertificationYx(instance);
        }
    }

    private final class QuotaQuerySubcomponentBuilder
        extends UserQuotaQueryActivityComponent.Builder {

        private ActUserQuotaQuery seedInstance;

        @Override
        public void seedInstance(ActUserQuotaQuery instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserQuotaQueryActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUserQuotaQuery.class.getCanonicalName() + " must be set");
            }
            return new QuotaQuerySubcomponentImpl(this);
        }
    }

    /**
     * QuotaQueryPresenterFactory supplies an OrderHistoryPresenter for ActUserQuotaQuery, over
     * HttpApi and context.
     */
    private final class QuotaQuerySubcomponentImpl
        implements UserQuotaQueryActivityComponent {
        private Provider<OrderHistoryPresenter> presenterProvider;
        private QuotaQueryPresenterFactory presenterFactory;

        private QuotaQuerySubcomponentImpl(QuotaQuerySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final QuotaQuerySubcomponentBuilder builder) {
            this.presenterFactory = QuotaQueryPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActUserQuotaQuery injectActUserQuotaQuery(ActUserQuotaQuery instance) {
            ActUserQuotaQuery_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActUserQuotaQuery instance) {
            injectActUserQuotaQuery(instance);
        }
    }

    private final class LocationSubcomponentBuilder
        extends LocationByJizhanActivityComponent.Builder {

        private LocationByJizhanActivity seedInstance;

        @Override
        public void seedInstance(LocationByJizhanActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LocationByJizhanActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LocationByJizhanActivity.class.getCanonicalName() + " must be set");
            }
            return new LocationSubcomponentImpl(this);
        }
    }

    /**
     * Location subcomponent. AccountPresenterImplFactory must be a Provider of AccountPresenter for
     * the assignment below to compile.
     */
    private final class LocationSubcomponentImpl
        implements LocationByJizhanActivityComponent {
        private Provider<AccountPresenter> presenterProvider;
        private AccountPresenterImplFactory presenterFactory;

        private LocationSubcomponentImpl(LocationSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final LocationSubcomponentBuilder builder) {
            // AccountPresenterImplFactory from the merchant presenter package, over HttpApi and
            // context. One AccountPresenter is memoized per LocationByJizhanActivity subcomponent.
            this.presenterFactory = AccountPresenterImplFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private LocationByJizhanActivity injectLocationByJizhanActivity(LocationByJizhanActivity instance) {
            LocationByJizhanActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(LocationByJizhanActivity instance) {
            injectLocationByJizhanActivity(instance);
        }
    }

    private final class PaypalSubcomponentBuilder
        extends PaypalActivityComponent.Builder {

        private PaypalActivity seedInstance;

        @Override
        public void seedInstance(PaypalActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PaypalActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PaypalActivity.class.getCanonicalName() + " must be set");
            }
            return new PaypalSubcomponentImpl(this);
        }
    }

    /**
     * Paypal subcomponent. PayPresenterFactory yields a MerchantPresenter here and in the pay code,
     * certification success and merchant code screens, each with its own instance.
     */
    private final class PaypalSubcomponentImpl
        implements PaypalActivityComponent {
        private Provider<MerchantPresenter> presenterProvider;
        private PayPresenterFactory presenterFactory;

        private PaypalSubcomponentImpl(PaypalSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final PaypalSubcomponentBuilder builder) {
            // PayPresenterFactory here is the merchant-package class imported at the top, not the
            // app.feature.user.mine class that the cash fragment names in full.
            this.presenterFactory = PayPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PaypalActivity injectPaypalActivity(PaypalActivity instance) {
            PaypalActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(PaypalActivity instance) {
            injectPaypalActivity(instance);
        }
    }

    private final class PayCodeSubcomponentBuilder
        extends PayCodeActivityComponent.Builder {

        private PayCodeActivity seedInstance;

        @Override
        public void seedInstance(PayCodeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PayCodeActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PayCodeActivity.class.getCanonicalName() + " must be set");
            }
            return new PayCodeSubcomponentImpl(this);
        }
    }

    /**
     * Second user of the merchant PayPresenterFactory. Its MerchantPresenter is injected through
     * PayCodeActivity's presenter member.
     */
    private final class PayCodeSubcomponentImpl
        implements PayCodeActivityComponent {
        private Provider<MerchantPresenter> presenterProvider;
        private PayPresenterFactory presenterFactory;

        private PayCodeSubcomponentImpl(PayCodeSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final PayCodeSubcomponentBuilder builder) {
            this.presenterFactory = PayPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PayCodeActivity injectPayCodeActivity(PayCodeActivity instance) {
            PayCodeActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(PayCodeActivity instance) {
            injectPayCodeActivity(instance);
        }
    }

    private final class OrderDetailSubcomponentBuilder
        extends OrderDetailActivityComponent.Builder {

        private OrderDetailActivity seedInstance;

        @Override
        public void seedInstance(OrderDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public OrderDetailActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(OrderDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new OrderDetailSubcomponentImpl(this);
        }
    }

    /**
     * No factory field: every inject builds a new GeneralUserPresenter from the repository and
     * scheduler singletons, as the two transaction-record detail subcomponents do.
     */
    private final class OrderDetailSubcomponentImpl
        implements OrderDetailActivityComponent {
        private OrderDetailSubcomponentImpl(OrderDetailSubcomponentBuilder builder) {

        }

        private GeneralUserPresenter createPresenter() {
            return new GeneralUserPresenter(AppComponentImpl.this.userRepositoryProvider.get(), AppComponentImpl.this.schedulerProviderProvider.get());
        }

        /**
         * Only the abstract-base members are set: a new support-fragment dispatcher and a new
         * presenter as the action.
         */
        private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
            AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment2());
            AbstractActivity_MembersInjector.injectAction(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(OrderDetailActivity instance) {
            injectOrderDetailActivity(instance);
        }
    }

    private final class MerchantCertSuccessSubcomponentBuilder
        extends MerchantCertificationSuccessActivityComponent.Builder {

        private MerchantCertificationSuccesActivity seedInstance;

        @Override
        public void seedInstance(MerchantCertificationSuccesActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantCertificationSuccessActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MerchantCertificationSuccesActivity.class.getCanonicalName() + " must be set");
            }
            return new MerchantCertSuccessSubcomponentImpl(this);
        }
    }

    /**
     * Certification success subcomponent with a MerchantPresenter from PayPresenterFactory, injected as
     * the action.
     */
    private final class MerchantCertSuccessSubcomponentImpl
        implements MerchantCertificationSuccessActivityComponent {
        private Provider<MerchantPresenter> presenterProvider;
        private PayPresenterFactory presenterFactory;

        private MerchantCertSuccessSubcomponentImpl(MerchantCertSuccessSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantCertSuccessSubcomponentBuilder builder) {
            this.presenterFactory = PayPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private MerchantCertificationSuccesActivity injectMerchantCertificationSuccesActivity(MerchantCertificationSuccesActivity instance) {
            // MerchantCertificationSuccesActivity takes its MerchantPresenter through the action
            // member, unlike PaypalActivity and PayCodeActivity, which use presenter.
            MerchantCertificationSuccesActivity_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MerchantCertificationSuccesActivity instance) {
            injectMerchantCertificationSuccesActivity(instance);
        }
    }

    private final class MerchantNameUpSubcomponentBuilder
        extends MerchantNameUpActivityComponent.Builder {

        private MerchantNameUp seedInstance;

        @Override
        public void seedInstance(MerchantNameUp instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantNameUpActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MerchantNameUp.class.getCanonicalName() + " must be set");
            }
            return new MerchantNameUpSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for MerchantNameUp. FeedbackPresenterImplFactory yields a FeedbackPresenter.
     */
    private final class MerchantNameUpSubcomponentImpl
        implements MerchantNameUpActivityComponent {
        private Provider<FeedbackPresenter> presenterProvider;
        private FeedbackPresenterImplFactory presenterFactory;

        private MerchantNameUpSubcomponentImpl(MerchantNameUpSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantNameUpSubcomponentBuilder builder) {
            // FeedbackPresenterImplFactory over HttpApi and context. The merchant-name success
            // screen below uses the same factory type with its own instance.
            this.presenterFactory = FeedbackPresenterImplFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private MerchantNameUp injectMerchantNameUp(MerchantNameUp instance) {
            MerchantNameUp_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MerchantNameUp instance) {
            injectMerchantNameUp(instance);
        }
    }

    private final class MerchantNameSuccessSubcomponentBuilder
        extends MerchantNameSuccessActivityComponent.Builder {

        private MerchantNameSuccess seedInstance;

        @Override
        public void seedInstance(MerchantNameSuccess instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantNameSuccessActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MerchantNameSuccess.class.getCanonicalName() + " must be set");
            }
            return new MerchantNameSuccessSubcomponentImpl(this);
        }
    }

    /**
     * Same FeedbackPresenterImplFactory wiring as MerchantNameUpSubcomponentImpl, with a
     * FeedbackPresenter memoized for MerchantNameSuccess alone.
     */
    private final class MerchantNameSuccessSubcomponentImpl
        implements MerchantNameSuccessActivityComponent {
        private Provider<FeedbackPresenter> presenterProvider;
        private FeedbackPresenterImplFactory presenterFactory;

        private MerchantNameSuccessSubcomponentImpl(MerchantNameSuccessSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantNameSuccessSubcomponentBuilder builder) {
            this.presenterFactory = FeedbackPresenterImplFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private MerchantNameSuccess injectMerchantNameSuccess(MerchantNameSuccess instance) {
            MerchantNameSuccess_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MerchantNameSuccess instance) {
            injectMerchantNameSuccess(instance);
        }
    }

    private final class MerchantNameUpListSubcomponentBuilder
        extends MerchantNameUpListActivityComponent.Builder {

        private MerchantNameUpList seedInstance;

        @Override
        public void seedInstance(MerchantNameUpList instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantNameUpListActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MerchantNameUpList.class.getCanonicalName() + " must be set");
            }
            return new MerchantNameUpListSubcomponentImpl(this);
        }
    }

    /**
     * ProfilePresenterFactory supplies a ProfilePresenter, which MerchantNameUpList receives
     * through its action member.
     */
    private final class MerchantNameUpListSubcomponentImpl
        implements MerchantNameUpListActivityComponent {
        private Provider<ProfilePresenter> presenterProvider;
        private ProfilePresenterFactory presenterFactory;

        private MerchantNameUpListSubcomponentImpl(MerchantNameUpListSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantNameUpListSubcomponentBuilder builder) {
            this.presenterFactory = ProfilePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private MerchantNameUpList injectMerchantNameUpList(MerchantNameUpList instance) {
            MerchantNameUpList_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MerchantNameUpList instance) {
            injectMerchantNameUpList(instance);
        }
    }

    private final class MerchantCodeSubcomponentBuilder
        extends MerchantCodeActivityComponent.Builder {

        private MerchantCodeActivity seedInstance;

        @Override
        public void seedInstance(MerchantCodeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantCodeActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MerchantCodeActivity.class.getCanonicalName() + " must be set");
            }
            return new MerchantCodeSubcomponentImpl(this);
        }
    }

    /**
     * Merchant code subcomponent with a MerchantPresenter from PayPresenterFactory.
     */
    private final class MerchantCodeSubcomponentImpl
        implements MerchantCodeActivityComponent {
        private Provider<MerchantPresenter> presenterProvider;
        private PayPresenterFactory presenterFactory;

        private MerchantCodeSubcomponentImpl(MerchantCodeSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MerchantCodeSubcomponentBuilder builder) {
            // Fourth subcomponent over the merchant PayPresenterFactory. The presenter reaches
            // MerchantCodeActivity through the action member.
            this.presenterFactory = PayPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private MerchantCodeActivity injectMerchantCodeActivity(MerchantCodeActivity instance) {
            MerchantCodeActivity_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MerchantCodeActivity instance) {
            injectMerchantCodeActivity(instance);
        }
    }

    private final class PayUserMerchantSubcomponentBuilder
        extends PayUserMerchantActivityComponent.Builder {

        private PayUserMerchant seedInstance;

        @Override
        public void seedInstance(PayUserMerchant instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PayUserMerchantActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PayUserMerchant.class.getCanonicalName() + " must be set");
            }
            return new PayUserMerchantSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for PayUserMerchant. MerchantCardPresenterFactory needs both API providers, like
     * the credit card upload screen.
     */
    private final class PayUserMerchantSubcomponentImpl
        implements PayUserMerchantActivityComponent {
        private Provider<MediaPresenter> presenterProvider;
        private MerchantCardPresenterFactory presenterFactory;

        private PayUserMerchantSubcomponentImpl(PayUserMerchantSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final PayUserMerchantSubcomponentBuilder builder) {
            // Third screen over MerchantCardPresenterFactory with both API providers. Its
            // MediaPresenter is separate from those of the credit card upload and certification
            // screens.
            this.presenterFactory = MerchantCardPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PayUserMerchant injectPayUserMerchant(PayUserMerchant instance) {
            PayUserMerchant_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(PayUserMerchant instance) {
            injectPayUserMerchant(instance);
        }
    }

    /**
     * Builder for the logon screen, the first of the common-package activities. It keeps the same
     * seed-then-build contract as the others.
     */
    private final class LogonSubcomponentBuilder
        extends LogonSubcomponent.Builder {

        private ActCommonLogon seedInstance;

        @Override
        public void seedInstance(ActCommonLogon instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LogonSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonLogon.class.getCanonicalName() + " must be set");
            }
            return new LogonSubcomponentImpl(this);
        }
    }

    /**
     * No presenter factory: createPresenter builds a LogonPresenter from the two shared singletons
     * on every inject. It is one of the six subcomponents that fill the abstract base's members.
     */
    private final class LogonSubcomponentImpl
        implements LogonSubcomponent {
        private LogonSubcomponentImpl(LogonSubcomponentBuilder builder) {

        }

        /**
         * LogonPresenter takes the scheduler provider first and the repository second. This is the
         * reverse of GeneralUserPresenter and SelectBranchBankPresenter, so the arguments are not
         * interchangeable between these call sites.
         */
        private LogonPresenter createPresenter() {
            return new LogonPresenter(AppComponentImpl.this.schedulerProviderProvider.get(), AppComponentImpl.this.userRepositoryProvider.get());
        }

        private ActCommonLogon injectActCommonLogon(ActCommonLogon instance) {
            // The base members are set first: the support-fragment dispatcher, then the action
            // presenter. ActCommonLogon's own apiUrl follows and receives the shared HttpApiUrl.
            AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment2());
            AbstractActivity_MembersInjector.injectAction(instance, createPresenter());
            ActCommonLogon_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonLogon instance) {
            injectActCommonLogon(instance);
        }
    }

    private final class RegisterSubcomponentBuilder
        extends RegisterSubcomponent.Builder {

        private ActCommonRegister seedInstance;

        @Override
        public void seedInstance(ActCommonRegister instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public RegisterSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonRegister.class.getCanonicalName() + " must be set");
            }
            return new RegisterSubcomponentImpl(this);
        }
    }

    /**
     * ServicePresenterFactory from the account presenter package supplies a RegisterPresenter,
     * imported from the contract2 package rather than app.common.contract.
     */
    private final class RegisterSubcomponentImpl
        implements RegisterSubcomponent {
        private Provider<RegisterPresenter> presenterProvider;
        private ServicePresenterFactory presenterFactory;

        private RegisterSubcomponentImpl(RegisterSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final RegisterSubcomponentBuilder builder) {
            this.presenterFactory = ServicePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonRegister injectActCommonRegister(ActCommonRegister instance) {
            // Presenter first, then the shared HttpApiUrl. ActCommonRegister fills these through
            // its own injector, not through the abstract base.
            ActCommonRegister_MembersInjector.injectPresenter(instance, presenterProvider.get());
            ActCommonRegister_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonRegister instance) {
            injectActCommonRegister(instance);
        }
    }

    private final class AuthSubcomponentBuilder
        extends AuthSubcomponent.Builder {

        private ActCommonAuth seedInstance;

        @Override
        public void seedInstance(ActCommonAuth instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AuthSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonAuth.class.getCanonicalName() + " must be set");
            }
            return new AuthSubcomponentImpl(this);
        }
    }

    /**
     * AuthPresenterImplFactory backs all three auth screens. Each subcomponent creates its own
     * factory and DoubleCheck, so the screens never share an AuthPresenter instance.
     */
    private final class AuthSubcomponentImpl
        implements AuthSubcomponent {
        private Provider<AuthPresenter> presenterProvider;
        private AuthPresenterImplFactory presenterFactory;

        private AuthSubcomponentImpl(AuthSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final AuthSubcomponentBuilder builder) {
            this.presenterFactory = AuthPresenterImplFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonAuth injectActCommonAuth(ActCommonAuth instance) {
            // Same two members as the next two auth screens: a memoized AuthPresenter and the
            // component-wide HttpApiUrl.
            ActCommonAuth_MembersInjector.injectPresenter(instance, presenterProvider.get());
            ActCommonAuth_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonAuth instance) {
            injectActCommonAuth(instance);
        }
    }

    private final class AuthNextSubcomponentBuilder
        extends AuthNextSubcomponent.Builder {

        private ActCommonAuthNext seedInstance;

        @Override
        public void seedInstance(ActCommonAuthNext instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AuthNextSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonAuthNext.class.getCanonicalName() + " must be set");
            }
            return new AuthNextSubcomponentImpl(this);
        }
    }

    private final class AuthNextSubcomponentImpl
        implements AuthNextSubcomponent {
        private Provider<AuthPresenter> presenterProvider;
        private AuthPresenterImplFactory presenterFactory;

        private AuthNextSubcomponentImpl(AuthNextSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final AuthNextSubcomponentBuilder builder) {
            // Same factory and members as AuthSubcomponentImpl, scoped to ActCommonAuthNext.
            this.presenterFactory = AuthPresenterImplFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonAuthNext injectActCommonAuthNext(ActCommonAuthNext instance) {
            ActCommonAuthNext_MembersInjector.injectPresenter(instance, presenterProvider.get());
            ActCommonAuthNext_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonAuthNext instance) {
            injectActCommonAuthNext(instance);
        }
    }

    private final class AuthProgressSubcomponentBuilder
        extends AuthProgressSubcomponent.Builder {

        private ActCommonAuthProgress seedInstance;

        @Override
        public void seedInstance(ActCommonAuthProgress instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AuthProgressSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonAuthProgress.class.getCanonicalName() + " must be set");
            }
            return new AuthProgressSubcomponentImpl(this);
        }
    }

    private final class AuthProgressSubcomponentImpl
        implements AuthProgressSubcomponent {
        private Provider<AuthPresenter> presenterProvider;
        private AuthPresenterImplFactory presenterFactory;

        private AuthProgressSubcomponentImpl(AuthProgressSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final AuthProgressSubcomponentBuilder builder) {
            // Third AuthPresenterImplFactory subcomponent, scoped to ActCommonAuthProgress. It
            // also receives the shared HttpApiUrl.
            this.presenterFactory = AuthPresenterImplFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonAuthProgress injectActCommonAuthProgress(ActCommonAuthProgress instance) {
            ActCommonAuthProgress_MembersInjector.injectPresenter(instance, presenterProvider.get());
            ActCommonAuthProgress_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonAuthProgress instance) {
            injectActCommonAuthProgress(instance);
        }
    }

    private final class SliceSubcomponentBuilder
        extends SliceSubcomponent.Builder {

        private ActCommonSlice seedInstance;

        @Override
        public void seedInstance(ActCommonSlice instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SliceSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonSlice.class.getCanonicalName() + " must be set");
            }
            return new SliceSubcomponentImpl(this);
        }
    }

    private final class SliceSubcomponentImpl
        implements SliceSubcomponent {
        private Provider<PersonalPresenter> presenterProvider;
        private PersonalPresenterImplFactory presenterFactory;

        private SliceSubcomponentImpl(SliceSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final SliceSubcomponentBuilder builder) {
            // PersonalPresenterImplFactory from the account package supplies a PersonalPresenter
            // for ActCommonSlice, memoized per subcomponent.
            this.presenterFactory = PersonalPresenterImplFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonSlice injectActCommonSlice(ActCommonSlice instance) {
            ActCommonSlice_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonSlice instance) {
            injectActCommonSlice(instance);
        }
    }

    private final class ForgetPasswordSubcomponentBuilder
        extends ForgetPasswordSubcomponent.Builder {

        private ActCommonForgetPassword seedInstance;

        @Override
        public void seedInstance(ActCommonForgetPassword instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ForgetPasswordSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonForgetPassword.class.getCanonicalName() + " must be set");
            }
            return new ForgetPasswordSubcomponentImpl(this);
        }
    }

    private final class ForgetPasswordSubcomponentImpl
        implements ForgetPasswordSubcomponent {
        private Provider<ForgetPasswordPresenter> presenterProvider;
        private ForgetPasswordPresenterFactory presenterFactory;

        private ForgetPasswordSubcomponentImpl(ForgetPasswordSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final ForgetPasswordSubcomponentBuilder builder) {
            // ForgetPasswordPresenterFactory over HttpApi and context, producing one
            // ForgetPasswordPresenter per subcomponent.
            this.presenterFactory = ForgetPasswordPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonForgetPassword injectActCommonForgetPassword(ActCommonForgetPassword instance) {
            ActCommonForgetPassword_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonForgetPassword instance) {
            injectActCommonForgetPassword(instance);
        }
    }

    private final class MineSettingSubcomponentBuilder
        extends MineSettingSubcomponent.Builder {

        private ActCommonMineSetting seedInstance;

        @Override
        public void seedInstance(ActCommonMineSetting instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MineSettingSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonMineSetting.class.getCanonicalName() + " must be set");
            }
            return new MineSettingSubcomponentImpl(this);
        }
    }

    /**
     * MinePresenterFactory backs both mine setting and mine safe. Only the setting screen also
     * receives the HttpApiUrl.
     */
    private final class MineSettingSubcomponentImpl
        implements MineSettingSubcomponent {
        private Provider<MinePresenter> presenterProvider;
        private MinePresenterFactory presenterFactory;

        private MineSettingSubcomponentImpl(MineSettingSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MineSettingSubcomponentBuilder builder) {
            // The factory receives the providers, not their values, so the shared HttpApi and
            // context are only needed once the presenter is requested.
            this.presenterFactory = MinePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonMineSetting injectActCommonMineSetting(ActCommonMineSetting instance) {
            ActCommonMineSetting_MembersInjector.injectPresenter(instance, presenterProvider.get());
            ActCommonMineSetting_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonMineSetting instance) {
            injectActCommonMineSetting(instance);
        }
    }

    private final class MineSafeSubcomponentBuilder
        extends MineSafeSubcomponent.Builder {

        private ActCommonMineSafe seedInstance;

        @Override
        public void seedInstance(ActCommonMineSafe instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MineSafeSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonMineSafe.class.getCanonicalName() + " must be set");
            }
            return new MineSafeSubcomponentImpl(this);
        }
    }

    private final class MineSafeSubcomponentImpl
        implements MineSafeSubcomponent {
        private Provider<MinePresenter> presenterProvider;
        private MinePresenterFactory presenterFactory;

        private MineSafeSubcomponentImpl(MineSafeSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MineSafeSubcomponentBuilder builder) {
            // Same factory type as MineSettingSubcomponentImpl, but a separate instance, and only
            // the presenter member is set.
            this.presenterFactory = MinePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonMineSafe injectActCommonMineSafe(ActCommonMineSafe instance) {
            ActCommonMineSafe_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonMineSafe instance) {
            injectActCommonMineSafe(instance);
        }
    }

    private final class UpdatePasswordSubcomponentBuilder
        extends UpdatePasswordSubcomponent.Builder {

        private ActCommonUpdatePassword seedInstance;

        @Override
        public void seedInstance(ActCommonUpdatePassword instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UpdatePasswordSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonUpdatePassword.class.getCanonicalName() + " must be set");
            }
            return new UpdatePasswordSubcomponentImpl(this);
        }
    }

    private final class UpdatePasswordSubcomponentImpl
        implements UpdatePasswordSubcomponent {
        private Provider<PasswordPresenter> presenterProvider;
        private PasswordPresenterFactory presenterFactory;

        private UpdatePasswordSubcomponentImpl(UpdatePasswordSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final UpdatePasswordSubcomponentBuilder builder) {
            // PasswordPresenterFactory supplies a PasswordPresenter for ActCommonUpdatePassword,
            // over HttpApi and context.
            this.presenterFactory = PasswordPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonUpdatePassword injectActCommonUpdatePassword(ActCommonUpdatePassword instance) {
            ActCommonUpdatePassword_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonUpdatePassword instance) {
            injectActCommonUpdatePassword(instance);
        }
    }

    private final class NewsSubcomponentBuilder
        extends NewsSubcomponent.Builder {

        private ActCommonNews seedInstance;

        @Override
        public void seedInstance(ActCommonNews instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public NewsSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonNews.class.getCanonicalName() + " must be set");
            }
            return new NewsSubcomponentImpl(this);
        }
    }

    private final class NewsSubcomponentImpl
        implements NewsSubcomponent {
        private Provider<NewsPresenter> presenterProvider;
        private NewsPresenterFactory presenterFactory;

        private NewsSubcomponentImpl(NewsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final NewsSubcomponentBuilder builder) {
            // NewsPresenterFactory for the news activity. The news list fragment uses a different
            // factory, NewsListPresenterFactory, with its own contract type.
            this.presenterFactory = NewsPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonNews injectActCommonNews(ActCommonNews instance) {
            ActCommonNews_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonNews instance) {
            injectActCommonNews(instance);
        }
    }

    private final class NewsDetailSubcomponentBuilder
        extends NewsDetailSubcomponent.Builder {

        private ActCommonNewsDetail seedInstance;

        @Override
        public void seedInstance(ActCommonNewsDetail instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public NewsDetailSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonNewsDetail.class.getCanonicalName() + " must be set");
            }
            return new NewsDetailSubcomponentImpl(this);
        }
    }

    private final class NewsDetailSubcomponentImpl
        implements NewsDetailSubcomponent {
        private Provider<NewsDetailPresenter> presenterProvider;
        private NewsDetailPresenterFactory presenterFactory;

        private NewsDetailSubcomponentImpl(NewsDetailSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final NewsDetailSubcomponentBuilder builder) {
            // NewsDetailPresenterFactory supplies a NewsDetailPresenter, memoized per
            // detail-screen subcomponent.
            this.presenterFactory = NewsDetailPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonNewsDetail injectActCommonNewsDetail(ActCommonNewsDetail instance) {
            ActCommonNewsDetail_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonNewsDetail instance) {
            injectActCommonNewsDetail(instance);
        }
    }

    private final class BankCardSubcomponentBuilder
        extends BankCardSubcomponent.Builder {

        private ActCommonBankCard seedInstance;

        @Override
        public void seedInstance(ActCommonBankCard instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BankCardSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonBankCard.class.getCanonicalName() + " must be set");
            }
            return new BankCardSubcomponentImpl(this);
        }
    }

    private final class BankCardSubcomponentImpl
        implements BankCardSubcomponent {
        private Provider<BankCardListPresenter> presenterProvider;
        private BankCardListPresenterFactory presenterFactory;

        private BankCardSubcomponentImpl(BankCardSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final BankCardSubcomponentBuilder builder) {
            // BankCardListPresenterFactory from the common presenter package supplies a
            // BankCardListPresenter for ActCommonBankCard.
            this.presenterFactory = BankCardListPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonBankCard injectActCommonBankCard(ActCommonBankCard instance) {
            ActCommonBankCard_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonBankCard instance) {
            injectActCommonBankCard(instance);
        }
    }

    private final class BankCardAddSubcomponentBuilder
        extends BankCardAddSubcomponent.Builder {

        private ActCommonBankCardAdd seedInstance;

        @Override
        public void seedInstance(ActCommonBankCardAdd instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BankCardAddSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonBankCardAdd.class.getCanonicalName() + " must be set");
            }
            return new BankCardAddSubcomponentImpl(this);
        }
    }

    private final class BankCardAddSubcomponentImpl
        implements BankCardAddSubcomponent {
        private Provider<BankCardPresenter> presenterProvider;
        private BankCardPresenterImplFactory presenterFactory;

        private BankCardAddSubcomponentImpl(BankCardAddSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final BankCardAddSubcomponentBuilder builder) {
            // BankCardPresenterImplFactory comes from the account presenter package, unlike the
            // list screen's factory, and supplies a BankCardPresenter.
            this.presenterFactory = BankCardPresenterImplFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonBankCardAdd injectActCommonBankCardAdd(ActCommonBankCardAdd instance) {
            ActCommonBankCardAdd_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonBankCardAdd instance) {
            injectActCommonBankCardAdd(instance);
        }
    }

    private final class BankCardSourceSubcomponentBuilder
        extends BankCardSourceSubcomponent.Builder {

        private ActCommonBankCardSource seedInstance;

        @Override
        public void seedInstance(ActCommonBankCardSource instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BankCardSourceSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActCommonBankCardSource.class.getCanonicalName() + " must be set");
            }
            return new BankCardSourceSubcomponentImpl(this);
        }
    }

    private final class BankCardSourceSubcomponentImpl
        implements BankCardSourceSubcomponent {
        private Provider<BankCardSourcePresenter> presenterProvider;
        private BankCardSourcePresenterFactory presenterFactory;

        private BankCardSourceSubcomponentImpl(BankCardSourceSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final BankCardSourceSubcomponentBuilder builder) {
            this.presenterFactory = BankCardSourcePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ActCommonBankCardSource injectActCommonBankCardSource(ActCommonBankCardSource instance) {
            // The injector class here is BankCardSource_MembersInjector, not one named after
            // ActCommonBankCardSource, and it takes the memoized BankCardSourcePresenter.
            BankCardSource_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ActCommonBankCardSource instance) {
            injectActCommonBankCardSource(instance);
        }
    }

    private final class SelectBranchBankSubcomponentBuilder
        extends SelectBranchBankSubcomponent.Builder {

        private SelectBranchBankActivity seedInstance;

        @Override
        public void seedInstance(SelectBranchBankActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SelectBranchBankSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SelectBranchBankActivity.class.getCanonicalName() + " must be set");
            }
            return new SelectBranchBankSubcomponentImpl(this);
        }
    }

    /**
     * No factory: every inject builds a new SelectBranchBankPresenter from the repository and
     * scheduler provider, in that order.
     */
    private final class SelectBranchBankSubcomponentImpl
        implements SelectBranchBankSubcomponent {
        private SelectBranchBankSubcomponentImpl(SelectBranchBankSubcomponentBuilder builder) {

        }

        private SelectBranchBankPresenter createPresenter() {
            return new SelectBranchBankPresenter(AppComponentImpl.this.userRepositoryProvider.get(), AppComponentImpl.this.schedulerProviderProvider.get());
        }

        /**
         * Fills only the abstract-base members: a new support-fragment dispatcher and the newly
         * built presenter as the action.
         */
        private SelectBranchBankActivity injectSelectBranchBankActivity(SelectBranchBankActivity instance) {
            AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment2());
            AbstractActivity_MembersInjector.injectAction(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(SelectBranchBankActivity instance) {
            injectSelectBranchBankActivity(instance);
        }
    }

    private final class PublicX5WebViewSubcomponentBuilder
        extends BaseLibModule_ActPublicX5WebView.PublicX5WebViewActivitySubcomponent.Builder {

        private PublicX5WebViewActivity seedInstance;

        @Override
        public void seedInstance(PublicX5WebViewActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BaseLibModule_ActPublicX5WebView.PublicX5WebViewActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PublicX5WebViewActivity.class.getCanonicalName() + " must be set");
            }
            return new PublicX5WebViewSubcomponentImpl(this);
        }
    }

    /**
     * The presenter type is the nested ActX5WebViewContract.Action. It is memoized per
     * subcomponent and injected through the activity's action member.
     */
    private final class PublicX5WebViewSubcomponentImpl
        implements BaseLibModule_ActPublicX5WebView.PublicX5WebViewActivitySubcomponent {
        private Provider<ActX5WebViewContract.Action> presenterProvider;
        private ActX5WebViewPresenter_Factory presenterFactory;

        private PublicX5WebViewSubcomponentImpl(PublicX5WebViewSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final PublicX5WebViewSubcomponentBuilder builder) {
            // ActX5WebViewPresenter_Factory takes the context first and HttpApi second. This is
            // the reverse of every other two-argument presenter factory in this class, so the
            // arguments must stay in this order.
            this.presenterFactory = ActX5WebViewPresenter_Factory.create(AppComponentImpl.this.contextProvider, AppComponentImpl.this.httpApiProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PublicX5WebViewActivity injectPublicX5WebViewActivity(PublicX5WebViewActivity instance) {
            PublicX5WebViewActivity_MembersInjector.injectAction(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(PublicX5WebViewActivity instance) {
            injectPublicX5WebViewActivity(instance);
        }
    }

    /**
     * Fragment builders follow the same seed-then-build contract as the activity ones. They are
     * reached only through the support-fragment dispatcher.
     */
    private final class FragUserMainHomeSubcomponentBuilder
        extends UserMainHomeFragmentComponent.Builder {

        private FragUserMainHome seedInstance;

        @Override
        public void seedInstance(FragUserMainHome instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainHomeFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FragUserMainHome.class.getCanonicalName() + " must be set");
            }
            return new FragUserMainHomeSubcomponentImpl(this);
        }
    }

    /**
     * HomeDevicePresenterFactory supplies a DevicePresenter from the contract2 package, a
     * different type from the DeviceContract used by the device activities.
     */
    private final class FragUserMainHomeSubcomponentImpl
        implements UserMainHomeFragmentComponent {
        private Provider<DevicePresenter> presenterProvider;
        private HomeDevicePresenterFactory presenterFactory;

        private FragUserMainHomeSubcomponentImpl(FragUserMainHomeSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final FragUserMainHomeSubcomponentBuilder builder) {
            this.presenterFactory = HomeDevicePresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private FragUserMainHome injectFragUserMainHome(FragUserMainHome instance) {
            // The fragment receives the shared HttpApiUrl before its presenter. Both are
            // independent, so the order only affects which object is built first.
            FragUserMainHome_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            FragUserMainHome_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FragUserMainHome instance) {
            injectFragUserMainHome(instance);
        }
    }

    private final class FragUserMainMineSubcomponentBuilder
        extends UserMainMineFragmentComponent.Builder {

        private FragUserMainMine seedInstance;

        @Override
        public void seedInstance(FragUserMainMine instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainMineFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FragUserMainMine.class.getCanonicalName() + " must be set");
            }
            return new FragUserMainMineSubcomponentImpl(this);
        }
    }

    private final class FragUserMainMineSubcomponentImpl
        implements UserMainMineFragmentComponent {
        private Provider<UserInfoPresenter> presenterProvider;
        private UserInfoPresenter_Factory presenterFactory;

        private FragUserMainMineSubcomponentImpl(FragUserMainMineSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final FragUserMainMineSubcomponentBuilder builder) {
            // UserInfoPresenter_Factory takes HttpApi then context. Its presenter is injected
            // through a member named minePresenter, not presenter.
            this.presenterFactory = UserInfoPresenter_Factory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private FragUserMainMine injectFragUserMainMine(FragUserMainMine instance) {
            FragUserMainMine_MembersInjector.injectMinePresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FragUserMainMine instance) {
            injectFragUserMainMine(instance);
        }
    }

    private final class FragUserMainCashSubcomponentBuilder
        extends UserMainCashFragmentComponent.Builder {

        private FragUserMainCash seedInstance;

        @Override
        public void seedInstance(FragUserMainCash instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserMainCashFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FragUserMainCash.class.getCanonicalName() + " must be set");
            }
            return new FragUserMainCashSubcomponentImpl(this);
        }
    }

    /**
     * Cash fragment subcomponent. It receives a PayContract from PayPresenterFactory and the
     * application-wide MapSetting.
     */
    private final class FragUserMainCashSubcomponentImpl
        implements UserMainCashFragmentComponent {
        private Provider<PayContract> presenterProvider;
        /**
         * Written fully qualified because the simple name PayPresenterFactory is already imported
         * from app.merchant.presenter for the activity screens. This factory is a different class
         * that yields a PayContract.
         */
        private app.feature.user.mine.PayPresenterFactory presenterFactory;

        private FragUserMainCashSubcomponentImpl(FragUserMainCashSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final FragUserMainCashSubcomponentBuilder builder) {
            // Same HttpApi-then-context arguments as the merchant-package factory, but this call
            // goes to the app.feature.user.mine class. Swapping the qualified name for the simple
            // one would silently bind the other factory.
            this.presenterFactory = app.feature.user.mine.PayPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private FragUserMainCash injectFragUserMainCash(FragUserMainCash instance) {
            FragUserMainCash_MembersInjector.injectPresenter(instance, presenterProvider.get());
            // Same MapSetting instance that ActUserMainVipUpdate receives.
            FragUserMainCash_MembersInjector.injectMapSetting(instance, AppComponentImpl.this.mapProvider.get());
            return instance;
        }

        @Override
        public void inject(FragUserMainCash instance) {
            injectFragUserMainCash(instance);
        }
    }

    private final class FragMerchantCABasicSubcomponentBuilder
        extends MerchantCABasicFragmentComponent.Builder {

        private FragMerchantCABasicFragment seedInstance;

        @Override
        public void seedInstance(FragMerchantCABasicFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantCABasicFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FragMerchantCABasicFragment.class.getCanonicalName() + " must be set");
            }
            return new FragMerchantCABasicSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for FragMerchantCABasicFragment. MerchantPresenterFactory needs both API providers, so
     * its first presenter request also builds the HttpApi2 chain.
     */
    private final class FragMerchantCABasicSubcomponentImpl
        implements MerchantCABasicFragmentComponent {
        private Provider<FilePresenter> presenterProvider;
        private MerchantPresenterFactory presenterFactory;

        private FragMerchantCABasicSubcomponentImpl(FragMerchantCABasicSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final FragMerchantCABasicSubcomponentBuilder builder) {
            // One of two fragment subcomponents over MerchantPresenterFactory. This one and the
            // qualification fragment pull HttpApi2 as well as HttpApi.
            this.presenterFactory = MerchantPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private FragMerchantCABasicFragment injectFragMerchantCABasicFragment(FragMerchantCABasicFragment instance) {
            FragMerchantCABasicFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FragMerchantCABasicFragment instance) {
            injectFragMerchantCABasicFragment(instance);
        }
    }

    private final class FragMerchantCAAccountSubcomponentBuilder
        extends MerchantCAAccountFragmentComponent.Builder {

        private FragMerchantCAAccountFragment seedInstance;

        @Override
        public void seedInstance(FragMerchantCAAccountFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantCAAccountFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FragMerchantCAAccountFragment.class.getCanonicalName() + " must be set");
            }
            return new FragMerchantCAAccountSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for FragMerchantCAAccountFragment, with the same MerchantPresenterFactory wiring and a
     * presenter separate from the basic fragment's.
     */
    private final class FragMerchantCAAccountSubcomponentImpl
        implements MerchantCAAccountFragmentComponent {
        private Provider<FilePresenter> presenterProvider;
        private MerchantPresenterFactory presenterFactory;

        private FragMerchantCAAccountSubcomponentImpl(FragMerchantCAAccountSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final FragMerchantCAAccountSubcomponentBuilder builder) {
            // Independent MerchantPresenterFactory and DoubleCheck, so recreating either CA
            // fragment never affects the other's presenter.
            this.presenterFactory = MerchantPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private FragMerchantCAAccountFragment injectFragMerchantCAAccountFragment(FragMerchantCAAccountFragment instance) {
            FragMerchantCAAccountFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FragMerchantCAAccountFragment instance) {
            injectFragMerchantCAAccountFragment(instance);
        }
    }

    private final class FragUserQualificationSubcomponentBuilder
        extends UserQualificationFragmentComponent.Builder {

        private FragUserQualification seedInstance;

        @Override
        public void seedInstance(FragUserQualification instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserQualificationFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FragUserQualification.class.getCanonicalName() + " must be set");
            }
            return new FragUserQualificationSubcomponentImpl(this);
        }
    }

    /**
     * Qualification fragment subcomponent. It takes the shared API URL and a FilePresenter from
     * MerchantPresenterFactory.
     */
    private final class FragUserQualificationSubcomponentImpl
        implements UserQualificationFragmentComponent {
        private Provider<FilePresenter> presenterProvider;
        private MerchantPresenterFactory presenterFactory;

        private FragUserQualificationSubcomponentImpl(FragUserQualificationSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final FragUserQualificationSubcomponentBuilder builder) {
            // Three-argument MerchantPresenterFactory again. Its FilePresenter is injected after
            // the shared HttpApiUrl.
            this.presenterFactory = MerchantPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.httpApi2Provider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private FragUserQualification injectFragUserQualification(FragUserQualification instance) {
            FragUserQualification_MembersInjector.injectApiUrl(instance, AppComponentImpl.this.httpConstUrlProvider.get());
            FragUserQualification_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FragUserQualification instance) {
            injectFragUserQualification(instance);
        }
    }

    private final class FragCommonNewsSubcomponentBuilder
        extends FragCommonNewsSubcomponent.Builder {

        private FragCommonNews seedInstance;

        @Override
        public void seedInstance(FragCommonNews instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FragCommonNewsSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FragCommonNews.class.getCanonicalName() + " must be set");
            }
            return new FragCommonNewsSubcomponentImpl(this);
        }
    }

    private final class FragCommonNewsSubcomponentImpl
        implements FragCommonNewsSubcomponent {
        private Provider<NewsListPresenter> presenterProvider;
        private NewsListPresenterFactory presenterFactory;

        private FragCommonNewsSubcomponentImpl(FragCommonNewsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final FragCommonNewsSubcomponentBuilder builder) {
            // NewsListPresenterFactory over HttpApi and context supplies the news list fragment's
            // NewsListPresenter, memoized per subcomponent.
            this.presenterFactory = NewsListPresenterFactory.create(AppComponentImpl.this.httpApiProvider, AppComponentImpl.this.contextProvider);
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private FragCommonNews injectFragCommonNews(FragCommonNews instance) {
            FragCommonNews_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FragCommonNews instance) {
            injectFragCommonNews(instance);
        }
    }

    /**
     * Collects the four modules read by initialize. Each setter rejects null and returns this for
     * chaining, and build() validates and defaults the fields before constructing the component.
     */
    public static final class AppComponentBuilder {

        /**
         * Required. Its context factory seeds the context provider, which the data sources, map
         * setting and presenter factories depend on.
         */
        private AppModule appModule;

        /**
         * Optional. When left unset, build() substitutes new HttpModule(), which then supplies the
         * client and Retrofit builders, both Retrofit instances and both APIs.
         */
        private HttpModule httpModule;

        /**
         * Required. It provides the interceptors, base URL, URL constants and map setting.
         */
        private GlobalConfigModule globalConfigModule;

        /**
         * Optional. When left unset, build() substitutes new UserRepositoryModule() for the local
         * and remote data sources.
         */
        private UserRepositoryModule userRepositoryModule;

        /**
         * Private, so builders come only from AppComponentImpl.builder().
         */
        private AppComponentBuilder() {
        }

        // AppModule and GlobalConfigModule are required; the other modules fall back to defaults.
        public AppComponent build() {
            // Checks run in a fixed order: appModule, then the two defaults, then
            // globalConfigModule. For example, if neither required module is set, the exception
            // names AppModule and the GlobalConfigModule check is never reached.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Defaulting mutates this builder. Calling build() twice therefore reuses the same
            // default module instance, while each call still makes a new component with its own
            // singletons.
            if (userRepositoryModule == null) {
                this.userRepositoryModule = new UserRepositoryModule();
            }
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            if (globalConfigModule == null) {
                // Thrown only after the optional modules have been defaulted, so a failed build
                // can leave this builder holding those defaults.
                throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            // All four fields are non-null here, which initialize relies on when passing them to
            // the module factories.
            return new AppComponentImpl(this);
        }

        public AppComponentBuilder appModule(AppModule appModule) {
            // Rejects null with NullPointerException. Calling this again replaces the earlier
            // module, and the last value set before build() is used.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponentBuilder httpModule(HttpModule httpModule) {
            // Overrides the default HttpModule. Null is rejected by checkNotNull rather than
            // falling back to the default.
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }

        public AppComponentBuilder globalConfigModule(GlobalConfigModule globalConfigModule) {
            // The only way to satisfy the GlobalConfigModule check in build(), since no default
            // exists for it.
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
            return this;
        }

        public AppComponentBuilder userRepositoryModule(UserRepositoryModule userRepositoryModule) {
            // Overrides the default UserRepositoryModule. Null is rejected immediately.
            this.userRepositoryModule = Preconditions.checkNotNull(userRepositoryModule);
            return this;
        }
    }
}
