/*
 * Shows the current customer's merchant record, lets the user fill in or correct the settlement
 * card details, and submits them through the injected presenter. The bank name comes from card
 * validation or a bank-list screen (request 999). The open city comes from a two-level
 * province/city picker fed by CityDataRepository. The branch comes from a selection screen whose
 * choice arrives as a SelectBranchBankBean on RxBus2. Every presenter reply enters
 * setRequestReturn and is dispatched by its runtime type. Picking a different bank or city resets
 * the dependent views to their hint text, which keeps the order card → bank → city → branch.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import app.feature.injection.merchant.PayUserMerchantPermissionListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import util.log.Logger;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.UserConst;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.CheckIdCard;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.KeyBoardUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;
import com.yf.module_bean.publicbean.payCustomerBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:  实名认证界面
 */
public class PayUserMerchant extends BaseActivity implements MediaView, View.OnClickListener {
    /**
     * Built once in initCityPicker; its province/city data is set again each time the city field
     * is clicked.
     */
    public OptionsPickerView cityPicker;//城市选择器

    /**
     * Filled from CityDataRepository only when the city field is clicked; onOptionsSelect indexes
     * into it, so the picker must have been opened through onClick first.
     */
    public ArrayList<Province> provinceList;//数据 一级数据源
    /**
     * Parallel to provinceList: entry i holds the cities of province i.
     */
    public ArrayList<List<City>> cityList;//数据 二级数据源

    /**
     * onCreate attaches this activity with takeView before the first request is issued in
     * initData.
     */
    @Inject
    public MediaPresenter presenter;

    public TextView nameView, idNoView, addressView, bankNameView, bankCityView, branchView;
    /**
     * Copied from the loaded merchant record in setRequestReturn and echoed into nameView and
     * idNoView.
     */
    public String customerName, customerIdCard;//账户姓名，账户身份证号

    public ImageView accountImageView;//账号图片

    public EditText cardNumberEdit, phoneEdit;//卡号，联系人手机号

    public Button nextButton;//提交按钮

    public payCustomerBean customerBean;//接口返回商户信息

    /**
     * Start as empty strings, not null, so DataTool.isEmpty(cityCode) and the submit call see ""
     * before anything is chosen; cityCode gates branch selection, and bankNo comes from the loaded
     * record or the chosen branch event.
     */
    public String provinceCode = "", cityCode = "", provinceName = "", cityName = "", branchBankName = "", bankNo = "";//地区相关数据

    /**
     * Listens for SelectBranchBankBean events for as long as the activity lives; it is held in
     * compositeDisposable so onDestroy can end it.
     */
    public io.reactivex.disposables.Disposable busDisposable;//总线监听消费者
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;//保存顶级订阅及退订处理
    /**
     * Stays null until the first submit, which is why every close site checks for null first.
     */
    public DialogLoading loadingDialog;

    //授权请求码
    public static final int REQUEST_AUTHOR_CODE = 1111;

