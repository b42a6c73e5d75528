/*
 * Lets a user change the bank card their settlements are paid to, pre-filled from the account's
 * current certification data. onCreate attaches the view to the injected MediaPresenter, loads
 * city data and calls queryCertification. Every presenter reply comes back through
 * setRequestReturn, which branches on the result's type to fill the form, set the bank name,
 * record an uploaded photo, or close the screen. Bank name, branch, camera, gallery and scan
 * results arrive through onActivityResult or the RxBus, and each one resets the later fields it
 * invalidates. The next button checks the fields in order and submits them all through
 * changeSettlementCard.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.contract2.MediaPresenter;
import app.contract2.MediaView;
import app.feature.injection.home.ActUserCreditCardUpPermissionListener;
import module.common.app.city.City;
import module.common.app.city.CityDataRepository;
import module.common.app.city.Province;

import cn.cloudwalk.libproject.util.FileUtil;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.constclass.UserConst;
import com.yf.module_basetool.dialog.BottomSelectPhotoDialogFragment;
import com.yf.module_basetool.dialog.authIdDialogFragment;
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
import com.yf.module_basetool.widget.TitleBarHelper;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import util.log.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ActUserCreditCardUp extends BaseActivity implements MediaView, View.OnClickListener {
    public TextView realNameView, idCardView;
    public ImageView bankPhotoView;
    public ImageView accountNumberIcon;
    public EditText accountNumberEdit;
    public TextView bankNameView;
    public TextView bankCityView;
    public TextView bankBranchView;
    public EditText phoneEdit;
    public Button nextButton;

    /**
     * Used both as the gallery pick request code and as the permission request code in
     * selectPhoto.
     */
    public static final int RC_CHOOSE_PHOTO = 1001;
    public BottomSelectPhotoDialogFragment photoDialog;
    /*拍照文件*/
    public File imageFile;
    public String imagePath;


    /**
     * Last certification record received; kept so later replies can overwrite the ID card without
     * a new query.
     */
    public MerchantCertificationDataBean certificationData;
    /* 省市区数据 */
    public String provinceCode = "";
    public String cityCode = "";

    public OptionsPickerView cityPicker;
    /**
     * Assigned only when the city view is tapped and the repository is loaded, so the picker's
     * select handler only reads it after setPicker has run.
     */
    public ArrayList<Province> provinceList;
    public ArrayList<List<City>> cityList;

    /**
     * Nothing in this class changes merchantType or reserveField, so changeSettlementCard always
     * receives "0" and "".
     */
    public String merchantType = "0";
    public String reserveField = "";
    /**
     * Taken from the certification record; both are passed to changeSettlementCard, and realName
     * is also sent with a new ID number from the ID dialog.
     */
    public String realName, idCard;

    public DialogLoading loadingDialog;

    /**
     * Set either from the certification record or from a SelectBranchBean on the bus; sent on
     * submit regardless of what the branch view currently shows.
     */
    public String branchName = "";
    public String branchCode = "";

    /**
     * Server path of the card photo; an empty value blocks submission, and it is set from the
     * certification record or after a successful upload.
     */
    public String frontPhotoPath = "";

    public authIdDialogFragment authIdDialog;

    /**
     * Set by the city picker or by the delayed lookup after certification data arrives, and sent
     * as the opening province and city names.
     */
    public String openProvinceName = "";
    public String openCityName = "";

    public Disposable busSubscription;
    public CompositeDisposable disposables;

    @Inject
    public MediaPresenter presenter;

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();

        mBarBuilder.setTitle("结算卡修改")
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        realNameView = findViewById(R.id.mText_realName);
        idCardView = findViewById(R.id.mText_idCard);
        bankPhotoView = findViewById(R.id.merchant_bank_photo);
        accountNumberIcon = findViewById(R.id.mImage_account_number);
        accountNumberEdit = findViewById(R.id.merchant_account_number);
        bankNameView = findViewById(R.id.merchant_account_bank_name);
        bankCityView = findViewById(R.id.merchant_account_bank_open_city);
        bankBranchView = findViewById(R.id.merchant_account_bank_open_branch);
        phoneEdit = findViewById(R.id.merchant_account_phone_number);
        nextButton = findViewById(R.id.merchant_next);
        // Looks the bank up as soon as a plausible card number is typed, and otherwise falls back
        // to prompts for the dependent fields.
        accountNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A number that passes isBankAccount but is shorter than 12 characters matches
                // neither branch, so nothing is requested or reset.
                if (!TextUtils.isEmpty(editable) && (CheckIdCard.isBankAccount(editable.toString()))) { //当银行卡正确时候
                    if (editable.toString().length() >= 12) {
                        presenter.validateBankCard(editable.toString(),"1");
                    }
                } else {
                    // Only the shown text goes back to the prompt; cityCode, branchName and
                    // branchCode keep their values. Because a prompt is non-empty text, it still
                    // counts as filled for the city-view check in onClick.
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

        // Takes the branch chosen on the branch-selection screen from any SelectBranchBean posted
        // on the bus; errors are dropped so the subscription never reports anything.
        busSubscription = RxBus2.getDefault().toFlowable(SelectBranchBankBean.class).subscribe(bean -> {
            branchName = bean.getInstName();
            branchCode = String.valueOf(bean.getPaybankNo());
            bankBranchView.setText(branchName);
        }, throwable -> {

        });
        // The subscription is tracked here so onDestroy can dispose it and the bus stops updating
        // a dead view.
        disposables = new CompositeDisposable();
        disposables.add(busSubscription);


        initCityPicker();
        // This replaces the listener set a few lines above, so clicks on the account icon go to
        // the permission request rather than to onClick.
        accountNumberIcon.setOnClickListener(v -> new RxPermissions(ActUserCreditCardUp.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new ActUserCreditCardUpPermissionListener(ActUserCreditCardUp.this)));
    }

    public final void initData() {
        // The customer id is stored as an int and turned into a string by concatenation, e.g. 42
        // becomes "42".
        presenter.queryCertification(SPTool.getInt(this, "SP_CustomerId") + "");
    }

    @Override
    public Activity getContext() {
        return ActUserCreditCardUp.this;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must exist before initView looks views up, and the presenter
        // must hold this view before initData's query returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_credit_cardup);
        presenter.takeView(this);
        // The city repository is started here because both the city picker and the delayed name
        // lookup in setRequestReturn read from it.
        CityDataRepository.getInstance().init();
        initBar();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The CompositeDisposable is created in initView, which onCreate always runs before the
        // activity can be destroyed.
        disposables.dispose();
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.merchant_bank_photo) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            photoDialog = new BottomSelectPhotoDialogFragment();
            photoDialog.setOnDialogClickListener(new BottomSelectPhotoDialogFragment.OnDialogClickListener() {
                @Override
                public void selectPhoto() {
                    // Opens the gallery at once if both storage permissions are already held;
                    // otherwise it only asks for them, and the user has to choose again once they
                    // are granted.
                    if (ContextCompat.checkSelfPermission(getContext(),
                            android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        pickFromGallery();
                    } else {
                        ActivityCompat.requestPermissions(
                                getContext(),
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                RC_CHOOSE_PHOTO);
                    }
                }

                @Override
                public void takeCardPhoto() {
                    // RxPermissions emits true only when every requested permission is granted, so
                    // the camera starts only with storage and camera access.
                    new RxPermissions(getActivity())
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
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
            photoDialog.show(fragmentTransaction, "selectBankCard");
        } else if (viewId == R.id.merchant_account_bank_name) {
            // The bank list opens with request code 999, and its result is handled at the top of
            // onActivityResult.
            if (StringUtils.isNotEmpty(accountNumberEdit.getText().toString())) {
                ARouter.getInstance()
                        .build("/common/ActCommonBankCardSource")
                        .withTransition(com.yf.module_basetool.R.anim.slide_form_right,
                                com.yf.module_basetool.R.anim.slide_to_left)
                        .navigation(getActivity(), 999);
            } else {
                ToastTool.showToast("请先输入银行卡号！");
            }
        } else if (viewId == R.id.merchant_account_bank_open_city) {
            KeyBoardUtil.hideKeyboard(this);
            // The keyboard is hidden first so it doesn't cover the picker; the picker gets fresh
            // lists each time it opens because the repository may finish loading after onCreate.
            if (!TextUtils.isEmpty(bankNameView.getText())) {
                if (CityDataRepository.getInstance().isLoaded()) {
                    provinceList = CityDataRepository.getInstance().getProvinceList();
                    cityList = CityDataRepository.getInstance().getCityList();

                    Logger.log("---sourceList-size----:" + provinceList.size());
                    Logger.log("---sourceCityList-size----:" + cityList.size());
                    cityPicker.setPicker(provinceList, cityList);
                    cityPicker.show();
                } else {
                    ToastTool.showToast("未获取到城市数据！");
                }
            } else {
                ToastTool.showToast("请先输入银行名称！");
            }
        } else if (viewId == R.id.merchant_account_bank_open_branch) {
            // The branch screen needs a city code and the trimmed bank name to filter branches, so
            // a city must be chosen first.
            if (DataTool.isEmpty(cityCode)) {
                ToastTool.showToast("请先选择开户行省份！");
            } else {
                ARouter.getInstance()
                        .build("/common/SelectBranchBankActivity")
                        .withString("city_code", cityCode)
                        .withString("bank_name", bankNameView.getText().toString().trim())
                        .navigation(getActivity());
            }
        } else if (viewId == R.id.merchant_next) {
            // The checks run in screen order, and each failure shows one toast and returns, so the
            // user is told about only the first missing field.
            if (checkIsFast()) {
                return;
            }
            if (TextUtils.isEmpty(frontPhotoPath)) {
                ToastTool.showToastShort("请上传借记卡正面照片！");
                return;
            }
            if (TextUtils.isEmpty(accountNumberEdit.getText())) {
                ToastTool.showToastShort("请输入银行卡号！");
                return;
            }
            // A field showing its own prompt string counts as empty, which is why each
            // picker-backed view is compared against its prompt resource.
            if (TextUtils.isEmpty(bankNameView.getText())
                    || bankNameView.getText().toString().equals(getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.mer_auth_yx_bank_card_name_select_tips));
                return;
            }
            if (TextUtils.isEmpty(bankCityView.getText().toString()) ||
                    bankCityView.getText().toString().equals(getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_name_null));
                return;
            }
            if (TextUtils.isEmpty(bankBranchView.getText()) ||
                    bankBranchView.getText().toString().equals(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips))) {
                ToastTool.showToastShort(getResources().getString(R.string.act_user_input_bankcard_branch_null));
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                ToastTool.showToastShort("请输入银行预留手机号！");
                return;
            }
            // The fixed literals are sent as they stand; the remaining values come from the form,
            // the certification record, the picker and the branch selection.
            presenter.changeSettlementCard("1","1",realName,
            accountNumberEdit.getText().toString(),
                    phoneEdit.getText().toString(),
                    "",
                    idCard,
                    "3",
                    merchantType,
                    frontPhotoPath,
                    reserveField,
                    branchName,
                    openProvinceName,
                    openCityName,
                    branchCode,
                    cityCode,
                    bankNameView.getText().toString());
        }
    }

    @Override
    public void setRequestReturn(Object data) {
        // Reply to queryCertification: fills every field and chooses the title bar according to
        // whether the stored ID number is valid.
        if (data instanceof MerchantCertificationDataBean) {
            certificationData = (MerchantCertificationDataBean) data;
            if (!TextUtils.isEmpty(certificationData.getKposBankFrontPath())) {
                frontPhotoPath = certificationData.getKposBankFrontPath();
                Glide.with(getActivity()).load(certificationData.getKposBankFrontPath()).into(bankPhotoView);
            }
            // Missing codes become "" so later checks, such as the branch-view guard on cityCode,
            // see them as unset.
            provinceCode = TextUtils.isEmpty(certificationData.getBankOpenProv())? "":certificationData.getBankOpenProv();
            cityCode = TextUtils.isEmpty(certificationData.getBankOpenCity())? "":certificationData.getBankOpenCity();

            /* Resolves the province and city names after a short delay */
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interruption only logs a stack trace, and the name lookup then runs
                        // early.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread (new Runnable(){
                        public void run() {
                            openProvinceName = CityDataRepository.getInstance().getProvinceName(provinceCode);
                            openCityName = CityDataRepository.getInstance().getCityName(provinceCode, cityCode);
                            // The text is replaced if at least one name resolves; for example, a
                            // province name "A" with an empty city name shows "A".
                            if(!TextUtils.isEmpty(openProvinceName) || !TextUtils.isEmpty(openCityName)) {
                                bankCityView.setText(openProvinceName + openCityName);
                            }
                        }
                    });
                }
            }).start();

            branchCode = TextUtils.isEmpty(certificationData.getPaybankNo())? "": certificationData.getPaybankNo();
            branchName =  TextUtils.isEmpty(certificationData.getBankbranchName())? "":certificationData.getBankbranchName();
            realName = StringUtils.getStringTx(certificationData.getRealName());
            idCard = StringUtils.getStringTx(certificationData.getIdCard());
            accountNumberEdit.setText(StringUtils.getStringTx(certificationData.getAccount()));
            bankNameView.setText(StringUtils.getStringTx(certificationData.getBankName()));
            realNameView.setText(realName);
            idCardView.setText(idCard);
            // A valid stored ID number gives a plain title bar; otherwise a right-hand "修改身份证"
            // action opens the ID dialog.
            if(CheckTool.isIDCard(idCard)) {
                mBarBuilder.setTitle("结算卡修改")
                        .setBack(true)
                        .setTitleColor(R.color.white)
                        .setBackgroundColor(R.color.color_007568)
                        .build();
            } else {
                mBarBuilder.setTitle("结算卡修改")
                        .setBack(true)
                        .setIsRightText("修改身份证")
                        .setIsRightTextColor(R.color.white)
                        .setOnNextListener(new TitleBarHelper.OnNextListener() {
                            @Override
                            public void onNextClick() {
                                showAuthIdDialog();
                            }
                        })
                        .setTitleColor(R.color.white)
                        .setBackgroundColor(R.color.color_007568)
                        .build();
            }


            // Otherwise the branch view keeps its layout text, even though branchCode may still
            // hold a stored value.
            if(!TextUtils.isEmpty( certificationData.getBankbranchName())) {
                bankBranchView.setText(branchName);
            }
            phoneEdit.setText(StringUtils.getStringTx(certificationData.getBankMobile()));
        } else if (data instanceof ValidateBankCardBean) {
            // Unlike choosing a bank on the bank-list screen, this sets the name without resetting
            // the city or branch views.
            bankNameView.setText(((ValidateBankCardBean) data).getBankName());
        } else if (data instanceof AuthUploadIDCardBean) {
            ToastTool.showToastShort("照片上传成功！");
            // The server path is what gets submitted, while the preview loads the local imageFile
            // field, not the uploaded file's server path.
            frontPhotoPath = ((AuthUploadIDCardBean) data).getImgPath();
            Glide.with(this).load(Uri.fromFile(imageFile)).into(bankPhotoView);
        } else {
            // Any other result type closes the loading dialog, if there is one, and ends the
            // screen.
            if (loadingDialog != null) {
                loadingDialog.close();
            }
            finish();
        }
    }

    public void setCodeReturn(CommonPhoneCodeBean codeBean) {

    }

    @Override
    public void setRequestReturnTwo(Object data) {
        // Only a certification record is handled here: it refreshes the ID number and drops the
        // title bar's change-ID action.
        if (data instanceof MerchantCertificationDataBean) {
            certificationData = (MerchantCertificationDataBean) data;
            idCard = StringUtils.getStringTx(certificationData.getIdCard());
            refreshTitleBar();
        }
    }

    @Override
    public void requestFailBack() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    /*调用系统拍照获取图片*/
    public void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Without external storage, the camera is started with no output target, and imagePath and
        // imageFile keep whatever values they had before.
        if (CheckTool.hasSdcard()) {
            // The name has one-second resolution, so two photos taken in the same second share one
            // path.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            imagePath = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
            imageFile = new File(imagePath);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri uri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                Uri uri = getContext().getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        startActivityForResult(intent, CommonConst.MERCHANT_CAMERA_BANK_RQ_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // 999 is the request code used when opening the bank list in onClick.
            if (requestCode == 999) {
                if (resultCode == RESULT_OK) {
                    BankNameLogoBean.Bank bank = data.getParcelableExtra("bank");
                    // The names are compared trimmed; picking a different bank resets the city and
                    // branch prompts because both depend on the bank.
                    if (!bank.getBankName().trim().equals(bankNameView.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(bankCityView.getText().toString())) {
                            bankCityView.setText(getResources().getString(R.string.mer_auth_yx_bank_card_city_select_tips));
                        }
                        if (!TextUtils.isEmpty(bankBranchView.getText().toString())) {
                            bankBranchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                        }
                    }
                    bankNameView.setText(bank.getBankName().trim());
                }
            } else if (requestCode == CommonConst.MERCHANT_CAMERA_BANK_RQ_CODE) {
                if (resultCode == RESULT_OK) {
                    Logger.log("---old-imgsize----:" + imageFile.length()+"=="+ FileTool.getFileSize(imagePath));
                    // Compresses toward 2048 * 1024 = 2,097,152 bytes and writes the result back
                    // over imagePath, so the preview file and the upload share one path.
                    File cameraFile = ImageTool.compressByQuality(BitmapFactory.decodeFile(imagePath),
                            2048 * 1024,imagePath,true);
                    Logger.log("---new-imgsize----:" + cameraFile.length()+"=="+ FileTool.getFileSize(imagePath));

                    uploadImage(cameraFile);
                }
            } else if (requestCode == UserConst.SETTLEMENT_CARD_RQ_CODE) {
            /*处理扫描结果（在界面上显示）*/
                if (resultCode == 888) {
                    // Setting the text also fires afterTextChanged, which may request validation
                    // too, so validateBankCard can run twice for one scan.
                    String cardNum = data.getStringExtra("cardNum");
                    accountNumberEdit.setText(cardNum);
                    presenter.validateBankCard(accountNumberEdit.getText().toString(),"1");
                }
            } else if(requestCode == RC_CHOOSE_PHOTO) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Resolves the picked content Uri to a file path so BitmapFactory can decode
                    // it.
                    String filePath = FileUtil.getFilePathByUri(getContext(), uri);
                    Bitmap bmp = BitmapFactory.decodeFile(filePath);
                    // The compressed copy goes to the app's own file; the picked photo stays as it is.
                    imageFile = ImageTool.compressByQuality(bmp, 2048 * 1024,new File(getCacheDir(), System.currentTimeMillis() + ".jpg").getPath(),true);
                    Logger.log("---new-imgsize----:" + imageFile.length()+"=="+ FileTool.getFileSize(imageFile.getPath()));

                    uploadImage(imageFile);
                }
            }
    }

    public void initCityPicker() {
        // options1 is the province index and options2 the city index within it; the third level is
        // unused.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                cityCode = provinceList.get(options1).getValue().get(options2).getCode();
                openProvinceName = provinceList.get(options1).getName();
                openCityName =  provinceList.get(options1).getValue().get(options2).getName();
                // Picking a different province and city clears the branch: with "AB" shown,
                // choosing province "A" and city "C" gives "AC", so the branch view is reset to
                // its prompt.
                if (!(openProvinceName
                        + openCityName).equals(bankCityView.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(bankBranchView.getText().toString())) {
                        bankBranchView.setText(getResources().getString(R.string.mer_auth_yx_branch_bank_card_select_tips));
                    }
                }
                bankCityView.setText(openProvinceName + openCityName);
            }
        });
        builder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_1));
        builder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.gray_4));
        cityPicker = builder.build();
    }

    /**
     * Called once the ID number has been updated; an empty right text takes away the change-ID
     * action added in setRequestReturn.
     */
    public final void refreshTitleBar() {
        idCardView.setText(idCard);
        mBarBuilder.setTitle("结算卡修改")
                .setBack(true)
                .setIsRightText("")
                .setIsRightTextColor(R.color.white)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();

    }

    public final void showAuthIdDialog() {
        // An open dialog is dismissed first so that two ID dialogs can never be shown at once.
        if (authIdDialog != null) {
            authIdDialog.dismiss();
        }
        authIdDialog = authIdDialogFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        authIdDialog.setOnCancelClick(new authIdDialogFragment.OnCancelClick() {
            @Override
            public void cancelNo() {
                authIdDialog.dismiss();
            }

            @Override
            public void cancelOk(String idCode) {
                authIdDialog.dismiss();
                // Sends the stored real name with the newly entered ID number; the reply is
                // expected in setRequestReturnTwo.
                presenter.changeIdCardInfo(realName, idCode);
            }
        });
        authIdDialog.show(fragmentTransaction, "authid");
    }

    /** Uploads the card photo; falls back to the last captured file when the given one is missing or empty. */
    public final void uploadImage(File file){
        // The local variable hides the field, so the fallback below has to read this.imageFile
        // explicitly.
        File imageFile = file;
        if (file==null || file.length()==0){
            imageFile = this.imageFile;
        }
        // The upload category depends on whether getActivity() is a MerchantAccountActivity; the
        // stored login type is sent as a string.
        String type = getActivity() instanceof MerchantAccountActivity ? "stCard" : "csAuth";
        presenter.uploadPhoto(imageFile, SPTool.getInt(getContext(), "LOGON_TYPE")+"",
                type, 14 + "");
    }

    public final void pickFromGallery() {
        // The pick result comes back under RC_CHOOSE_PHOTO, and its image is compressed to a cache
        // file and then uploaded.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

}
