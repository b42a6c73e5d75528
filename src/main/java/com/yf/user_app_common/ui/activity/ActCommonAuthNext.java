/*
 * Second identity-verification step: the user photographs themselves holding an ID card, and once
 * that photo is uploaded and personal authorization succeeds, the screen moves on to
 * ActCommonSlice. onClick first requests storage and camera permissions. The camera button then
 * calls takePhoto (request 777), and onActivityResult compresses the shot and uploads it through
 * AuthPresenter, whose success reaches setRequestReturn and sets holdPath. The next button
 * requires holdPath and a per-customer authorization flag in SPTool; without the flag it opens a
 * web page (request 111) whose result code 222 stores the flag. startSliceActivity forwards this
 * screen's intent extras plus holdPath, and finishes this screen when an RxBus2 event with status
 * 209 arrives.
 */
package com.yf.user_app_common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.contract.AuthPresenter;
import app.account.contract.AuthView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.TimeUtil;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.user_app_common.R;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class ActCommonAuthNext extends BaseActivity implements AuthView, View.OnClickListener {
    @Inject
    public AuthPresenter presenter;
    @Inject
    public HttpApiUrl apiUrl;
    public ImageView   ivIdPhoto;
    public TextView btnCamera;
    public String mPath;//图片地址
    public File mFile;
    public Disposable closeDisposable;//关闭通知的订阅
    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_auth)).setBack(true).build();
    }
    @Override
    public void initView() {
        ivIdPhoto=findViewById(R.id.iv_common_auth_with_id_photo);
        btnCamera=findViewById(R.id.tv_common_auth_camera_btn);
        btnCamera.setOnClickListener(this);
        findViewById(R.id.btn_common_auth_next).setOnClickListener(this);

    }

    @Override
    public void onIntent() {
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 777 is the request code takePhoto uses for the camera.
        if (requestCode == 777) {
            if (resultCode == RESULT_OK) {
                //压缩图片并上传
                Timber.d("---old-imgsize----:"+(mFile==null?0:mFile.length())+"=="+ FileTool.getFileSize(mPath));
                Bitmap bitmap= BitmapFactory.decodeFile(mPath);
                // The target passed is 2*1024*1024 = 2097152 bytes. If compression yields no file
                // or an empty one, the original mFile is uploaded instead.
                File newFile= ImageTool.compressByQuality(bitmap,2*1024*1024,mPath,true);
                Timber.d("---new-imgsize----:"+(newFile==null?0:newFile.length())+"=="+ FileTool.getFileSize(mPath));

                if(newFile==null||newFile.length()==0){
                    presenter.uploadImage(mFile, SPTool.getInt(this, "LOGON_TYPE") + "", 3);
                }else{
                    presenter.uploadImage(newFile, SPTool.getInt(this, "LOGON_TYPE") + "", 3);
                }

            }
        }else if(requestCode==111){
            // 222 is the result code that marks a successful authorization page. The name and ID
            // number saved here come from this screen's own intent extras, not from the page.
            if (resultCode == 222) {
                Timber.i("个人信息授权成功");
                int customerId = SPTool.getInt(this, "SP_CustomerId");
                SPTool.put(getContext(), "SP_USER_IdCard", getIntent().getStringExtra("idCard"));
                SPTool.put(getContext(), "SP_USERNAME", getIntent().getStringExtra("name"));
                SPTool.put(getContext(), "personal_author_"+customerId, true);
                //记录授权成功的日期
                SPTool.put(getContext(), "personal_author_time_"+customerId, TimeUtil.date2String(new Date(),"yyyyMMdd"));
                startSliceActivity();
            }
        }

    }
    /**
     * 0.点击拍照按钮拍摄手持身份证照片
     * 1.未授权时进入对应网页授权
     * 2.授权成功后进入下一步，否则留在此页面
     * **/
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both buttons ask for the same three permissions. Inside the callback the view id is
        // checked again to choose the action, and granted is true only when all three were
        // granted.
        if (viewId == R.id.tv_common_auth_camera_btn || viewId == R.id.btn_common_auth_next) {
            new RxPermissions(ActCommonAuthNext.this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                if (v.getId() == R.id.tv_common_auth_camera_btn) {
                                    takePhoto();
                                } else if (v.getId() == R.id.btn_common_auth_next){
                                    //先判断是否已上传手持照片
                                    if(DataTool.isEmpty(holdPath)){
                                        ToastTool.showToastShort("请先上传手持身份证照片！");
                                        return;
                                    }
                                    // The flag key combines a prefix with the stored customer id,
                                    // for example personal_author_42 for customer 42, and is the
                                    // same key the 222 result writes.
                                    boolean authStatus = SPTool.getBoolean(getContext(),"personal_author_"+SPTool.getInt(getContext(),"SP_CustomerId"));
                                    if(!authStatus){
                                        //没有进行授权，进入授权页面
                                        Intent authIntent =new Intent(ActCommonAuthNext.this,PublicX5WebViewActivity.class);
                                        Bundle bundle =new Bundle();
                                        // The auth URL is used as a format string, filled first
                                        // with the name and then with the ID number from this
                                        // screen's extras.
                                        bundle.putString("url",String.format(apiUrl.getPersonAuthUrl(),getIntent().getStringExtra("name"),getIntent().getStringExtra("idCard")));
                                        bundle.putInt("type", 4);
                                        bundle.putString("title",getString(R.string.base_author_protocol));
                                        authIntent.putExtras(bundle);
                                        startActivityForResult(authIntent,111);
                                    }else{
                                        startSliceActivity();
                                    }
                                }

                            } else {
                                ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                            }
                        }
                    });
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth_next);
        presenter.takeView(this);
        initBar();
        initView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
        if (closeDisposable != null) {
            closeDisposable.dispose();
        }
    }

    public String holdPath;//手持照片路径
    @Override
    public void setRequestReturn(Object bean) {
        if (bean instanceof AuthUploadIDCardBean) {
            holdPath = ((AuthUploadIDCardBean) bean).getImgPath();
            ToastTool.showToastShort("手持身份证照片上传成功！");
            // The preview shows the camera's original mFile, not the compressed copy, and the
            // camera button is hidden after success.
            ivIdPhoto.setImageURI(Uri.fromFile(mFile));
            btnCamera.setVisibility(View.GONE);
        }
    }

    @Override
    public void setError(String message) {

    }
    public void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用android自带的照相机
        // Without external storage, the camera is launched with no output target and mPath and
        // mFile keep their previous values.
        if (CheckTool.hasSdcard()) {
            // File names have one-second resolution, so two shots taken in the same second get the
            // same path.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            mPath = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
            mFile = new File(mPath);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(mFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                //Android 7.0及以上通过MediaStore获取uri
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mFile.getAbsolutePath());
                Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        startActivityForResult(takePhotoIntent, 777);


    }
    public final void startSliceActivity(){
        //带上认证信息跳转到ActCommonSlice
        Intent intent =new Intent();
        intent.putExtra("name",getIntent().getStringExtra("name"));
        intent.putExtra("idCard",getIntent().getStringExtra("idCard"));
        intent.putExtra("mAddress",getIntent().getStringExtra("mAddress"));
        intent.putExtra("frontPath",getIntent().getStringExtra("frontPath"));
        intent.putExtra("backPath",getIntent().getStringExtra("backPath"));
        intent.putExtra("holdPath",holdPath);
        intent.putExtra("expiryDateBegin",getIntent().getStringExtra("expiryDateBegin"));
        intent.putExtra("expiryDateEnd",getIntent().getStringExtra("expiryDateEnd"));
        intent.setClass(getContext(), ActCommonSlice.class);
        startActivity(intent);
        //收到关闭通知时结束当前界面（只留一个订阅，onDestroy 时取消）
        if (closeDisposable != null) {
            closeDisposable.dispose();
        }
        closeDisposable = RxBus2.getDefault().toFlowable(RxResultBean.class)
                .subscribe(resultBean -> {
                    if (resultBean.status == 209) {
                        finish();
                    }
                }, throwable -> {
                });
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected(){
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
