/*
 * Collects a merchant's ID card details, card images, validity dates, region and business address,
 * then submits them for authentication through AuthPresenter. onCreate attaches the screen to the
 * presenter, builds the views and the region picker, and asks for the area list and the saved
 * merchant record; every presenter reply comes back through setRequestReturn and is routed by its
 * type. Tapping a card slot sets idCardAuthType, and the photo dialog sets selectType. Both are
 * read again when the OCR camera, system camera or album returns, so together they decide which
 * slot an upload fills and which preview is shown. The next button validates the form in a fixed
 * order and calls submitAuth. An AuthBean reply then moves on to the certification screen.
 */
package com.yf.user_app_common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.base.GlideOptions;
import app.account.contract.AuthPresenter;
import app.account.contract.AuthView;
import app.dialog.LongTermSelectDialog;


import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.OcrCameraActivity;
import cn.cloudwalk.libproject.util.FileUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.BottomPhotoDialogFragment;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.TimeUtil;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.generaluser.home.AreaListBean;
import com.yf.module_bean.generaluser.home.CityListBean;
import com.yf.module_bean.generaluser.home.ProvinceCityArea;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.user_app_common.R;

import util.log.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the AuthView for AuthPresenter: takeView and dropView bound its life, replies arrive
 * in setRequestReturn and failures in setError.
 */
@Route(path = "/common/ActCommonAuth")
public class ActCommonAuth extends BaseActivity implements View.OnClickListener, AuthView {
    /**
     * onCreate calls takeView right after setContentView, so this field must already be injected
     * by then.
     */
    @Inject
    public AuthPresenter authPresenter;
    /**
     * Only merchantAddress gets the "" initializer; in a multi-declarator line idCardNo and
     * userName start as null until the next button or a restored record fills them.
     */
    public String idCardNo, userName,merchantAddress = "";
    public EditText addressEdit,idNoEdit,nameEdit;
    /**
     * RC_CHOOSE_PHOTO is used both as the permission request code and as the album activity
     * request code. RC_TAKE_PHOTO is used only for permissions; the system camera uses 777 and the
     * OCR camera uses 2 (front) and 4 (back).
     */
    public static final int RC_CHOOSE_PHOTO = 1;
    public static final int RC_TAKE_PHOTO = 3;
    public TextView startDateView, endDateView,merchantAreaView,protocolView;

    public ImageView idPhotoImage,backImage, frontAddIcon, backAddIcon;
    public ImageView frontCleIcon, backCleIcon, idPhotoCleIcon;

    public ImageView validTypeIcon;

    /**
     * The file the system camera is told to write to. It is set in takePhoto and kept across
     * recreation by the saved-state methods, so the 777 result can still find it.
     */
    public File imgFile;
    /**
     * Slot being filled: 1 front, 2 back, 3 hand-held photo. onClick sets it before the photo
     * dialog opens, and the result handlers and updateIdCardImages read it afterwards.
     */
    public int idCardAuthType = 0;
    public boolean isLong;
    /**
     * Source chosen in the photo dialog: 1 OCR scan, 2 camera, 3 album. It selects both the launch
     * path and which image updateIdCardImages uses as the preview.
     */
    public int selectType = 1;
    /**
     * The compressed album image; used as the upload file and as the preview when selectType is 3.
     */
    public File imgFileNew;
    public String imgFilePath;
    /**
     * OCR-side images decoded from the scan file; they are shown only once the upload reply
     * arrives and selectType is still 1.
     */
    public Bitmap frontBitmap,backBitMap;
    /**
     * The last upload reply, saved in onSaveInstanceState so previews can be redrawn after
     * recreation.
     */
    public AuthUploadIDCardBean mBean;
    public MerchantCertificationDataBean merChantBean;
    /**
     * idCardFront and idCardBack hold server image paths from an upload reply or the saved
     * merchant record; an empty value means that side is missing and blocks the next button.
     * address comes from the OCR front scan or the record, and submitAuth falls back to
     * merchantAddress when it is empty.
     */
    public String idCardFront, idCardBack,address;
    /**
     * The hand-held photo is not checked by the next button, so it is sent as "" when none was
     * uploaded or it was cleared.
     */
    public String idCardHold = "";
    /**
     * First filled from the OCR back scan, then overwritten at submit time with dash-free yyyyMMdd
     * text or "长期".
     */
    public String startDate,endDate;
    public TimePickerView pvTime;
    public OptionsPickerView pickerView;
    public String province = "";
    public String city = "";
    public String mAreaName = "";
    /**
     * "0" is the value sent when no district id is known; the picker callback and the record
     * loader both fall back to it.
     */
    public String mAreaId = "0";
    /**
     * Set when the area list reply arrives; the picker callback indexes into it with the selected
     * positions.
     */
    public ArrayList<ProvinceCityArea> provinceList;

    /**
     * Empty until the signature screen returns or the merchant record holds a contract path; it is
     * also passed back to the signature screen so the current signature can be shown there.
     */
    public String signaturePath="";
    /**
     * Request code for the signature screen; onActivityResult matches it to read the
     * "mercSignature" extra.
     */
    public int mRequestExaCode=102;

    @Inject
    public HttpApiUrl apiUrl;

    @Override
    public void onIntent() {
    }

