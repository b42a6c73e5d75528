/*
 * Drives the settlement bank account step of merchant certification, and also shows an existing
 * account for editing. The user uploads a card or permit photo, scans or types the card number,
 * then picks a bank, an opening city and a branch, and the fragment submits everything through the
 * injected FilePresenter. Presenter replies come back through setRequestReturn, which branches on
 * the result's type. The host activity sets the mode: MerchantAccountActivity opens read-only,
 * ActUserMerchantCertification binds a new card, and any other host changes the card. Fields such
 * as imagePath, accountType, cityCode, branchName, payBankNo and accountNumber hold the form state
 * between the pickers, the upload and the final submit.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.contract2.FilePresenter;
import app.contract2.FileView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import module.common.app.city.City;
import module.common.app.city.CityDataRepository;
import module.common.app.city.Province;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity;
import cn.cloudwalk.libproject.util.FileUtil;

import com.bumptech.glide.Glide;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardUp;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.dialog.BottomSelectPhotoDialogFragment;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.KeyBoardUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantCertificationInfo;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.CityBank;
import com.yf.module_bean.publicbean.CityBankListBean;
import com.yf.module_bean.publicbean.ResultActionBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Works as the presenter's FileView and as the single click listener for the form rows,
 * dispatching on view id in onClick.
 */
public class FragMerchantCAAccountFragment extends BaseLazyLoadFragment implements FileView, View.OnClickListener {

    /**
     * Injected and attached in onFragmentFirstVisible through takeView, which lets presenter
     * results reach setRequestReturn.
     */
    @Inject
    public FilePresenter presenter;
    public View merchantTypeLayout;
    public ImageView bankPhotoView;
    public ImageView scanView;
    public RelativeLayout bankNameLayout;
    public RelativeLayout bankOpenCityLayout;
    public RelativeLayout bankOpenBranchLayout;
    public TextView merchantTypeText, bankNameText, bankOpenCityText, bankOpenBranchText, accountNumberText, userNameTitle, userNameText, userNumberText;
    public View userNumberLayout;
    public View phoneNumberLayout;

    public EditText phoneNumberEdit;

    public Button nextButton;

    public Disposable subscription;
    public CompositeDisposable disposables;

    /**
     * The camera writes to photoPath, and photoFile points at the same location; the gallery
     * result replaces photoFile with the compressed file. After an upload succeeds, photoFile is
     * the source of the local preview.
     */
    public File photoFile;
    public String photoPath;

    /**
     * Region codes and display names for the bank's opening city; cityCode must be non-empty
     * before the branch screen can open.
     */
    public String province = "";
    public String cityCode = "";
    public String provinceName = "";
    public String cityName = "";

    /**
     * Filled from CityDataRepository each time the city row is tapped; the province picker indexes
     * into these lists.
     */
    public ArrayList<Province> provinceList;
    public ArrayList<List<City>> cityList;

    public OptionsPickerView provincePicker;
    public String accountType = "0";  //0 是对私 1是对公

    public BottomSelectPhotoDialogFragment photoDialog;  //上传照片dialog

    public boolean isPublicAccount = false;  //是否是对公

    public List<String> accountTypes;
    public OptionsPickerView accountTypePicker;

    public String imagePath = "";  //接口中上传的文件

    public List<CityBank> subBranchList;
    public OptionsPickerView branchPicker;
    public String branchName = "";  //支行名称
    public String payBankNo = "";  //交换行号

    /**
     * Set by showCertificationData; applyAccountType reads it, so any account type switch needs
     * server data to have arrived first.
     */
    public MerchantCertificationDataBean certificationData;
    /**
     * Holds the full number, from the server or from the OCR scan, while the text view shows the
     * masked form.
     */
    public String accountNumber;  //卡号, shown masked

    @Override
    public int getLayoutRes() {
        return R.layout.frag_merchant_user_account;
    }