    /**
     * 初始化头部
     */
    @Override
    public void initBar() {
        // reset() clears earlier immersion settings before the white navigation bar and the
        // colored status bar are applied.
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        // The title bar uses the same color as the status bar.
        mBarBuilder
                .setTitle("商户认证")
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // The customer id is stored as an int and sent as a string; the reply arrives as a
        // payCustomerBean in setRequestReturn.
        presenter.queryPayMerchant(SPTool.getInt(PayUserMerchant.this, "SP_CustomerId") + "");
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // All views are bound here, before any listener or the presenter reply can touch them.
        nameView = findViewById(R.id.pay_in_name);
        idNoView = findViewById(R.id.pay_in_id_no);
        cardNumberEdit = findViewById(R.id.pay_in_card);
        addressView = findViewById(R.id.merchant_basic_address);
        accountImageView = findViewById(R.id.mImage_account_number);
        bankNameView = findViewById(R.id.pay_in_bank_name);
        bankCityView = findViewById(R.id.pay_in_bank_open_city);
        branchView = findViewById(R.id.pay_in_bank_open_branch);
        phoneEdit = findViewById(R.id.pay_in_phone_number);
        nextButton = findViewById(R.id.merchant_next);

        //银行卡输入框的文字变化监听
        cardNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A request is sent only when the text passes isBankAccount and is at least 12
                // characters long, and each further keystroke that still passes sends another. For
                // example, an 11-character entry that passes the check does nothing, while text
                // that fails the check resets the bank, city and branch views to their hints. The
                // reply fills bankNameView through the ValidateBankCardBean branch of
                // setRequestReturn.
                if(!TextUtils.isEmpty(editable) && CheckIdCard.isBankAccount(editable.toString())){
                    if(editable.toString().length() >= 12 ){
                        presenter.validateBankCard(editable.toString(),"1");
                    }
                }else{
                    //每当选择卡号时，先清空之前显示数据
                    if(!TextUtils.isEmpty(bankNameView.getText().toString())){
                        bankNameView.setText(getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips));
                    }
                    if(!TextUtils.isEmpty(bankCityView.getText().toString())){
                        bankCityView.setText(getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips));
                    }
                    if(!TextUtils.isEmpty(branchView.getText().toString())){
                        branchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                    }
                }

            }
        });

        // All four views are handled in onClick, dispatched by view id.
        bankNameView.setOnClickListener(this);//银行名字
        bankCityView.setOnClickListener(this);//开户城市
        branchView.setOnClickListener(this);//开户支行
        nextButton.setOnClickListener(this);//提交

        accountImageView.setOnClickListener(this);

        //接收总线
        busDisposable = RxBus2.getDefault().toFlowable(SelectBranchBankBean.class).subscribe(branch -> {
            //更新支行名称
            branchBankName = branch.getInstName();
            // The branch's paybankNo becomes the bank number sent on submit; the comment in
            // onClick names this subscription as the place where the branch screen's choice is
            // received.
            bankNo = String.valueOf(branch.getPaybankNo());
            branchView.setText(branchBankName);
        }, e -> {
        });
        // onDestroy disposes this container, which ends the branch-event subscription.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        compositeDisposable.add(busDisposable);

        //数据解析，准备省市区信息
        initCityPicker();

        //申请权限
        accountImageView.setOnClickListener(v -> {
            // Storage and camera permissions are requested on each tap, and the outcome goes to
            // PayUserMerchantPermissionListener, which is given this activity.
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ,Manifest.permission.CAMERA
                    )
                    .subscribe(new PayUserMerchantPermissionListener(this));
        });
    }

    /**
     * activity回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code picks which screen returned: 999 is the bank list,
        // SETTLEMENT_CARD_RQ_CODE supplies a card number, and REQUEST_AUTHOR_CODE is the
        // authorization result.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {//银行卡名称
            if (resultCode == RESULT_OK) {
                // The chosen bank arrives as a Parcelable under "bank". City and branch are reset
                // only when the new name differs from the one shown. For example, picking the bank
                // already displayed keeps the city and branch.
                BankNameLogoBean.Bank bank = data.getParcelableExtra("bank");
                if (!bank.getBankName().trim().equals(bankNameView.getText().toString().trim())) {
                    //每当选择卡号时，先清空之前显示数据
                    if (!TextUtils.isEmpty(bankCityView.getText().toString())) {
                        bankCityView.setText(getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips));
                    }
                    if (!TextUtils.isEmpty(branchView.getText().toString())) {
                        branchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                    }
                }
                bankNameView.setText(bank.getBankName().trim());
            }
        } else if (requestCode == UserConst.SETTLEMENT_CARD_RQ_CODE) {
            // This branch expects result code 888 rather than RESULT_OK. setText also triggers the
            // TextWatcher on cardNumberEdit before the explicit validation call.
            if (resultCode == 888) {
                cardNumberEdit.setText(data.getStringExtra("cardNum"));
                //获取到银行卡号，网络获取银行卡信息
                presenter.validateBankCard(cardNumberEdit.getText().toString(), "1");
            }
        } else if (requestCode == REQUEST_AUTHOR_CODE) {//授权回调结果
            Logger.info("REQUEST_AUTHOR_CODE");
            if (data != null) {
                String code = data.getStringExtra("code");
                String orderNo = data.getStringExtra("orderNo");
                Logger.info("code:" + code);
                Logger.info("orderNo:" + orderNo);
                // Only code "0" continues to submitMerchantReview. Any other code, including null,
                // stores examine state 10 and opens the status screen.
                if (code != null && code.equals("0")) {
                    presenter.submitMerchantReview(code, orderNo);
                } else {
                    SPTool.put(getActivity(), "SP_EXAMINE_STATE", 10);
                    startActivity(new Intent(getActivity(), MerchantCertificationStateActivity.class));
                }
            }else{
                // When no data comes back, only the loading dialog is closed and the form is left
                // as it is.
                if(loadingDialog != null){
                    loadingDialog.close();
                }
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_in_bank_name) {//银行名称
            // The bank list opens only once a card number is entered, and its choice returns under
            // request code 999.
            if(StringUtils.isNotEmpty(cardNumberEdit.getText().toString())){
                ARouter.getInstance()
                        .build("/common/ActCommonBankCardSource")
                        .withTransition(com.yf.module_basetool.R.anim.slide_form_right, com.yf.module_basetool.R.anim.slide_to_left)
                        .navigation(getActivity(), 999);
            }else{
                ToastTool.showToast("请先输入银行卡号！");
            }
        } else if (id == R.id.pay_in_bank_open_city) {//开户城市
            // Hides the keyboard so it does not cover the picker.
            KeyBoardUtil.hideKeyboard(this);
            if (!TextUtils.isEmpty(bankNameView.getText())) {
                // The repository load started in onCreate may still be running; until it is
                // loaded, the picker is not shown. The lists are read again on every open.
                if (CityDataRepository.getInstance().isLoaded()) {
                    provinceList = CityDataRepository.getInstance().getProvinceList();
                    cityList = CityDataRepository.getInstance().getCityList();
                    Logger.debug("---sourceList-size----:"+provinceList.size());
                    Logger.debug("---sourceCityList-size----:"+cityList.size());
                    cityPicker.setPicker(provinceList, cityList);
                    cityPicker.show();
                } else {
                    ToastTool.showToast("未获取到城市数据！");
                }
            } else {
                ToastTool.showToast("请先输入银行名称！");
            }
        } else if (id == R.id.pay_in_bank_open_branch) {//支行名称
            // cityCode is set either by a picker selection or by the loaded record; while it is
            // empty the branch screen is not opened, because it needs city_code.
            if (DataTool.isEmpty(cityCode)) {
                ToastTool.showToast("请先选择开户行省份！");
            } else {
                //支行名称的具体回调解析在 busDisposable处
                ARouter.getInstance()
                        .build("/common/SelectBranchBankActivity")
                        .withString("city_code",cityCode)
                        .withString("bank_name",bankNameView.getText().toString().trim())
                        .navigation(getActivity());

            }
        } else if (id == R.id.merchant_next) {//提交
            // When checkIsFast reports a repeat tap that came too quickly, the click is ignored.
            if(checkIsFast()){//防止连续点击
                return;
            }
            // Checks run in the order address, card, bank, city, branch, phone, and the first
            // failure shows its toast and stops. A view that still holds its hint text counts as
            // unfilled, just like an empty one.
            if(TextUtils.isEmpty(addressView.getText().toString())){
                ToastTool.showToastShort("经营地址不能为空");
                return;
            }
            if (TextUtils.isEmpty(cardNumberEdit.getText())) {
                ToastTool.showToastShort("请输入银行卡号！");
            } else if (TextUtils.isEmpty(bankNameView.getText()) || bankNameView.getText().toString().equals(getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips));
            } else if (TextUtils.isEmpty(bankCityView.getText().toString()) || bankCityView.getText().toString().equals(getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_name_null));
            } else if (TextUtils.isEmpty(branchView.getText()) || branchView.getText().toString().equals(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_branch_null));
            } else if (TextUtils.isEmpty(phoneEdit.getText())) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_phone_null));
            } else {
                // A new dialog is made for each submit. setRequestReturn, requestFailBack, the
                // back key or onDestroy closes it.
                loadingDialog = new DialogLoading(this, 0);
                loadingDialog.show(this, "正在请求,请稍等...");
                // bankNo and cityCode come from fields set by the branch event, the picker or the
                // loaded record, not from the views; the branch name is taken from the view.
                presenter.submitPayMerchant(SPTool.getInt(PayUserMerchant.this, "SP_CustomerId") + ""
                        , nameView.getText().toString()
                        , idNoView.getText().toString()
                        , phoneEdit.getText().toString()
                        , addressView.getText().toString()
                        , bankNo
                        , cityCode
                        , branchView.getText().toString()
                        , cardNumberEdit.getText().toString());
            }
        }
    }

    /**
     * onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and takeView must come before
        // initData sends the first request. The city repository load is started early so the
        // picker data may be ready by the time it is needed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_merchant);
        presenter.takeView(this);
        //加载省市区信息
        CityDataRepository.getInstance().init();
        initBar();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the branch-event subscription so no event reaches views that are being torn down.
        compositeDisposable.dispose();
        if(loadingDialog != null){
            loadingDialog.close();
        }
    }

    /**
     * 返回键请求
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the dialog is closed before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(loadingDialog != null){
                loadingDialog.close();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求成功的回调
     */
    @Override
    public void setRequestReturn(Object data) {
        // Every reply closes the loading dialog first, whatever its type.
        if(loadingDialog != null){
            loadingDialog.close();
        }
        if (data instanceof payCustomerBean) {
            customerBean = (payCustomerBean) data;
            String state = customerBean.getState();
            // A null state is treated as "2", so it falls through to filling the form. For
            // example, "1" finishes the screen, "0" shows a failure toast, and "2" or any other
            // value fills in the form.
            if (state == null) {
                state = "2";
            }
            Logger.info(state);
            if (state.equals("1")) {
                finish();
                return;
            } else if (state.equals("0")) {
                ToastTool.showToast("进件失败！");
                return;
            }
            // Missing codes become "" so the later lookups and the branch check never see null.
            provinceCode = TextUtils.isEmpty(customerBean.getPayCustomer().getLinkProvinceCode()) ? "" : customerBean.getPayCustomer().getLinkProvinceCode();
            cityCode = TextUtils.isEmpty(customerBean.getPayCustomer().getLinkCityCode()) ? "" : customerBean.getPayCustomer().getLinkCityCode();
            //开启子线程，等待省市区数据加载完毕之后，再加载数据
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //在主线程中进行UI操作
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            provinceName = CityDataRepository.getInstance().getProvinceName(provinceCode);
                            cityName = CityDataRepository.getInstance().getCityName(provinceCode, cityCode);
                            // The view is updated when at least one of the two names is non-empty.
                            // For example, provinceName "A" with an empty cityName sets the text
                            // to "A".
                            if (!TextUtils.isEmpty(provinceName) || !TextUtils.isEmpty(cityName)) {
                                bankCityView.setText(provinceName + cityName);
                            }
                        }
                    });
                }
            }).start();

            nameView.setText(TextUtils.isEmpty(customerBean.getPayCustomer().getName()) ? "" : customerBean.getPayCustomer().getName());
            idNoView.setText(StringUtils.getStringTx(customerBean.getPayCustomer().getIdCard()));
            addressView.setText(StringUtils.getStringTx(customerBean.getPayCustomer().getBusinessAddress()));
            bankNo = TextUtils.isEmpty(customerBean.getPayCustomer().getBankNo()) ? "" : customerBean.getPayCustomer().getBankNo();
            branchBankName = TextUtils.isEmpty(customerBean.getPayCustomer().getLinkBankBranchName()) ? "" : customerBean.getPayCustomer().getLinkBankBranchName();
            // Kept in fields as well as shown in the views.
            customerName = StringUtils.getStringTx(customerBean.getPayCustomer().getName());
            customerIdCard = StringUtils.getStringTx(customerBean.getPayCustomer().getIdCard());
            nameView.setText(customerName);
            idNoView.setText(customerIdCard);

            cardNumberEdit.setText(StringUtils.getStringTx(customerBean.getPayCustomer().getBankCard()));
            bankNameView.setText(StringUtils.getStringTx(customerBean.getPayCustomer().getLinkBankName()));
            // When the record has no branch name, the branch view keeps its current text or hint.
            if (!TextUtils.isEmpty(branchBankName)) {
                branchView.setText(branchBankName);
            }
            phoneEdit.setText(StringUtils.getStringTx(customerBean.getPayCustomer().getMobile()));
        } else if (data instanceof ValidateBankCardBean) {
            // A validation reply fills only the bank name; city and branch keep their contents.
            bankNameView.setText(((ValidateBankCardBean) data).getBankName());
        } else {
            // Any other reply type is taken as a completed submit: examine state 2 is stored, the
            // status screen is opened, and this screen finishes.
            if(loadingDialog != null){
                loadingDialog.close();
            }
            SPTool.put(this, "SP_EXAMINE_STATE", 2);
            startActivity(new Intent(this, MerchantCertificationStateActivity.class));
            finish();
        }
    }

    @Override
    public void setRequestReturnTwo(Object data) {

    }

    /**
     * 请求失败
     */
    @Override
    public void requestFailBack() {
        // On failure only the dialog is closed, so the entered values stay and the user can submit
        // again.
        Logger.info("requestFailBack");
        if(loadingDialog != null){
            loadingDialog.close();
        }
    }

    @Override
    public Activity getContext() {
        // Returns this activity itself as the presenter's context.
        return this;
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onIntent() {

    }

    public void setCodeReturn(CommonPhoneCodeBean bean) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * 初始化城市选择器 - pickview
     */
    public void initCityPicker(){
        // options1 indexes the province and options2 the city within it; options3 is not read
        // because the picker has two levels. For example, options1=2 and options2=0 select the
        // first city of the third province in provinceList.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                cityCode = PayUserMerchant.this.provinceList.get(options1).getValue().get(options2).getCode();
                provinceName = PayUserMerchant.this.provinceList.get(options1).getName();
                cityName = PayUserMerchant.this.provinceList.get(options1).getValue().get(options2).getName();

                //更新完要购面的信息后，判断上次是否选过，若选过，在判断是否重选，重选则清空旧数据
                if(!(provinceName+cityName).equals(bankCityView.getText().toString().trim())){
                    if(!TextUtils.isEmpty(branchView.getText().toString())){
                        branchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                    }
                }
                bankCityView.setText(provinceName+cityName);
            }
        });

        // The confirm and cancel button colors are set before build().
        pickerBuilder.setSubmitColor(ContextCompat.getColor(getActivity(),R.color.red_1));
        pickerBuilder.setCancelColor(ContextCompat.getColor(getActivity(),R.color.gray_4));
        // Built once, with no data; setPicker supplies the lists on each open.
        cityPicker = pickerBuilder.build();
    }

}