    @Override
    public void initBar() {
        // Resets any earlier immersion settings before applying the white navigation bar and the
        // themed status bar.
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.act_main_home_shanghu))
                .setBack(true).setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    public final void initData() {
        // Both replies come back through setRequestReturn: the area list fills the region picker
        // and the merchant record prefills the form.
        authPresenter.requestAreaList();
        // The customer id is read as an int and turned into a string by concatenation before it
        // goes to the presenter.
        authPresenter.requestMerchantInfo("" + SPTool.getInt(this, "SP_CustomerId"));//请求商户信息
    }

    @Override
    public void initView() {
        // Each view must be bound here before initData runs, because the replies write straight
        // into these fields.
        nameEdit = findViewById(R.id.et_common_auth_name);
        idNoEdit = findViewById(R.id.et_common_auth_id_no);
        startDateView = findViewById(R.id.tv_start);
        endDateView = findViewById(R.id.tv_end);

        findViewById(R.id.btn_common_auth_next).setOnClickListener(this);

        idPhotoImage = findViewById(R.id.iv_auth_front);
        backImage = findViewById(R.id.iv_auth_back);

        frontAddIcon = findViewById(R.id.iv_auth_front_add);
        backAddIcon = findViewById(R.id.iv_auth_back_add);
        ImageView idPhotoAddIcon = findViewById(R.id.iv_common_auth_with_id_photo_add);

        frontCleIcon = findViewById(R.id.iv_auth_front_cle);
        backCleIcon = findViewById(R.id.iv_auth_back_cle);
        idPhotoCleIcon = findViewById(R.id.iv_common_auth_with_id_photo_cle);

        backImage.setOnClickListener(this);
        idPhotoImage.setOnClickListener(this);

        frontCleIcon.setOnClickListener(this);
        backCleIcon.setOnClickListener(this);
        idPhotoCleIcon.setOnClickListener(this);

        ImageView holdPhoto = findViewById(R.id.iv_common_auth_with_id_photo);
        validTypeIcon = findViewById(R.id.iv_select_valid_type);

        // The hand-held photo view gets its listener by id here; onClick matches that same id to
        // set idCardAuthType 3.
        findViewById(R.id.iv_common_auth_with_id_photo).setOnClickListener(this);
        merchantAreaView = findViewById(R.id.merchant_basic_area_layout);
        findViewById(R.id.merchant_basic_area_layout).setOnClickListener(this);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        validTypeIcon.setOnClickListener(this);
        addressEdit=findViewById(R.id.merchant_basic_address);
        protocolView=findViewById(R.id.merchant_basic_protocal_layout);
        protocolView.setOnClickListener(this);

        // Must run before initData in onCreate: the area reply calls pickerView.setPicker, which
        // would fail if the picker were not yet built.
        initAreaPicker();

        // 审核状态为 10 时姓名和身份证号不可编辑
        if (10 == SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0)){
            // Both focus flags are cleared so the field takes no input from touch or keyboard; the
            // OCR front handler checks the same state and then leaves these two fields unchanged.
            nameEdit.setFocusable(false);
            nameEdit.setFocusableInTouchMode(false);
            idNoEdit.setFocusable(false);
            idNoEdit.setFocusableInTouchMode(false);
        }
    }

    /**
     * 校验日期的方法
     */
    public boolean isValidDate(String date) {
        // Only 8-character text is tried, so callers must strip dashes first: "2020-01-02" (10
        // characters) fails here, while "20200102" goes on to DataTool.dateFormat and passes only
        // when that returns non-empty text.
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        if (date.length() != 8) {
            return false;
        }

        String formatted = DataTool.dateFormat(date, "yyyyMMdd");
        if (TextUtils.isEmpty(formatted)) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes by request code: 2 and 4 for the OCR camera, 1 for the album, the signature code
        // 102, 777 for the system camera, and 111 with result code 222 for the personal
        // authorization return.
        super.onActivityResult(requestCode, resultCode, data);
        // The camera (777) is handled below whether or not it returns a data intent.
        if (resultCode == RESULT_OK && data != null && requestCode != 777) {
            // The OCR camera returns the scanned image path plus recognised text fields as extras.
            if (requestCode == 2 || requestCode == 4) {

                String scanPath = data.getStringExtra(OcrCameraActivity.FILEPATH_KEY);
                try {
                    File file = new File(scanPath);
                    Logger.print("---old-imgsize----:" + file.length() + "==" + FileTool.getFileSize(scanPath));
                    // 2097152 is 2 × 1024 × 1024, a 2 MiB size target; the sizes before and after
                    // are logged, and the upload below sends the File built from scanPath.
                    File newFile = ImageTool.compressByQuality(BitmapFactory.decodeFile(scanPath), 2097152L, scanPath, true);
                    Logger.print("---new-imgsize----:" + (newFile == null ? 0 : newFile.length()) + "==" + FileTool.getFileSize(scanPath));

                    if (requestCode == 2) {
                        // Kept for the preview; updateIdCardImages shows it only after the upload
                        // reply arrives.
                        frontBitmap = BitmapFactory.decodeFile(scanPath);
                        // When the examine state is 10, the name and ID number stay as loaded and
                        // only the address from the scan is kept.
                        if (10 != SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0)){
                            idNoEdit.setText(data.getStringExtra("id"));
                            nameEdit.setText(data.getStringExtra("name"));
                        }
                        address = data.getStringExtra("address");
                        // Upload type 1 marks the front; the reply's image path becomes
                        // idCardFront in updateIdCardImages because idCardAuthType is still 1.
                        authPresenter.uploadIdCard(file, SPTool.getInt(this, "LOGON_TYPE") + "", 1);
                    }
                    if (requestCode == 4) {
                        // The back scan carries the validity dates. They are shown as returned,
                        // and the next button later removes dashes before checking them.
                        startDate = data.getStringExtra("validdate1");
                        endDate = data.getStringExtra("validdate2");
                        startDateView.setText(startDate);
                        endDateView.setText(endDate);
                        backBitMap = BitmapFactory.decodeFile(scanPath);
                        authPresenter.uploadIdCard(file, SPTool.getInt(this, "LOGON_TYPE") + "", 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == RC_CHOOSE_PHOTO) {
                // The picked content URI is resolved to a file path, compressed toward 2 MiB, and
                // uploaded with the upload type taken from idCardAuthType: 1, 2, or 3 for any
                // other value.
                String imagePath = FileUtil.getFilePathByUri(this, data.getData());
                imgFileNew = ImageTool.compressByQuality(BitmapFactory.decodeFile(imagePath), 2097152L, imagePath, true);
                Logger.print("---new-imgsize----:" + (imgFileNew == null ? 0 : imgFileNew.length()) + "==" + FileTool.getFileSize(imagePath));

                if (!TextUtils.isEmpty(imagePath)) {
                    if (idCardAuthType == 1) {
                        authPresenter.uploadIdCard(imgFileNew, SPTool.getInt(this, "LOGON_TYPE") + "", 1);
                    } else if (idCardAuthType == 2) {
                        authPresenter.uploadIdCard(imgFileNew, SPTool.getInt(this, "LOGON_TYPE") + "", 2);
                    } else {
                        authPresenter.uploadIdCard(imgFileNew, SPTool.getInt(this, "LOGON_TYPE") + "", 3);
                    }
                }
            } else if (requestCode == mRequestExaCode) {
                if (resultCode == RESULT_OK) {
                    // Stores the returned signature path and takes a snapshot of the typed address
                    // at signing time.
                    signaturePath = data.getStringExtra("mercSignature");
                    merchantAddress = addressEdit.getText().toString().trim();
                    protocolView.setText("已签名");
                }
            }
        } else if (requestCode == 777) {
            // Reads imgFilePath set by takePhoto, or restored in onRestoreInstanceState when the
            // activity was recreated while the camera was open.
            if (resultCode == RESULT_OK) {
                //从相机选择的图片
                Logger.trace("imgFilePath:onActivityResult:" + imgFilePath);
                Logger.print("---old-imgsize----:" + (imgFile == null ? 0 : imgFile.length()) + "==" + FileTool.getFileSize(imgFilePath));
                File file = ImageTool.compressByQuality(BitmapFactory.decodeFile(imgFilePath), 2097152L, imgFilePath,  true);
                Logger.print("---new-imgsize----:" + (file == null ? 0 : file.length()) + "==" + FileTool.getFileSize(imgFilePath));

                // Sends the compressed file when it exists and is non-empty; otherwise it sends
                // the original camera file imgFile. The upload type is chosen from idCardAuthType
                // in both branches.
                if (file != null && file.length() != 0) {
                    if (idCardAuthType == 1) {
                        authPresenter.uploadIdCard(file, SPTool.getInt(this, "LOGON_TYPE") + "", 1);
                    } else if (idCardAuthType == 2) {
                        authPresenter.uploadIdCard(file, SPTool.getInt(this, "LOGON_TYPE") + "", 2);
                    } else {
                        authPresenter.uploadIdCard(file, SPTool.getInt(this, "LOGON_TYPE") + "", 3);
                    }
                } else {
                    if (idCardAuthType == 1) {
                        authPresenter.uploadIdCard(imgFile, SPTool.getInt(this, "LOGON_TYPE") + "", 1);
                    } else if (idCardAuthType == 2) {
                        authPresenter.uploadIdCard(imgFile, SPTool.getInt(this, "LOGON_TYPE") + "", 2);
                    } else {
                        authPresenter.uploadIdCard(imgFile, SPTool.getInt(this, "LOGON_TYPE") + "", 3);
                    }
                }
            }
        } else if (requestCode == 111 && resultCode == 222) {
            Logger.log("个人信息授权成功");
            // Stores the entered ID number and name, marks this customer as authorized, records
            // the date as yyyyMMdd, then submits.
            int customerId = SPTool.getInt(this, "SP_CustomerId");
            SPTool.put(this, "SP_USER_IdCard", idCardNo);
            SPTool.put(this, "SP_USERNAME", userName);
            // Keys are per customer; for example customer id 42 writes "personal_author_42" and
            // "personal_author_time_42".
            SPTool.put(this, "personal_author_" + customerId, true);
            SPTool.put(this, "personal_author_time_" + customerId, TimeUtil.date2String(new Date(), "yyyyMMdd"));//获取当前日期
            //提交个人认证信息
            submitAuth();
        }
    }

    @Override
    public void onClick(View view) {
        // The image taps set idCardAuthType before opening the dialog, because the result handlers
        // read that value later to pick the slot.
        int id = view.getId();
        if (id == R.id.iv_auth_front) {
            idCardAuthType = 1;
            // Card sides pass "scan" to the dialog and the hand-held photo passes "", each
            // together with the current idCardAuthType.
            showPhotoDialog("scan");
        } else if (id == R.id.iv_auth_back) {
            idCardAuthType = 2;
            showPhotoDialog("scan");
        } else if (id == R.id.iv_common_auth_with_id_photo) {
            idCardAuthType = 3;
            showPhotoDialog("");
        } else if (id == R.id.merchant_basic_area_layout) {
            // The region picker opens only after the area reply has filled cityLists.
            if (cityLists!=null && cityLists.size()>0){
                pickerView.show();
            }else {
                ToastTool.showToast("未获取到城市数据！");
            }
        } else if (id == R.id.tv_start) {
            // 初始化上拉框
            showDatePicker(true, parseDate(startDateView.getText().toString(), "yyyy-MM-dd"));
        } else if (id == R.id.iv_auth_front_cle) {
            // Clearing resets the image, shows the add icon again and empties the stored path, so
            // the next button will ask for this side again.
            idPhotoImage.setImageResource(R.drawable.shape_btn_radius_hui_bg);
            frontAddIcon.setVisibility(View.VISIBLE);
            frontCleIcon.setVisibility(View.GONE);
            idCardFront = "";
        } else if (id == R.id.iv_auth_back_cle) {
            backImage.setImageResource(R.drawable.shape_btn_radius_hui_bg);
            backAddIcon.setVisibility(View.VISIBLE);
            backCleIcon.setVisibility(View.GONE);
            idCardBack = "";
        } else if (id == R.id.iv_common_auth_with_id_photo_cle) {
            ((ImageView) findViewById(R.id.iv_common_auth_with_id_photo)).setImageResource(R.drawable.shape_btn_radius_hui_bg);
            findViewById(R.id.iv_common_auth_with_id_photo_add).setVisibility(View.VISIBLE);
            idPhotoCleIcon.setVisibility(View.GONE);
            idCardHold = "";
        } else if (id == R.id.tv_end) {
            // 初始化上拉框
            showDatePicker(false, parseDate(endDateView.getText().toString(), "yyyy-MM-dd"));
        } else if (id == R.id.merchant_basic_protocal_layout) {
            // The signature screen needs a name and an address; it gets "个体户" plus the name as the
            // full name, the address, and any existing signature path.
            userName = nameEdit.getText().toString().trim();
            if (DataTool.isEmpty(userName)) {
                ToastTool.showToastShort("姓名不能为空！");
                return;
            }
            if (TextUtils.isEmpty(addressEdit.getText().toString())) {
                ToastTool.showToastShort("经营地址不能为空");
                return;
            }
            Intent intent=new Intent();
            intent.setClass(this, MerchantSignatureActivity.class);
            intent.putExtra("mercFullName","个体户"+userName);
            intent.putExtra("mercAddress",addressEdit.getText().toString());
            intent.putExtra("mercSignature",signaturePath);
            startActivityForResult(intent,mRequestExaCode);
        } else if (id == R.id.iv_select_valid_type) {
            LongTermSelectDialog longTermDialog = new LongTermSelectDialog(this);
            // onLongTerm writes "长期" into the end view, which the submit checks treat as no
            // expiry. onSelect puts the placeholder back, which submit rejects until a date is
            // chosen.
            longTermDialog.setListener(new LongTermSelectDialog.OnSelectListener() {
                @Override
                public void onSelect() {
                    isLong = true;
                    endDateView.setText("选择结束日期");
                }
                @Override
                public void onLongTerm() {
                    isLong = false;
                    endDateView.setText("长期");
                }
            });
            longTermDialog.show();
        } else if (id == R.id.btn_common_auth_next) {
            // Checks run in this order and stop at the first failure: name, front image, back
            // image, ID number format, dates, region, address.
            userName = nameEdit.getText().toString().trim();
            idCardNo = idNoEdit.getText().toString().trim();
            if (DataTool.isEmpty(userName)) {
                ToastTool.showToastShort("姓名不能为空！");
                return;
            }
            if (DataTool.isEmpty(idCardFront)) {
                ToastTool.showToastShort("请先上传身份证正面！");
                return;
            }
            if (DataTool.isEmpty(idCardBack)) {
                ToastTool.showToastShort("请先上传身份证反面！");
                return;
            }
            if (!CheckTool.isIDCard(idCardNo)) {
                ToastTool.showToastShort("身份证号码格式错误！");
                return;
            }

            startDate = startDateView.getText().toString().trim();
            endDate = endDateView.getText().toString().trim();
            if (DataTool.isEmpty(startDate)) {
                ToastTool.showToastShort("请输入身份证号码始！");
                return;
            }
            if (DataTool.isEmpty(endDate)) {
                ToastTool.showToastShort("请输入身份证号码末！");
                return;
            }

            // Turns display text such as "2020-01-02" into "20200102"; "长期" and the placeholders
            // contain no dashes and pass through unchanged.
            startDate = startDate.replaceAll("-", "");
            endDate = endDate.replaceAll("-", "");

            if (startDate.equals("选择起始日期") || "".equals(startDate)) {
                ToastTool.showToastShort("请选择起始日期！");
            } else if (endDate.equals("选择结束日期") || "".equals(endDate)) {
                ToastTool.showToastShort("请选择结束日期！");
            } else {
                //校验有效期是否正确
                boolean validDate = isValidDate(startDate);
                if (!validDate) {
                    ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                    return;
                }
                //当前时间Calendar
                Calendar calendar = Calendar.getInstance();
                // Builds today at 00:00 so the start and end dates are compared against the start
                // of the day.
                calendar.setTime(new Date());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                Date current = calendar.getTime();

                long currentLong = current.getTime();

                Date dateStart = TimeUtil.string2Date(startDate, "yyyyMMdd");
                if (dateStart == null) {
                    ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                    return;
                }

                //判断startDate 是否早于当前日期
                long startMs = dateStart.getTime();//日期转毫秒
                // A start date after today is rejected; for example, a start of 20300101 fails
                // when checked on any earlier day.
                if (startMs > currentLong) {//起始日期晚于当前日期
                    ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                    return;
                }

                // "长期" skips all end-date checks, so only the start date is validated for
                // long-term cards.
                if (!"长期".equals(endDate)) {
                    validDate = isValidDate(endDate);
                    if (!validDate) {
                        ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                        return;
                    }

                    Date dateEnd = TimeUtil.string2Date(endDate, "yyyyMMdd");
                    if (dateEnd == null) {
                        ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                        return;
                    }
                    long endMs = dateEnd.getTime();
                    // 1000 × 60 × 60 × 24 = 86,400,000, which still fits in an int before it is
                    // widened to long.
                    long dayMs = 1000 * 60 * 60 * 24;//1000ms * 60s * 60分 * 24=1天
                    long startMinusEndMs = startMs - endMs;
                    // Example: start 20200102 with end 20200101 gives 86,400,000, which is
                    // rejected. Start equal to end gives 0, which passes.
                    if (startMinusEndMs >= dayMs) {//起始日期晚于结束日期
                        ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                        return;
                    }

                    // With both values at midnight, an end date of yesterday gives 86,400,000 and
                    // is rejected as expired, while an end date of today gives 0 and is accepted.
                    if (currentLong - endMs >= dayMs) {//证件已过期
                        ToastTool.showToast(getString(R.string.common_auth_retry_tip));
                        return;
                    }
                }

                //是否选择了所在地区
                if ("请选择所在地区".equals(merchantAreaView.getText().toString())) {
                    ToastTool.showToastShort("请选择所属地区！");
                    return;
                }

                if (TextUtils.isEmpty(addressEdit.getText().toString())) {
                    ToastTool.showToastShort("经营地址不能为空");
                    return;
                }

                merchantAddress = addressEdit.getText().toString().trim();

                submitAuth();
            }
        }
    }

    public final void submitAuth() {
        // Falls back to the business address when neither OCR nor the record supplied an address.
        // Both the next button and the authorization return reach this method, and its AuthBean
        // reply triggers navigation in setRequestReturn.
        if (DataTool.isEmpty(address)) address = merchantAddress;
        // The presenter takes positional arguments, so their order must be kept; the empty strings
        // and the closing "0" are fixed values sent with every request.
        authPresenter.submitAuthInfo(
                SPTool.getInt(this, "LOGON_TYPE")+"",
                userName,
                idCardNo,
                idCardFront,
                idCardBack,
                address,
                SPTool.getInt(this, "SP_CustomerId")+"",
                "",
                idCardHold,
                startDate,
                endDate,province, city, mAreaId, mAreaName, merchantAddress,"","","","0"
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout before the view lookups, takeView before any request so
        // replies have a target, and initView (which builds the picker) before initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth);
        authPresenter.takeView(this);
        initBar();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter once the activity is destroyed.
        authPresenter.dropView();
    }

    public final void showDatePicker(boolean isStart, Date current) {
        // Opens on the date parsed from the current text, which parseDate turns into today when
        // the text is a placeholder.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(current);

        if (isStart) {
            // 时间选择器
            TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    startDateView.setText(formatDate(date, "yyyy-MM-dd"));
                }
            });
            // Shows only the year, month and day columns.
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setDate(selectedDate);
            builder.isDialog(true);
            builder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_1));
            builder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.gray_4));
            pvTime = builder.build();
        } else {
            TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    endDateView.setText(formatDate(date, "yyyy-MM-dd"));
                }
            });
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setDate(selectedDate);
            // On the end picker the cancel button is relabelled "长期" and writes that text, so
            // cancelling means no expiry instead of dismissing.
            builder.addOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    endDateView.setText("长期");
                }
            });
            builder.setCancelText("长期");
            builder.isDialog(true);
            builder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_1));
            builder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.red_1));
            pvTime = builder.build();
        }

        // The picker is adjusted only when it has a dialog; it is then stretched to full width,
        // anchored to the bottom, given the slide animation and a light dim.
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTime.show();
    }

    public final String formatDate(Date date, String format) {
        // Builds a new formatter on each call, using the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public final Date parseDate(String date, String format) {
        // Returns the current date whenever parsing fails, including null or placeholder text, so
        // callers always get a usable Date.
        Date current = new Date();
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat(format);
            current = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return current;
    }

    @Override
    public void setRequestReturn(Object result) {
        // Dispatches on the reply type: upload reply, area list, merchant record, or submit
        // confirmation.
        if (result instanceof AuthUploadIDCardBean) {
            mBean = (AuthUploadIDCardBean) result;
            updateIdCardImages(mBean);
        } else if (result instanceof ProvinceCityAreaBean) {
            ProvinceCityAreaBean provinceInfo = (ProvinceCityAreaBean) result;
            // Builds lists that run parallel to the provinces: cityLists[i] holds province i's
            // cities and areaLists[i][k] holds the districts of city k, which is the shape the
            // three-level picker needs.
            for (int i = 0; i < provinceInfo.getResult().size(); i++) {
                ArrayList<List<AreaListBean>> cityAreaLists = new ArrayList<>();
                //收集该省每个城市的区县列表
                for (int k = 0; k < provinceInfo.getResult().get(i).getCityList().size(); k++) {
                    List<AreaListBean> areaList = provinceInfo.getResult().get(i).getCityList().get(k).getAreaList();
                    cityAreaLists.add(areaList);
                }
                cityLists.add(provinceInfo.getResult().get(i).getCityList());
                areaLists.add(cityAreaLists);
            }
            provinceList = provinceInfo.getResult();
            // provinceList is saved from the same result so the picker callback can turn selected
            // positions back into names and ids.
            pickerView.setPicker(provinceInfo.getResult(), cityLists, areaLists);
        } else if (result instanceof MerchantCertificationDataBean) {
            if (result == null) {
                return;
            }
            merChantBean = (MerchantCertificationDataBean) result;
            // Restoring the server paths lets the next button pass without uploading the images
            // again.
            idCardFront = merChantBean.getFrontPath();
            idCardBack = merChantBean.getBackPath();

            Logger.debug("idCardFront:" + idCardFront);
            Logger.debug("idCardBack:" + idCardBack);

            if (!DataTool.isEmpty(idCardFront)) {
                loadImage(idPhotoImage, idCardFront);
                frontAddIcon.setVisibility(View.GONE);
                frontCleIcon.setVisibility(View.VISIBLE);
            }
            if (!DataTool.isEmpty(idCardBack)) {
                loadImage(backImage, idCardBack);
                backAddIcon.setVisibility(View.GONE);
                backCleIcon.setVisibility(View.VISIBLE);
            }

            userName = merChantBean.getRealName();

            nameEdit.setText(StringUtils.getStringTx(merChantBean.getRealName()));
            idNoEdit.setText(StringUtils.getStringTx(merChantBean.getIdCard()));
            // Dates are filled only when the record has an ID number; stored yyyyMMdd text is
            // shown as yyyy-MM-dd, so "20200101" becomes "2020-01-01", while "长期" is kept as it
            // is.
            if (!TextUtils.isEmpty(merChantBean.getIdCard())) {
                if (TextUtils.isEmpty(merChantBean.getExpiryDateBegin())) {
                    startDateView.setText("选择起始日期");
                    endDateView.setText("选择结束日期");
                } else {
                    startDateView.setText(formatDate(parseDate(merChantBean.getExpiryDateBegin(), "yyyyMMdd"), "yyyy-MM-dd"));
                    if ("长期".equals(merChantBean.getExpiryDateEnd())) {
                        endDateView.setText(merChantBean.getExpiryDateEnd());
                    } else {
                        endDateView.setText(formatDate(parseDate(merChantBean.getExpiryDateEnd(), "yyyyMMdd"), "yyyy-MM-dd"));
                    }
                }
            }
            //经营地址
            if (merChantBean.getAuthInfo() != null) {
                province = merChantBean.getAuthInfo().getMercProv();
                city = merChantBean.getAuthInfo().getMercCity();
                // Null or empty province and city become "" so submitAuth never sends null for
                // them.
                if (TextUtils.isEmpty(province)) {
                    province = "";
                }
                if (TextUtils.isEmpty(city)) {
                    city = "";
                }
                merchantAddress = merChantBean.getAuthInfo().getMercAddress();

                // The record's own address wins; without one, the business address stands in.
                if (!TextUtils.isEmpty(merChantBean.getAddress())) {
                    address = merChantBean.getAddress();
                } else {
                    address = merchantAddress;
                }
                if (!DataTool.isEmpty(merchantAddress)) {
                    addressEdit.setText(merchantAddress);
                }

                String detailRegion = StringUtils.getStringTx(merChantBean.getAuthInfo().getDetailRegion());
                // The region text is shown only when it is longer than 6 characters; otherwise the
                // placeholder stays, and submit rejects it until a region is picked.
                if (detailRegion.length() > 6) {
                    merchantAreaView.setText(detailRegion);
                }

                signaturePath = merChantBean.getAuthInfo().getBusinessElcContractPath();
                if (!TextUtils.isEmpty(signaturePath)) {
                    protocolView.setText("已签名");
                }else {
                    protocolView.setText("未签名");
                }

                try {
                    // Either getter throwing resets its value to the default "0" or "".
                    mAreaId = merChantBean.getAuthInfo().getMercAreaId();
                } catch (Exception e) {
                    mAreaId = "0";
                }
                try {
                    mAreaName = merChantBean.getAuthInfo().getMercAreaName();
                } catch (Exception e) {
                    mAreaName = "";
                }
            }

        } else if (result instanceof AuthBean) {
            // The shared loading dialog is closed only if it is showing, before moving to the
            // certification screen.
            if (DialogLoading.getInstance(getActivity()).mDialog != null && DialogLoading.getInstance(getActivity()).mDialog.isShowing()) {
                DialogLoading.getInstance(getActivity()).dismiss(getActivity());
            }
            ARouter.getInstance().build("/user/ActUserMerchantCertificationYx")
                    .withTransition(com.yf.module_basetool.R.anim.slide_form_right,
                            com.yf.module_basetool.R.anim.slide_to_left)
                    .navigation();
        }
    }

    /**
     * Runs after each successful upload and after a restore. It records the returned path for the
     * front or back and shows a preview from the source selectType names: 1 the OCR bitmap, 2 the
     * camera file, 3 the compressed album file. The hand-held photo (type 3) has no OCR source.
     */
    public final void updateIdCardImages(AuthUploadIDCardBean result) {
        if (idCardAuthType == 1) {
            idCardFront = result.getImgPath();
            // Shows the clear icon in place of the add icon so the slot can be reset from onClick.
            frontAddIcon.setVisibility(View.GONE);
            frontCleIcon.setVisibility(View.VISIBLE);
            if (selectType == 1) {
                if (frontBitmap != null) {
                    idPhotoImage.setImageBitmap(frontBitmap);
                }
            } else if (selectType == 2) {
                if (imgFile != null) {
                    Uri uri = Uri.fromFile(imgFile);
                    idPhotoImage.setImageURI(uri);
                }
            } else {
                if (imgFileNew != null) {
                    Uri uri = Uri.fromFile(imgFileNew);
                    idPhotoImage.setImageURI(uri);
                }
            }
        } else if (idCardAuthType == 2) {
            idCardBack = result.getImgPath();
            backAddIcon.setVisibility(View.GONE);
            backCleIcon.setVisibility(View.VISIBLE);
            if (selectType == 1) {
                if (backBitMap != null) {
                    backImage.setImageBitmap(backBitMap);
                }
            } else if (selectType == 2) {
                if (imgFile != null) {
                    Uri uri = Uri.fromFile(imgFile);
                    backImage.setImageURI(uri);
                }
            } else {
                if (imgFileNew != null) {
                    Uri uri = Uri.fromFile(imgFileNew);
                    backImage.setImageURI(uri);
                }
            }
        } else if (idCardAuthType == 3) {
            idCardHold = result.getImgPath();
            findViewById(R.id.iv_common_auth_with_id_photo_add).setVisibility(View.GONE);
            idPhotoCleIcon.setVisibility(View.VISIBLE);
            // The hand-held photo has no OCR source: camera uploads use imgFile and any other
            // source uses the compressed album file.
            File holdFile = selectType == 2 ? imgFile : imgFileNew;
            if (holdFile != null) {
                ((ImageView) findViewById(R.id.iv_common_auth_with_id_photo)).setImageURI(Uri.fromFile(holdFile));
            }
        }
    }

    /**
     * 加载图片
     *
     * @param imageView  图片显示控件
     * @param uploadPath 图片云服务器地址
     */
    public final void loadImage(ImageView imageView, String uploadPath) {
        // Nothing is loaded for a path that DataTool treats as a null string, so the slot keeps
        // its current image.
        if (DataTool.isNullString(uploadPath)) {
            return;
        }
        String path = StringUtils.nullStrToEmpty(uploadPath);
        // Loads the server path with 8-unit rounded corners into the given slot.
        Glide.with(getActivity()).load(path).apply(GlideOptions.roundCorner(this, 8)).into(imageView);
    }

    public void showPhotoDialog(String str) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each dialog callback sets selectType first, because the permission path and the result
        // handlers both read it afterwards.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        final BottomPhotoDialogFragment dialogFragment =
                BottomPhotoDialogFragment.Companion.newInstance();
        dialogFragment.setDialogType2(str, idCardAuthType);
        dialogFragment.setOnCancelClick(new BottomPhotoDialogFragment.OnCancelClick() {

            @Override
            public void ClickTakePicture() {
                selectType = 2;
                // Taking a picture and scanning both pass through the camera permission check;
                // launchIdCardCapture then tells them apart by selectType.
                checkCameraPermissions();
                dialogFragment.dismiss();
            }

            @Override
            public void ClickPhotoAlbum() {
                selectType = 3;
                checkStoragePermissions();
                dialogFragment.dismiss();
            }

            @Override
            public void ClickScanPic() {
                selectType = 1;
                checkCameraPermissions();
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(ft, "choseImage");
    }

    /**
     * 验证存储权限
     */
    public final void checkStoragePermissions() {
        // If either storage permission is missing, both are requested under RC_CHOOSE_PHOTO and
        // onRequestPermissionsResult continues the pick; otherwise the album opens at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RC_CHOOSE_PHOTO);
        } else {
            pickPhotoFromAlbum();
        }
    }

    /**
     * 验证相机权限
     */
    public final void checkCameraPermissions() {
        //判断存储， 相机权限是否打开，如果未打开，进行申请
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Requests storage and camera together under RC_TAKE_PHOTO; the permission callback
            // then calls launchIdCardCapture.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_TAKE_PHOTO);
        } else {
            launchIdCardCapture();
        }
    }

    public final void launchIdCardCapture() {
        // A scan opens the OCR camera with code 2 for the front or 4 for the back; a scan with
        // idCardAuthType 3 starts nothing. Any other selectType opens the system camera.
        if (selectType == 1) {
            if (idCardAuthType == 1)
                GoToActivity(2);
            else if (idCardAuthType == 2)
                GoToActivity(4);
        } else
            takePhoto();
    }

    /**
     * 打开相机
     */
    public void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without external storage no output location is set, and imgFilePath and imgFile keep
        // their earlier values, which the 777 handler then reads.
        if (CheckTool.hasSdcard()) {

            // A timestamp name such as "2020_01_02_03_04_05.jpg" gives each capture its own file
            // in the storage root.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            imgFilePath = Environment.getExternalStorageDirectory() + File.separator
                    + filename + ".jpg";

            Logger.trace("imgFilePath:takePhoto:" + imgFilePath);
            imgFile = new File(imgFilePath);
            // Below Android N the camera gets a plain file URI; from N on, a media store row is
            // inserted with the file path and its content URI is passed instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(imgFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
                Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // Request code 777 is handled in onActivityResult even when the camera returns no data
        // intent.
        startActivityForResult(takePhotoIntent, 777);
    }

    /**
     * 从相册中选择图片
     */
    public final void pickPhotoFromAlbum() {
        // Returns a content URI that onActivityResult resolves back to a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Rechecks the granted state rather than trusting grantResults; the camera case continues
        // when CAMERA alone is granted.
        switch (requestCode) {
            case RC_TAKE_PHOTO:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ToastTool.showToast("相机权限被拒绝");
                    return;
                }
                launchIdCardCapture();
                break;
            case RC_CHOOSE_PHOTO:
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ToastTool.showToast("相册存储权限被拒绝");
                    return;
                }
                pickPhotoFromAlbum();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the selection, camera path and last upload reply so a result that arrives
        // after recreation still goes to the right slot; the preview is redrawn from mBean.
        if (savedInstanceState != null) {
            selectType = savedInstanceState.getInt("chooseType");
            idCardAuthType = savedInstanceState.getInt("idCardAuthType");
            imgFilePath = savedInstanceState.getString("filePath");
            imgFile = (File) savedInstanceState.getSerializable("imageFile");
            mBean = savedInstanceState.getParcelable("mBean");
            if (mBean != null) {
                updateIdCardImages(mBean);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putInt("chooseType", selectType);
        outState.putInt("idCardAuthType", idCardAuthType);
        outState.putString("filePath", imgFilePath);
        outState.putSerializable("imageFile", imgFile);
        outState.putParcelable("mBean", mBean);
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }

    @Override
    public void setError(String error) {
        // Presenter failures are shown as a short toast, and the form stays as it is.
        ToastTool.showToastShort(error);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public Activity getContext() {
        // Hands the presenter this activity as its context.
        return this;
    }

    public void GoToActivity(int reqCode) {
        Intent intent = new Intent(this, OcrCameraActivity.class);
        intent.putExtra("LICENCE", Bulider.licence);
        // The back side (code 4) sends ocr_flag 0 and the front sends 1; the library licence is
        // passed with every launch.
        if (reqCode == 4)
            intent.putExtra("ocr_flag", 0);
        else
            intent.putExtra("ocr_flag", 1);
        startActivityForResult(intent, reqCode);
    }

    /**
     * cityLists and areaLists stay index-aligned with provinceList; a non-empty cityLists is also
     * what lets the region picker open.
     */
    public ArrayList<List<CityListBean>> cityLists = new ArrayList<>();
    public ArrayList<ArrayList<List<AreaListBean>>> areaLists = new ArrayList<>();
    public void initAreaPicker(){
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = provinceList.get(options1).getName();
                city = provinceList.get(options1).getCityList().get(options2).getName();
                try {
                    mAreaName = provinceList.get(options1).getCityList().get(options2).getAreaList().get(options3).getName();
                }catch (Exception e){
                    mAreaName = "";
                }
                try {
                    mAreaId = provinceList.get(options1).getCityList().get(options2).getAreaList().get(options3).getAreaId();
                    // An empty district id is also replaced by "0", so the id sent is never empty.
                    if (StringUtils.isEmpty(mAreaId))
                        mAreaId = "0";
                }catch (Exception e){
                    mAreaId = "0";
                }
                // The three names are joined with two spaces each, for example "A  B  C".
                merchantAreaView.setText(province + "  " + city + "  " + mAreaName);
            }
        });
        pickerBuilder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color_007568));
        pickerBuilder.setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.color_2CC2B4));
        pickerBuilder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.white));
        pickerBuilder.setLineSpacingMultiplier(2.0F);
        pickerBuilder.setTitleText("");
        pickerBuilder.setBgColor(ContextCompat.getColor(getActivity(), R.color.white));
        pickerBuilder.setBackgroundId(R.mipmap.img_bg_se);
        // Data is attached later by setRequestReturn once the area list arrives.
        pickerView = pickerBuilder.build();
    }
}