    @Override
    public void initBar() {
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentResume(boolean isFirstVisible) {
    }

    @Override
    public void initView(View rootView) {
        //初始化地址选择器
        CityDataRepository.getInstance().init();

        // The view lookups must run before setEditable and the pickers, because both touch these
        // fields.
        merchantTypeLayout = rootView.findViewById(R.id.merchant_type_layout);
        merchantTypeText = rootView.findViewById(R.id.merchant_type);
        bankPhotoView = rootView.findViewById(R.id.merchant_bank_photo);
        accountNumberText = rootView.findViewById(R.id.merchant_account_number);
        scanView = rootView.findViewById(R.id.iv_scan);
        // Opens ActUserCreditCardUp with no request code, so nothing flows back into this form
        // from that screen.
        rootView.findViewById(R.id.btn_upcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActUserCreditCardUp.class);

                startActivity(intent);
            }
        });
        bankNameLayout = rootView.findViewById(R.id.bankNameLayout);
        bankOpenCityLayout = rootView.findViewById(R.id.bankOpenCityLayout);
        bankOpenBranchLayout = rootView.findViewById(R.id.bankOpenBranchLayout);
        bankNameText = rootView.findViewById(R.id.merchant_account_bank_name);
        bankOpenCityText = rootView.findViewById(R.id.merchant_account_bank_open_city);
        bankOpenBranchText = rootView.findViewById(R.id.merchant_account_bank_open_branch);
        userNameTitle = rootView.findViewById(R.id.merchant_user_name_title);
        userNameText = rootView.findViewById(R.id.merchant_user_name);
        userNumberLayout = rootView.findViewById(R.id.merchant_user_number_layout);
        userNumberText = rootView.findViewById(R.id.merchant_user_number);
        phoneNumberLayout = rootView.findViewById(R.id.merchant_account_phone_number_layout);
        phoneNumberEdit = rootView.findViewById(R.id.merchant_account_phone_number);
        nextButton = rootView.findViewById(R.id.merchant_next);

        //点击事件
        merchantTypeLayout.setOnClickListener(this);
        scanView.setOnClickListener(this);
        bankPhotoView.setOnClickListener(this);
        bankNameLayout.setOnClickListener(this);
        bankOpenCityLayout.setOnClickListener(this);
        bankOpenBranchLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        //初始化省份选择器
        initProvincePicker();
        //初始化账户类型(对公,对私)选择器
        initAccountTypePicker();
        // Only the first picker level is used: options1 indexes subBranchList, which
        // setRequestReturn fills just before it calls setPicker and show.
        branchPicker = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            branchName = subBranchList.get(options1).instName;
            payBankNo = subBranchList.get(options1).paybankNo;
            bankOpenBranchText.setText(branchName);
        }).build();

        // In MerchantAccountActivity the form is read-only and the submit button is hidden; other
        // hosts get an editable form and a visible "下一步" button.
        if (getActivity() instanceof MerchantAccountActivity) {
            nextButton.setVisibility(View.GONE);
            nextButton.setText("完成");

            setEditable(false);  //不可修改的状态
        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText("下一步");

            setEditable(true);  //可修改的状态
        }

        //转发事件,用于界面通信
        subscription = RxBus2.getDefault().toFlowable(SelectBranchBankBean.class)
                .subscribe(bean -> {
                    branchName = bean.getInstName();
                    payBankNo = String.valueOf(bean.getPaybankNo());
                    bankOpenBranchText.setText(branchName);
                }, (Throwable throwable) -> {
                });

        // Collected here so onDestroy can dispose the RxBus subscription and stop the callback
        // from writing to views after destruction.
        disposables = new CompositeDisposable();
        disposables.add(subscription);
    }

    /**
     * 初始化商户（账户）类型
     */
    public final void initAccountTypePicker() {
        // The list order sets the index-to-type mapping: index 0 is "对私" and index 1 is "对公",
        // matching the accountType codes "0" and "1".
        accountTypes = new ArrayList<>();
        accountTypes.add("对私");
        accountTypes.add("对公");

        accountTypePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                accountType = options1 + "";
                //账户类型改变
                applyAccountType(options1);
            }
        }).setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_1))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.gray_4)).build();

        accountTypePicker.setPicker(accountTypes);
    }

    /**
     * 初始化省份选择器
     */
    public void initProvincePicker() {

        // The picker data is not set here; the city row click supplies provinceList and cityList
        // each time before show.
        provincePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                cityCode = provinceList.get(options1).getValue().get(option2).getCode();
                provinceName = provinceList.get(options1).getName();
                cityName = provinceList.get(options1).getValue().get(option2).getName();
                bankOpenCityText.setText(provinceName + cityName);
            }
        }).setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_1))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.gray_4)).build();
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // The SDK level decides how the output Uri is built below.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // 激活相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可用，存储照片文件
        if (CheckTool.hasSdcard()) {
            // The per-second timestamp name gives each capture its own file in the external
            // storage root.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            photoPath = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
            photoFile = new File(photoPath);
            // Below Android 7.0 a plain file Uri can be passed to the camera app. From 7.0 on,
            // exposing a file Uri to another app throws FileUriExposedException, so a MediaStore
            // row is inserted with the target path and its content Uri is passed instead.
            if (currentapiVersion < android.os.Build.VERSION_CODES.N) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                Uri uri = getContext().getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // Request code 0x30b is the one onActivityResult matches for camera results; without
        // external storage, no output Uri is attached.
        startActivityForResult(intent, 0x30b);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the bank list opened from the bank name row, and its result carries a
        // BankNameLogoBean.Bank under "bank".
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                BankNameLogoBean.Bank bank = data.getParcelableExtra("bank");
                bankNameText.setText(bank.getBankName().trim());
            }
        } else if (requestCode == 0x30b) {  //拍照
            if (resultCode == Activity.RESULT_OK) {
                Timber.d("---old-imgsize----:" + (photoFile.length()) + "==" + FileTool.getFileSize(photoPath));
                // The capture is decoded and recompressed toward a 2 MB cap (1024 * 1024 * 2 =
                // 2,097,152 bytes) at photoPath, then uploaded.
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                //压缩比例：2M
                File file = ImageTool.compressByQuality(bitmap, 1024 * 1024 * 2, photoPath, true);
                Timber.d("---new-imgsize----:" + (file.length()) + "==" + FileTool.getFileSize(photoPath));
                uploadPhoto(file);
            }
        } else if (requestCode == 1001) {  //相册
            if (resultCode == Activity.RESULT_OK) {
                // The gallery Uri is resolved to a file path so it can be decoded and compressed.
                // The result is kept in photoFile because a successful upload previews photoFile.
                Uri uri = data.getData();
                String path = FileUtil.getFilePathByUri(getContext(), uri);
                //压缩比例：2M
                photoFile = ImageTool.compressByQuality(BitmapFactory.decodeFile(path), 1024 * 1024 * 2, path, true);
                Timber.d("---new-imgsize----:" + (photoFile.length()) + "==" + FileTool.getFileSize(path));
                uploadPhoto(photoFile);
            }
        } else if (requestCode == 9999 && resultCode == 888) {
            //银行卡识别结果
            accountNumber = data.getStringExtra("cardNum");//卡号
            accountNumberText.setText(maskAccountNumber(accountNumber));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.merchant_bank_photo) {  //上传照片dialog
            // Uses the host activity's fragment manager, through the overridden getContext, so the
            // dialog attaches to the activity.
            FragmentManager fragmentManager = getContext().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            photoDialog = new BottomSelectPhotoDialogFragment();
            photoDialog.setOnDialogClickListener(new BottomSelectPhotoDialogFragment.OnDialogClickListener() {
                @Override
                public void selectPhoto() {  //从相册选择
                    // The gallery opens only when both storage permissions are already held.
                    // Otherwise both are requested with code 1001, and this call does not open the
                    // gallery.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    } else {
                        ActivityCompat.requestPermissions(getContext()
                                , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                    }
                }

                @Override
                public void takeCardPhoto() {  //拍摄照片
                    //拍照权限申请
                    RxPermissions rxPermissions = new RxPermissions(getContext());
                    // RxPermissions.request emits a single true only when all three permissions
                    // are granted, so one denial blocks the camera.
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA)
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
        } else if (id == R.id.merchant_type_layout) {  //对公，对私
            accountTypePicker.show();
        } else if (id == R.id.iv_scan) {
            //拍照权限申请
            RxPermissions rxPermissions = new RxPermissions(FragMerchantCAAccountFragment.this);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                Intent intent = new Intent(getContext(), CloudwalkBankCardOCRActivity.class);
                                intent.putExtra("LICENCE", Bulider.licence);
                                intent.putExtra("BANKCARD_AUTO_RATIO", true);
                                startActivityForResult(intent, 9999);
                            } else {
                                ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                            }
                        }
                    });
        } else if (id == R.id.bankNameLayout) {  //开户行银行卡
            // The steps are kept in order: a card number must be present before a bank is chosen,
            // a bank before a city, and a city before a branch.
            if (StringUtils.isNotEmpty(accountNumberText.getText().toString())) {
                // Opened through the activity with request code 999; the chosen bank's name comes
                // back in the 999 branch of onActivityResult.
                ARouter.getInstance()
                        .build("/common/ActCommonBankCardSource")
                        .withTransition(com.yf.module_basetool.R.anim.slide_form_right, com.yf.module_basetool.R.anim.slide_to_left)
                        .navigation(getActivity(), 999);
            } else {
                ToastTool.showToast("请先输入银行卡号！");
            }
        } else if (id == R.id.bankOpenCityLayout) {  //开户地区
            // The keyboard is hidden first so it does not cover the bottom picker.
            KeyBoardUtil.hideKeyboard(getContext());
            if (!TextUtils.isEmpty(bankNameText.getText().toString())) {
                // CityDataRepository.init runs in initView. If loading has not finished yet, a
                // toast is shown instead of an empty picker.
                if (CityDataRepository.getInstance().isLoaded()) {
                    provinceList = CityDataRepository.getInstance().getProvinceList();
                    cityList = CityDataRepository.getInstance().getCityList();
                    Timber.d("---sourceList-size----:" + provinceList.size());
                    Timber.d("---sourceCityList-size----:" + cityList.size());
                    provincePicker.setPicker(provinceList, cityList);
                    provincePicker.show();
                } else {
                    ToastTool.showToast("未获取到城市数据！");
                }
            } else {
                ToastTool.showToast("请先选择开户行！");
            }
        } else if (id == R.id.bankOpenBranchLayout) {  //开户营业厅
            // The branch screen looks up branches by city code and bank name, so both must be set.
            // Its choice returns through the RxBus subscription, not through a result code.
            if (DataTool.isEmpty(cityCode)) {
                ToastTool.showToast("请先选择开户地！");
            } else {
                //跳转支行选择界面
                ARouter.getInstance()
                        .build("/common/SelectBranchBankActivity")
                        .withString("city_code", cityCode)
                        .withString("bank_name", bankNameText.getText().toString().trim())
                        .navigation(getActivity());
            }
        } else if (id == R.id.merchant_next) {  //下一步
            // The uploaded server path is checked first. The message asks for the opening permit
            // only when the merchant can use a public account and "对公" is shown; otherwise it asks
            // for the card photo.
            if (TextUtils.isEmpty(imagePath)) {
                if (isPublicAccount && TextUtils.equals(merchantTypeText.getText().toString().trim(), "对公")) {
                    ToastTool.showToastShort("请上传开户许可证！");
                } else {
                    ToastTool.showToastShort("请上传法人借记卡正面照片！");
                }
                return;
            }
            if (TextUtils.isEmpty(accountNumberText.getText())) {
                ToastTool.showToastShort("请输入银行卡号！");
                return;
            } else if (TextUtils.isEmpty(bankNameText.getText())) {
                ToastTool.showToastShort("请选择银行名称！");
                return;
            } else if (TextUtils.isEmpty(bankOpenCityText.getText())) {
                ToastTool.showToastShort("请选择开户地！");
                return;
            } else if (TextUtils.isEmpty(bankOpenBranchText.getText())) {
                ToastTool.showToastShort("请选择开户支行！");
                return;
            } else if (phoneNumberLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(phoneNumberEdit.getText())) {
                ToastTool.showToastShort("请输入银行预留手机号！");
                return;
            } else {
                //0 是对私 1是对公
                String realPath = imagePath;  //开户行银行卡照片
                String realImagePath = "";  //开户许可证照片
                if (accountType.equals("1")) {
                    realImagePath = imagePath;
                    realPath = "";
                }

                // The registration flow calls bindSettlementCard and every other host calls
                // changeSettlementCard. Both take the same argument list.
                if (getActivity() instanceof ActUserMerchantCertification) {
                    //注册
                    presenter.bindSettlementCard("1", "1", userNameText.getText().toString()
                            , realAccountNumber()
                            , phoneNumberEdit.getText().toString().trim()
                            , ""
                            , userNumberText.getText().toString()
                            , "3", accountType, realPath, realImagePath, branchName, provinceName, cityName, payBankNo, bankNameText.getText().toString());
                } else {
                    //编辑
                    presenter.changeSettlementCard("1", "1", userNameText.getText().toString()
                            , realAccountNumber()
                            , phoneNumberEdit.getText().toString()
                            , ""
                            , userNumberText.getText().toString()
                            , "3", accountType, realPath, realImagePath, branchName, provinceName, cityName, payBankNo, bankNameText.getText().toString());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onFragmentFirstVisible(boolean isFirstVisible) {

        // Attaches this view to the presenter, which lets uploads, submits and data loads report
        // back through setRequestReturn.
        this.presenter.takeView(this);
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType netWorkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public void setRequestReturn(Object source) {
        // The presenter hands every result to this method, and it branches on the result's type.
        if (source instanceof MerchantCertificationDataBean) {  //获取信息
            showCertificationData((MerchantCertificationDataBean) source);
        } else if (source instanceof CityBankListBean) {  //获取支行
            // Branch lists from the presenter feed branchPicker; a null or empty list shows a
            // toast instead of an empty picker.
            subBranchList = ((CityBankListBean) source).getSubBranchList();

            if (subBranchList == null || subBranchList.size() == 0) {
                ToastTool.showToast("暂无支行！");
            } else {
                branchPicker.setPicker(subBranchList);
                branchPicker.show();
            }
        } else if (source instanceof AuthUploadIDCardBean) {
            //单纯上传照片
            ToastTool.showToastShort("照片上传成功！");
            // The server path from the upload satisfies the photo check in the next-step handler.
            // The preview loads the local photoFile rather than the server path.
            imagePath = ((AuthUploadIDCardBean) source).getImgPath();  //接口中上传的文件
            Glide.with(this).load(Uri.fromFile(photoFile)).into(bankPhotoView);
        } else if (source instanceof BindingBankCardBean) {
            // After a successful bind, the certification host reloads its data and its pager moves
            // to page index 2.
            if (getActivity() instanceof ActUserMerchantCertification) {
                ((ActUserMerchantCertification) getActivity()).initData();
                ((ActUserMerchantCertification) getActivity()).getViewPager().setCurrentItem(2);
            }
        } else if (source instanceof ResultActionBean) {  //修改成功
            // A successful change closes the edit screen only when the host is
            // MerchantAccountActivity.
            if (getActivity() instanceof MerchantAccountActivity) {
                nextButton.setVisibility(View.GONE);
                ToastTool.showToast("修改成功！");
                getActivity().finish();
            }
        }
    }

    @Nullable
    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    /**
     * 打开相册
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1001);
    }

    /**
     * 显示数据
     *
     * @param merchantCertificationDataBean
     */
    public final void showCertificationData(MerchantCertificationDataBean merchantCertificationDataBean) {
        certificationData = merchantCertificationDataBean;

        MerchantCertificationInfo authInfo = merchantCertificationDataBean.getAuthInfo();
        // A business licence image on authInfo means the merchant can choose between public and
        // private accounts, so the type row is shown and the stored type is applied. Without one,
        // the form is fixed to private: card photo, real name, and the ID and phone rows.
        if (null != authInfo && !TextUtils.isEmpty(merchantCertificationDataBean.getAuthInfo().getKposBusinessImgPath())) {    //有营业执照
            isPublicAccount = true;
            merchantTypeLayout.setVisibility(View.VISIBLE);

            accountType = merchantCertificationDataBean.getIsPublicAcc() + "";
            applyAccountType(merchantCertificationDataBean.getIsPublicAcc());
        } else {
            isPublicAccount = false;
            merchantTypeLayout.setVisibility(View.GONE);

            imagePath = merchantCertificationDataBean.getKposBankFrontPath();
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(getActivity()).load(imagePath).into(bankPhotoView);
            }
            userNameText.setText(merchantCertificationDataBean.getRealName());

            userNumberLayout.setVisibility(View.VISIBLE);
            phoneNumberLayout.setVisibility(View.VISIBLE);
        }

        // The full number is kept and the masked one is shown, so realAccountNumber can send the
        // full number unless the text is edited.
        accountNumber = merchantCertificationDataBean.getAccount();
        accountNumberText.setText(maskAccountNumber(accountNumber));
        bankNameText.setText(merchantCertificationDataBean.getBankName());

        // Empty codes become "". The repository turns the province and city codes into the names
        // shown and submitted.
        province = TextUtils.isEmpty(merchantCertificationDataBean.getBankOpenProv()) ? "" : merchantCertificationDataBean.getBankOpenProv();
        cityCode = TextUtils.isEmpty(merchantCertificationDataBean.getBankOpenCity()) ? "" : merchantCertificationDataBean.getBankOpenCity();
        provinceName = CityDataRepository.getInstance().getProvinceName(province);
        cityName = CityDataRepository.getInstance().getCityName(province, cityCode);

        bankOpenCityText.setText(provinceName + cityName);

        // Branch name and bank number from the server count as the current branch choice, so
        // resubmitting without picking again sends them unchanged.
        payBankNo = TextUtils.isEmpty(merchantCertificationDataBean.getPaybankNo()) ? "" : merchantCertificationDataBean.getPaybankNo();
        branchName = !TextUtils.isEmpty(merchantCertificationDataBean.getBankbranchName()) ? merchantCertificationDataBean.getBankbranchName() : "";

        bankOpenBranchText.setText(branchName);

        userNumberText.setText(merchantCertificationDataBean.getIdCard());
        phoneNumberEdit.setText(merchantCertificationDataBean.getBankMobile());
    }

    /**
     * Toggles clickability of the five tappable rows. When enabled, the phone and account fields
     * become focusable, and the account field asks for focus last so it ends up focused. When
     * disabled, only the phone field's focusability is switched off.
     */
    public final void setEditable(boolean flag) {
        merchantTypeLayout.setClickable(flag);
        bankPhotoView.setClickable(flag);
        bankNameLayout.setClickable(flag);
        bankOpenCityLayout.setClickable(flag);
        bankOpenBranchLayout.setClickable(flag);

        if (flag) {
            phoneNumberEdit.setFocusable(true);
            phoneNumberEdit.setFocusableInTouchMode(true);
            phoneNumberEdit.requestFocus();

            accountNumberText.setFocusableInTouchMode(true);
            accountNumberText.requestFocus();
        } else {
            phoneNumberEdit.setFocusable(false);
        }
    }

    /**
     * 账户类型
     * 重新渲染页面
     *
     * @param accountTypeIndex 0是对私 1是对公
     */
    public final void applyAccountType(int accountTypeIndex) {
        // Any index other than 1 falls through to the private layout.
        if (accountTypeIndex == 1) {  //对公
            merchantTypeText.setText("对公");
            // Switching type replaces imagePath with the stored photo for the new type. A photo
            // uploaded before the switch is dropped, and if the new type has no stored photo, the
            // path is empty and the next-step check asks for a new upload.
            imagePath = certificationData.getKposBankOpenPermitPath();
            bankPhotoView.setBackgroundResource(R.drawable.merchant_open_photo);

            userNameTitle.setText("商户名称");
            userNameText.setText(certificationData.getAuthInfo().getMercFullName());

            userNumberLayout.setVisibility(View.GONE);

            // A public account hides the ID number and bank phone rows, which also removes the
            // phone requirement at submit.
            phoneNumberLayout.setVisibility(View.GONE);
        } else {
            merchantTypeText.setText("对私");
            imagePath = certificationData.getKposBankFrontPath();
            bankPhotoView.setBackgroundResource(R.drawable.merchant_bank_card_photo);

            userNameTitle.setText("账户名");
            userNameText.setText(certificationData.getRealName());

            userNumberLayout.setVisibility(View.VISIBLE);
            phoneNumberLayout.setVisibility(View.VISIBLE);
        }

        // The placeholder background stays and the remote image loads over it only when a path
        // exists.
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(getActivity()).load(imagePath).into(bankPhotoView);
        }
    }

    /**
     * 银行卡号脱敏处理
     *
     * @param accountNumber 银行卡号
     * @return 处理后的银行卡号
     */
    public final String maskAccountNumber(String accountNumber) {
        // Accounts longer than 12 characters keep their first 5 and last 5 characters around 9
        // asterisks, so the result is always 19 characters long. For example, "6222021234567890"
        // becomes "62220*********67890". Values of 12 characters or fewer, and null or empty
        // values, come back unchanged. The text view shows this form; realAccountNumber is sent.
        if (!TextUtils.isEmpty(accountNumber) && accountNumber.length() > 12) {
            return accountNumber.substring(0, 5) + "*********" + accountNumber.substring(accountNumber.length() - 5, accountNumber.length());
        } else {
            return accountNumber;
        }
    }

    /**
     * The card number to submit: the one behind the masked text while that text is unchanged.
     */
    public final String realAccountNumber() {
        String shown = accountNumberText.getText().toString();
        // For example, with accountNumber "6222021234567890" and the text still
        // "62220*********67890", this returns the full number. If the user typed "6222", the typed
        // text is returned.
        return shown.equals(maskAccountNumber(accountNumber)) ? accountNumber : shown;
    }

    /**
     * 上传照片
     */
    public final void uploadPhoto(File file) {
        // When compression yields no file or an empty one, the camera or gallery file in photoFile
        // is uploaded instead.
        if (file == null || file.length() == 0) {
            file = photoFile;
        }

        //上传照片接口flag
        int flag = 14;  //13 对公开户许可证 14 对私银行卡
        // Flag 13 applies only when the merchant can have a public account and "对公" is currently
        // shown; every other case uploads as 14.
        if (isPublicAccount && TextUtils.equals(merchantTypeText.getText().toString().trim(), "对公")) {
            flag = 13;
        } else {
            flag = 14;
        }
        // The upload category is "stCard" in the account editing host and "csAuth" elsewhere. The
        // login type is read as an int through SPTool and sent as a string.
        String impath = getActivity() instanceof MerchantAccountActivity ? "stCard" : "csAuth";
        presenter.uploadFileWithInfo(file
                , "" + SPTool.getInt(getContext(), "LOGON_TYPE")
                , impath, "" + flag);
    }

}
