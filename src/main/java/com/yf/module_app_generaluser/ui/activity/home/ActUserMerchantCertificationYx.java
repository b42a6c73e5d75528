/*
 * Collects a merchant's settlement debit card for certification and then drives the signing and
 * face-check steps through MediaPresenter. The card photo comes from the camera or the gallery, is
 * compressed and uploaded, and the server path is kept in frontPhotoPath. The card number is
 * validated to fill the bank name, the province and city come from a picker, and the branch
 * arrives as a SelectBranchBankBean on RxBus2. Every presenter reply comes back through
 * setRequestReturn or setRequestReturnTwo and is dispatched by bean type. Signing goes
 * signProtocol, then the sign web page, then queryProtocolState. Submission goes
 * bindSettlementCard, then requestFaceUrl, then the face web page, then submitMerchantReview, and
 * ends on MerchantCertificationStateActivity.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import module.common.app.city.City;
import module.common.app.city.CityDataRepository;
import module.common.app.city.Province;
import app.contract2.MediaPresenter;
import app.contract2.MediaView;
import app.feature.injection.home.ActUserMerchantCertificationYxPermissionListener;

import cn.cloudwalk.libproject.util.FileUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.constclass.UserConst;
import com.yf.module_basetool.dialog.BottomSelectPhotoDialogFragment;
import com.yf.module_basetool.dialog.SignDialogFragment;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.CheckIdCard;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.KeyBoardUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantProtocalDataBean;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.home.FaceH5Bean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import util.log.Logger;

/**
 * ARouter opens this screen by the path below; the class keeps the whole form state in public
 * fields that the click handlers, presenter callbacks and activity results read and write.
 */
@Route(path = "/user/ActUserMerchantCertificationYx")
public class ActUserMerchantCertificationYx extends BaseActivity implements MediaView, View.OnClickListener {
    /**
     * onCreate hands this view to the presenter before initData sends the first query, so the
     * presenter must already be injected by then.
     */
    @Inject
    public MediaPresenter presenter;
    public ImageView bankPhotoView;
    /**
     * Used both as the storage permission request code in selectPhoto and as the gallery pick
     * request code in onActivityResult.
     */
    public static final int RC_CHOOSE_PHOTO = 1001;
    public ImageView accountNumberIcon;
    public EditText accountNumberEdit, phoneEdit;
    public TextView signStateText;
    /**
     * Holds the RxBus2 branch subscription so onDestroy can dispose it.
     */
    public CompositeDisposable disposables;
    public Disposable busSubscription;
    public Button nextButton;
    /**
     * Set by takePhoto only when storage is present; the camera branch of onActivityResult decodes
     * this path and writes the compressed image back to the same path.
     */
    public String photoPath;
    public TextView bankNameView, bankCityView, bankBranchView;

    /**
     * The picker is built once in initCityPicker, and its data is set again each time it is
     * opened.
     */
    public OptionsPickerView cityPicker; //地址选择器
    /**
     * Filled only when the city picker is opened; onOptionsSelect indexes into it by the selected
     * positions.
     */
    public ArrayList<Province> provinceList;
    public ArrayList<List<City>> cityList;

    /**
     * Empty string means not chosen; provinceCode comes only from the saved certification data,
     * while cityCode also comes from the picker and gates the branch screen.
     */
    public String provinceCode = "", cityCode = "", provinceName = "", cityName = "", branchName = "", bankNo = "";

    public BottomSelectPhotoDialogFragment photoDialog;

    /**
     * Camera target file, or the compressed gallery copy; uploadPhoto falls back to it, and the
     * preview after a successful upload is loaded from it.
     */
    public File photoFile;
    /**
     * Server path of the uploaded card image, or the saved one from the certification data; while
     * it is empty, both the next button and the sign action stop with a toast.
     */
    public String frontPhotoPath = "";
    /**
     * Passed unchanged to bindSettlementCard.
     */
    public String channelCode = "0";
    /**
     * realName and idCard come only from the certification data and are sent with
     * bindSettlementCard.
     */
    public String realName;
    public String idCard;
    /**
     * Request code for the face-check web page; its result is handled in onActivityResult.
     */
    public static final int REQUEST_AUTHOR_CODE = 1111;
    /**
     * Request code for the signing web page; any return with it triggers a state query.
     */
    public static final int REQUEST_SIGNH5_CODE = 1112;
    public MerchantCertificationDataBean certificationData;
    public SignDialogFragment signDialog;
    public DialogLoading loadingDialog;
    public String bankCode = ""; //接口字段需要 并不显示

    /**
     * Starts as "CREATE" and is replaced only by a non-empty signed state from the server;
     * "FINISHED" is the only value treated as signed.
     */
    public String signState = "CREATE"; //签约状态
    public String signReqNo = ""; //签约请求号，为空表示还未发起签约

    /**
     * Set true only when the face page returns code "0"; onKeyDown then leaves the loading dialog
     * open.
     */
    public boolean authorized = false;
    /**
     * Starts at 1 and rises by one on each confirm in the sign dialog. For example, two confirms
     * make it 3, which is above 2, so the next button refuses until the sign action resets it. A
     * FINISHED state puts it back to 1.
     */
    public int retryCount = 1;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void initBar() {
        // Status bar and title bar share the color_007568 color, with a white navigation bar.
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).statusBarColor(R.color.color_007568).init();
        mBarBuilder.setTitle("商户认证").setBack(true).setTitleColor(R.color.white).setBackgroundColor(R.color.color_007568).build();
    }

    /**
     * The customer id is stored as an int and sent as its decimal string; the reply arrives as a
     * MerchantCertificationDataBean.
     */
    public final void initData() {
        presenter.queryCertification(SPTool.getInt(this, "SP_CustomerId") + "");
    }


    @Override
    public void initView() {
        // This text view shows the signing state and also starts signing when tapped.
        signStateText = findViewById(R.id.merchant_basic_protocal_layout);
        bankPhotoView = findViewById(R.id.merchant_bank_photo);
        accountNumberIcon = findViewById(R.id.mImage_account_number);
        accountNumberEdit = findViewById(R.id.merchant_account_number);
        bankNameView = findViewById(R.id.merchant_account_bank_name);
        bankCityView = findViewById(R.id.merchant_account_bank_open_city);
        bankBranchView = findViewById(R.id.merchant_account_bank_open_branch);
        phoneEdit = findViewById(R.id.merchant_account_phone_number);
        nextButton = findViewById(R.id.merchant_next);

        // Runs on every change, including the setText calls in setRequestReturn and
        // onActivityResult, so filling the card number from saved data also sends a validation
        // request.
        accountNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation is requested only when the text passes isBankAccount and has at least
                // 12 characters; an 11-character value that passes sends nothing and resets
                // nothing.
                if (!TextUtils.isEmpty(s) && CheckIdCard.isBankAccount(s.toString())) {
                    if (s.toString().length() >= 12) {
                        presenter.validateBankCard(s.toString(), "1");
                    }
                } else {
                    // Any other text puts the hint strings back into the bank, city and branch
                    // views, but only into views that are not empty, so an empty view stays empty.
                    if (!TextUtils.isEmpty(bankNameView.getText().toString())) {
                        bankNameView.setText(getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips));
                    }
                    if (!TextUtils.isEmpty(bankCityView.getText().toString())) {
                        bankCityView.setText(getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips));
                    }
                    if (!TextUtils.isEmpty(bankBranchView.getText().toString())) {
                        bankBranchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                    }
                }

            }
        });

        bankPhotoView.setOnClickListener(this);
        bankNameView.setOnClickListener(this);
        bankCityView.setOnClickListener(this);
        bankBranchView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        accountNumberIcon.setOnClickListener(this);
        signStateText.setOnClickListener(this);
        // Each SelectBranchBankBean on the bus sets branchName, bankNo (the pay bank number as a
        // string) and the branch text. The error handler ignores the throwable, and an error ends
        // this subscription.
        busSubscription = RxBus2.getDefault().toFlowable(SelectBranchBankBean.class).subscribe(branch -> {
            branchName = branch.getInstName();
            bankNo = String.valueOf(branch.getPaybankNo());
            bankBranchView.setText(branchName);
        }, throwable -> {

        });
        // The subscription is added to disposables here so that onDestroy can end it.
        disposables = new CompositeDisposable();
        disposables.add(busSubscription);
        initCityPicker();
        // This lambda replaces the listener set on the same icon above, so taps on the icon
        // request storage and camera permissions and pass the outcome to
        // ActUserMerchantCertificationYxPermissionListener instead of reaching onClick.
        accountNumberIcon.setOnClickListener(v -> {
            RxPermissions rxPermissions = new RxPermissions(ActUserMerchantCertificationYx.this);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new ActUserMerchantCertificationYxPermissionListener(ActUserMerchantCertificationYx.this));
        });


    }

    @Override
    public void onIntent() {

    }


    @Override
    public void onClick(View v) {
        // Each branch is chosen by view id; views without a branch do nothing.
        int viewId = v.getId();
        if (viewId == R.id.merchant_bank_photo) {
            // Shows a bottom dialog with two choices: pick from the gallery or take a photo.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            photoDialog = new BottomSelectPhotoDialogFragment();
            photoDialog.setOnDialogClickListener(new BottomSelectPhotoDialogFragment.OnDialogClickListener() {
                @Override
                public void selectPhoto() {
                    // 申请权限
                    if (ContextCompat.checkSelfPermission(ActUserMerchantCertificationYx.this.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ActUserMerchantCertificationYx.this.getContext()
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 权限没有获取到
                        // When either storage permission is missing, it only asks for both with
                        // RC_CHOOSE_PHOTO, and the gallery is not opened in this call; the gallery
                        // opens only when both are already granted.
                        ActivityCompat.requestPermissions(ActUserMerchantCertificationYx.this.getContext(),
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                RC_CHOOSE_PHOTO); // 申请权限
                    } else { // 权限已被申请
                        openGallery();
                    }
                }

                @Override
                public void takeCardPhoto() {
                    // RxPermissions emits true only if all three permissions are granted;
                    // otherwise a toast is shown and no photo is taken.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        takePhoto();

                                    } else {
                                        ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                                    }
                                }
                            });
                }
            });
            photoDialog.show(ft, "selectBankCard");
        } else if (viewId == R.id.merchant_account_bank_name) {
            // The bank list needs a card number first; its result returns under request code 999.
            if (StringUtils.isNotEmpty(accountNumberEdit.getText().toString())) {
                ARouter.getInstance()
                        .build("/common/ActCommonBankCardSource")
                        .withTransition(com.yf.module_basetool.R.anim.slide_form_right, com.yf.module_basetool.R.anim.slide_to_left)
                        .navigation(getActivity(), 999);
            } else {
                ToastTool.showToast("请先输入银行卡号！");
            }
        } else if (viewId == R.id.merchant_account_bank_open_city) {
            KeyBoardUtil.hideKeyboard(this);
            // The picker data is reloaded from CityDataRepository on every open. provinceList must be
            // set here before onOptionsSelect can index into it.
            if (!TextUtils.isEmpty(bankNameView.getText())) {
                if (CityDataRepository.getInstance().isLoaded()) {
                    provinceList = CityDataRepository.getInstance().getProvinceList();
                    cityList = CityDataRepository.getInstance().getCityList();
                    Logger.debug("---sourceList-size----:" + provinceList.size());
                    Logger.debug("---sourceCityList-size----:" + cityList.size());
                    cityPicker.setPicker(provinceList, cityList);
                    cityPicker.show();
                } else {
                    // Reached when the repository has not finished loading since its init in
                    // onCreate. Because hint text is also non-empty, the bank-name check above
                    // passes while the hint is shown.
                    ToastTool.showToast("未获取到城市数据！");
                }
            } else {
                ToastTool.showToast("请先输入银行名称！");
            }
        } else if (viewId == R.id.merchant_account_bank_open_branch) {
            // The branch screen needs a chosen city; it receives the city code and the trimmed
            // bank name text.
            if (DataTool.isEmpty(cityCode)) {
                ToastTool.showToast("请先选择开户行省份！");
            } else {
                ARouter.getInstance().build("/common/SelectBranchBankActivity")
                        .withString("city_code", cityCode)
                        .withString("bank_name", bankNameView.getText().toString().trim())
                        .navigation(getActivity());
            }
        } else if (viewId == R.id.merchant_next) {
            // Submission stops when checkIsFast returns true. After that, the fields are checked
            // in order photo, card number, bank, city, branch and phone, and each field must be
            // non-empty and differ from its hint string.
            if (checkIsFast()) {
                return;
            }
            if (TextUtils.isEmpty(frontPhotoPath)) {
                ToastTool.showToastShort("请上传法人借记卡正面照片！");
                return;
            }
            if (TextUtils.isEmpty(accountNumberEdit.getText())) {
                ToastTool.showToastShort("请输入银行卡号！");
                return;
            }
            if (TextUtils.isEmpty(bankNameView.getText())
                    || bankNameView.getText().toString().equals(
                    getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips));
                return;
            }
            if (TextUtils.isEmpty(bankCityView.getText().toString())
                    || bankCityView.getText().toString().equals(
                    getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_name_null));
                return;
            }
            if (TextUtils.isEmpty(bankBranchView.getText())
                    || bankBranchView.getText().toString().equals(
                    getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_branch_null));
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_phone_null));
                return;
            }

            // After more than two sign confirmations, the user must start signing again from the
            // sign action, which resets the counter.
            if(retryCount > 2){
                ToastTool.showToastShort("请重新签约");
                return;
            }

            // There are four outcomes. With no signing request and no FINISHED state, a toast asks
            // for a signature. With no request but FINISHED, for example from saved data, the form
            // is submitted. With a request and a non-empty state other than FINISHED, the confirm
            // dialog opens. In every other case the form is submitted.
            if(TextUtils.isEmpty(signReqNo)){ //还未发起签约
                if(!signState.equals("FINISHED")){ //当前还没签约过的状态
                    ToastTool.showToastShort("请进行电子签名！");
                    return;
                }else {
                    submitCertification(); //签约完成后直接提交
                }
            } else { //已发起过签约
                if(!TextUtils.isEmpty(signState) && !signState.equals("FINISHED")){ //还没完成签约
                    showSignDialog();
                }else { //没有签约字段或者已经签约完成
                    submitCertification();
                }
            }

        } else if(viewId == R.id.merchant_basic_protocal_layout) {
            // Runs the same field checks as the next button before asking the presenter to start
            // signing.
            if (checkIsFast()) {
                return;
            }
            if (TextUtils.isEmpty(frontPhotoPath)) {
                ToastTool.showToastShort("请上传法人借记卡正面照片！");
                return;
            }
            if (TextUtils.isEmpty(accountNumberEdit.getText())) {
                ToastTool.showToastShort("请输入银行卡号！");
                return;
            }
            if (TextUtils.isEmpty(bankNameView.getText())
                    || bankNameView.getText().toString().equals(
                    getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips));
                return;
            }
            if (TextUtils.isEmpty(bankCityView.getText().toString())
                    || bankCityView.getText().toString().equals(
                    getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_name_null));
                return;
            }
            if (TextUtils.isEmpty(bankBranchView.getText())
                    || bankBranchView.getText().toString().equals(
                    getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_branch_null));
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_phone_null));
                return;
            }

            if(retryCount > 2){ //超过2次时从头再来，重新发起签约
                retryCount = 1;
                signReqNo = "";
            }

            // The reply carries the sign page and request number and arrives in
            // setRequestReturnTwo.
            presenter.signProtocol(accountNumberEdit.getText().toString(), bankNameView.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must exist before initView looks up views, takeView must
        // precede the query in initData, and the repository init precedes the delayed name lookup
        // in setRequestReturn.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_merchant_certification_yx);
        presenter.takeView(this);
        CityDataRepository.getInstance().init(); //初始化城市数据
        initBar();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus2 branch subscription created in initView.
        disposables.dispose();
        if (null != loadingDialog) {
            loadingDialog.close();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    public void setCodeReturn(CommonPhoneCodeBean bean) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //人脸核身通过后返回键不关闭加载框
        if (keyCode == KeyEvent.KEYCODE_BACK && (null == loadingDialog || !authorized)) {
            if (null != loadingDialog) {
                loadingDialog.close();
            }
        }
        // The key event always reaches super, so back navigation still happens whether or not the
        // dialog was closed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestFailBack() {
        // A failed request only closes the loading dialog; form fields and signing state stay as
        // they were.
        Logger.info("requestFailBack");
        if (null != loadingDialog)
            loadingDialog.close();
    }


    @Override
    public void setRequestReturn(Object data) {
        // Replies are dispatched by type. Any type not matched here falls into the final branch,
        // which ends the screen, so each new reply type needs its own branch before that one.
        if (data instanceof MerchantCertificationDataBean) {
            certificationData = (MerchantCertificationDataBean) data;
            // A saved card image path counts as already uploaded, so the photo check passes
            // without a new upload.
            if (!TextUtils.isEmpty(certificationData.getKposBankFrontPath())) { //借记卡
                frontPhotoPath = certificationData.getKposBankFrontPath();
                Glide.with(getActivity()).load(certificationData.getKposBankFrontPath()).into(bankPhotoView);
            }
            // Null or empty codes become "", which keeps the branch screen locked until a city is
            // picked.
            provinceCode = TextUtils.isEmpty(certificationData.getBankOpenProv()) ? "" : certificationData.getBankOpenProv();
            cityCode = TextUtils.isEmpty(certificationData.getBankOpenCity()) ? "" : certificationData.getBankOpenCity();

            // Province and city names are looked up one second later on the UI thread, after
            // CityDataRepository.init() has run in onCreate. If both names come back empty, the city
            // text keeps its current value. The codes assigned just above are read inside the
            // Runnable, so a picker selection made within that second is overwritten in the view.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            provinceName = CityDataRepository.getInstance().getProvinceName(provinceCode);
                            cityName = CityDataRepository.getInstance().getCityName(provinceCode, cityCode);
                            if(!TextUtils.isEmpty(provinceName) || !TextUtils.isEmpty(cityName)){
                                bankCityView.setText(provinceName + cityName);
                            }
                        }
                    });
                }
            }).start();
            // bankNo and branchName come from saved data; the branch text changes only when a
            // saved branch name exists.
            bankNo = TextUtils.isEmpty(certificationData.getPaybankNo()) ? "" : certificationData.getPaybankNo();
            branchName = TextUtils.isEmpty(certificationData.getBankbranchName()) ? "" : certificationData.getBankbranchName();
            realName = StringUtils.getStringTx(certificationData.getRealName());
            idCard = StringUtils.getStringTx(certificationData.getIdCard());
            // Setting the account text fires the card-number watcher, which can then validate the
            // number and reset the city and branch views.
            accountNumberEdit.setText(StringUtils.getStringTx(certificationData.getAccount()));
            bankNameView.setText(StringUtils.getStringTx(certificationData.getBankName()));
            if (!TextUtils.isEmpty(branchName)) {
                bankBranchView.setText(branchName);
            }
            phoneEdit.setText(StringUtils.getStringTx(certificationData.getBankMobile()));
            // The saved state replaces signState only when it is non-empty; otherwise the current
            // value, initially "CREATE", stays.
            if(!TextUtils.isEmpty(certificationData.getAuthInfo().getSignedState())){
                signState = certificationData.getAuthInfo().getSignedState();
            }
            if(!TextUtils.isEmpty(signState) && signState.equals("FINISHED")){
                signStateText.setText("已签名");
            }else {
                signStateText.setText("未签名");
            }
        } else if (data instanceof AuthUploadIDCardBean) {
            // frontPhotoPath takes the server path, while the preview is loaded from the local
            // photoFile.
            ToastTool.showToastShort("照片上传成功！");
            frontPhotoPath = ((AuthUploadIDCardBean) data).getImgPath();
            Glide.with(this).load(Uri.fromFile(photoFile)).into(bankPhotoView);
        } else if (data instanceof ValidateBankCardBean) {
            ValidateBankCardBean validateBankCardBean = (ValidateBankCardBean) data;
            // A card of another bank invalidates the chosen city and branch, as a pick from the
            // bank list does.
            if (!bankNameView.getText().toString().trim().equals(validateBankCardBean.getBankName())) {
                if (!TextUtils.isEmpty(bankCityView.getText().toString())) {
                    bankCityView.setText(getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips));
                }
                if (!TextUtils.isEmpty(bankBranchView.getText().toString())) {
                    bankBranchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                }
            }
            bankNameView.setText(validateBankCardBean.getBankName());
        } else if (data instanceof BindingBankCardBean) {
            // The card was bound; a loading dialog stays up while the face-check URL is requested
            // with an empty argument.
            loadingDialog = new DialogLoading(this, 0);
            loadingDialog.show(this, "正在请求,请稍等...");
            presenter.requestFaceUrl("");
        } else if (data instanceof FaceH5Bean) { //人脸核身H5页面
            // The previous dialog is closed and a new one is kept open while the face page runs;
            // it is closed by the page result or by the back key.
            if (null != loadingDialog)
                loadingDialog.close();
            loadingDialog = new DialogLoading(this, 0);
            loadingDialog.show(this, "正在请求,请耐心等待...");
            FaceH5Bean faceH5Bean = (FaceH5Bean) data;
            Logger.info(faceH5Bean.getH5Url());
            openAuthorizationPage(faceH5Bean.getH5Url(), faceH5Bean.getOrderNo());
        } else if(data instanceof MerchantProtocalDataBean) { //签约状态查询结果
            if (null != loadingDialog)
                loadingDialog.close();
            MerchantProtocalDataBean merchantProtocalDataBean = (MerchantProtocalDataBean) data;
            if(!TextUtils.isEmpty(merchantProtocalDataBean.getSignedState())){
                signState = merchantProtocalDataBean.getSignedState();
            }
            if(!TextUtils.isEmpty(signState) && signState.equals("FINISHED")){
                signStateText.setText("已签名");
                retryCount = 1; //已签约后重置次数
            }else {
                signStateText.setText("已提交");
            }
        } else {
            // Any other reply type stores 2 under SP_EXAMINE_STATE, opens the state screen and
            // closes this one.
            if (null != loadingDialog)
                loadingDialog.close();
            SPTool.put(this, "SP_EXAMINE_STATE", 2);
            Intent intent = new Intent(this, MerchantCertificationStateActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setRequestReturnTwo(Object data) {
        // The request number is stored even when the sign page is empty, so the next button then
        // takes the path for an already started signing.
        if (data instanceof MerchantProtocalDataBean) { //协议接口返回
            MerchantProtocalDataBean merchantProtocalDataBean = (MerchantProtocalDataBean) data;
            String htmlStr = merchantProtocalDataBean.getSignH5();
            signReqNo = merchantProtocalDataBean.getReqNo();

            if(StringUtils.isNotEmpty(htmlStr)){
                openSignPage(htmlStr);
            }
        }
    }

    //打开相册
    public final void openGallery() {
        // The chosen image comes back under RC_CHOOSE_PHOTO.
        Intent chooseImageIntent = new Intent(Intent.ACTION_PICK, null);
        chooseImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(chooseImageIntent, RC_CHOOSE_PHOTO);
    }

    //拍照
    public void takePhoto() {
        // The file is named by the time pattern yyyy_MM_dd_HH_mm_ss plus .jpg in external storage.
        // Without storage, no output is attached, and photoPath and photoFile keep their earlier
        // values.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CheckTool.hasSdcard()) {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            photoPath = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
            photoFile = new File(photoPath);
            // Before Android N a file Uri is passed. From N on, a MediaStore row whose DATA column
            // holds the file path is inserted and its content Uri is passed, since file Uris
            // shared with other apps are refused there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri fileUri = Uri.fromFile(photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                Uri uri = getContext().getApplication().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // Must match the camera branch in onActivityResult.
        startActivityForResult(cameraIntent, CommonConst.MERCHANT_CAMERA_BANK_RQ_CODE);
    }

    //提交商户认证信息
    public final void submitCertification() {
        // Camera permission is requested before binding; if it is refused, nothing is sent. A
        // successful reply comes back as BindingBankCardBean.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Besides the form fields, this sends fixed values "1", "1", "" and
                            // "3", plus provinceName and cityName, which come from the picker or
                            // from the delayed lookup in setRequestReturn.
                            presenter.bindSettlementCard("1", "1", realName,
                                    accountNumberEdit.getText().toString(),
                                    phoneEdit.getText().toString(),
                                    "", idCard, "3", channelCode, frontPhotoPath, bankCode,
                                    branchName, provinceName, cityName, bankNo, cityCode,
                                    bankNameView.getText().toString());
                        } else {
                            ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                        }
                    }
                });
    }

    /**
     * 选择地址相关
     */
    public void initCityPicker() {
        // options1 indexes the province and options2 a city within it, both in the list set at the
        // last open. Only cityCode and the names change here; provinceCode is left as it was.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                cityCode = provinceList.get(options1).getValue().get(options2).getCode();
                provinceName = provinceList.get(options1).getName();
                cityName = provinceList.get(options1).getValue().get(options2).getName();

                // The branch resets only when the new combined name differs from the shown text.
                // For example, if "AB" is shown and province A with city C is picked, the text
                // "AC" differs, so the branch hint returns.
                if (!(provinceName + cityName).equals(bankCityView.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(bankBranchView.getText().toString())) {
                        bankBranchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                    }
                }
                bankCityView.setText(provinceName + cityName);

            }
        });
        pickerBuilder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_1));
        pickerBuilder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.gray_4));
        // Built once in initView; onClick supplies the data before each show.
        cityPicker = pickerBuilder.build();
    }

    /**
     * A null or zero-length compressed file falls back to the photoFile field.
     */
    public final void uploadPhoto(File photoFile) {
        //压缩后的文件无效时使用原文件
        if (null == photoFile || photoFile.length() == 0) {
            photoFile = this.photoFile;
        }
        String uploadType;
        // The upload type is "stCard" when the activity is a MerchantAccountActivity, and "csAuth"
        // otherwise; the login type from preferences is sent as a string along with "14".
        if (getActivity() instanceof MerchantAccountActivity) { //商户账户界面
            uploadType = "stCard";
        } else {
            uploadType = "csAuth";
        }
        presenter.uploadPhoto(photoFile, SPTool.getInt(getContext(), "LOGON_TYPE") + "", uploadType, 14 + "");
    }

    /**
     * Opens the web view in mode 3 with the face URL and order number; the result returns under
     * REQUEST_AUTHOR_CODE.
     */
    public final void openAuthorizationPage(String urlStr, String orderNo) {
        Logger.info("getshouquanShu");
        Intent intent = new Intent(getActivity(), PublicX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", urlStr);
        bundle.putString("orderNo", orderNo);
        bundle.putInt("type", 3);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_AUTHOR_CODE);
    }

    /**
     * Opens the web view in mode 7; whatever it returns, onActivityResult queries the signing
     * state.
     */
    public final void openSignPage(String urlStr) {
        Intent intent = new Intent(getActivity(), PublicX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", urlStr);
        bundle.putInt("type", 7);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SIGNH5_CODE);
    }

    /**
     * Any earlier dialog is dismissed first, so at most one sign dialog is tracked. A confirm
     * raises retryCount, queries the state by signReqNo and closes the dialog.
     */
    public final void showSignDialog() {
        if (null != signDialog) {
            signDialog.dismiss();
        }
        signDialog = SignDialogFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        signDialog.setOnNextClick(new SignDialogFragment.OnNextClick() {
            @Override
            public void DialogOKNext() {
                retryCount ++;
                presenter.queryProtocolState(signReqNo);
                signDialog.dismiss();
            }
        });
        signDialog.show(ft, "sign");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch handles one request code; unmatched codes only close the loading dialog.
        super.onActivityResult(requestCode, resultCode, data);
        // The literal 999 below must stay equal to the bank selection's request code in onClick.
        if (requestCode == 999) { //选择开户银行
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the data must carry a "bank" parcel. A different bank puts the city
                // and branch hints back, as the validation reply does.
                BankNameLogoBean.Bank bankItem = data.getParcelableExtra("bank");
                if (!bankItem.getBankName().trim().equals(bankNameView.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(bankCityView.getText().toString())) {
                        bankCityView.setText(getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips));
                    }
                    if (!TextUtils.isEmpty(bankBranchView.getText().toString())) {
                        bankBranchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                    }
                }
                bankNameView.setText(bankItem.getBankName().trim());
            }
        } else if (requestCode == CommonConst.MERCHANT_CAMERA_BANK_RQ_CODE) { //拍照
            if (resultCode == RESULT_OK) {
                // Decodes the photo at photoPath and compresses it with the 2 * 1024 * 1024
                // argument, writing back to photoPath, then uploads the result.
                Logger.debug("---old-imgsize----:" + photoFile.length() + "==" + FileTool.getFileSize(photoPath));
                File compressedFile = ImageTool.compressByQuality(BitmapFactory.decodeFile(photoPath), 2 * 1024 * 1024, photoPath, true);
                Logger.debug("---new-imgsize----:" + compressedFile.length() + "==" + FileTool.getFileSize(photoPath));
                uploadPhoto(compressedFile);
            }
        } else if (requestCode == UserConst.SETTLEMENT_CARD_RQ_CODE) {
            // Only a result code of 888 is handled. Setting the text also fires the watcher, so
            // validation can be requested twice for the same number.
            if (resultCode == 888) {
                accountNumberEdit.setText(data.getStringExtra("cardNum"));
                presenter.validateBankCard(accountNumberEdit.getText().toString(), "1");
            }
        } else if (requestCode == RC_CHOOSE_PHOTO) {  //选照片
            if (resultCode == RESULT_OK) {
                // The picked Uri is turned into a file path before decoding.
                Uri uri = data.getData();
                String path = FileUtil.getFilePathByUri(getContext(), uri);
                // The photoFile field is replaced by the compressed copy, written to the app's own
                // file (the picked photo stays as it is), so the upload fallback points at it.
                photoFile = ImageTool.compressByQuality(BitmapFactory.decodeFile(path), 2 * 1024 * 1024, new File(getCacheDir(), System.currentTimeMillis() + ".jpg").getPath(), true);
                Logger.debug("---new-imgsize----:" + photoFile.length() + "==" + FileTool.getFileSize(photoFile.getPath()));
                uploadPhoto(photoFile);
            }
        } else if (requestCode == REQUEST_AUTHOR_CODE) { //人脸核身H5页面
            Logger.info("REQUEST_AUTHOR_CODE");
            // With no data, only the dialog closes. Code "0" marks the check as passed and submits
            // the review, whose reply reaches the final branch of setRequestReturn. Any other code
            // stores 10 under SP_EXAMINE_STATE and opens the state screen without closing this
            // one.
            if (data == null) {
                if (null != loadingDialog)
                    loadingDialog.close();
                return;
            } else {
                String code = data.getStringExtra("code");
                String orderNo = data.getStringExtra("orderNo");
                Logger.info("code:" + code);
                Logger.info("orderNo:" + orderNo);
                if (code != null && code.equals("0")) {
                    authorized = true;
                    presenter.submitMerchantReview(code, orderNo);
                } else {
                    authorized = false;
                    SPTool.put(getActivity(), "SP_EXAMINE_STATE", 10);
                    Intent intent = new Intent(getActivity(), MerchantCertificationStateActivity.class);
                    startActivity(intent);
                }
            }
        } else if(requestCode == REQUEST_SIGNH5_CODE){ //电子签约H5页面
            Logger.info("REQUEST_SIGNH5_CODE");
            // Runs even when the page was cancelled, so the state label always reflects the
            // server.
            presenter.queryProtocolState(signReqNo);
        } else {
            // Request codes not handled above, including the permission listener's results, only
            // close the loading dialog.
            if (null != loadingDialog)
                loadingDialog.close();
        }
    }

}
