/*
 * Shows an electronic-agreement web page built from the merchant name, address and signature path
 * passed in the intent, and lets the user draw a signature in a bottom dialog. Pressing the button
 * while it reads 签名 opens the dialog, and pressing agree asks for storage permission. On grant,
 * the drawing is flattened onto white, saved as a JPEG under the public Pictures/SignaturePad
 * folder, compressed and uploaded through the presenter. The presenter's setRequestReturn callback
 * then dismisses the dialog, switches the button to 完成, keeps the returned image path and reloads
 * the page with it. Back or 完成 hands that path back to the caller as the "mercSignature" result
 * extra.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.contract2.FilePresenter;
import app.contract2.FileView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.widget.signaturepad.views.SignaturePad;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * 类 名 称：电子签约界面
 */
public class MerchantSignatureActivity extends BaseActivity implements FileView, View.OnClickListener {
    /**
     * Requested with request code 1 from the agree click; onRequestPermissionsResult reads only
     * the first grant result, so this array must keep the storage permission at index 0.
     */
    public static String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    @Inject
    public HttpApiUrl apiUrl;
    @Inject
    public FilePresenter presenter;

    public WebView webView;

    /**
     * The three merchant values are overwritten from intent extras in initView and become the
     * query inputs for the agreement page; merchantSignature is also the value returned on finish
     * and is replaced after a successful upload.
     */
    public String merchantName = "";
    public String merchantAddress = "";
    public String merchantSignature = "";

    /**
     * The button text decides its role: exactly 签名 (after trimming) opens the signature dialog,
     * any other text finishes the screen with a result.
     */
    public Button signButton;
    public Dialog signatureDialog;
    public TextView clearTv, agreeTv;
    public SignaturePad signaturePad;
    /**
     * Both are set on each save in addJpgSignatureToGallery; signatureFile is the fallback upload
     * when compression yields nothing.
     */
    public File signatureFile;
    public String signaturePath;

    @Override
    public void setRequestReturn(Object bean) {
        // Only an upload result of this type is handled; the dialog is non-null here because an
        // upload can only start from the agree button inside it.
        if (bean instanceof AuthUploadIDCardBean) {
            signatureDialog.dismiss();
            ToastTool.showToastShort("照片上传成功！");
            signButton.setText("完成");
            merchantSignature = ((AuthUploadIDCardBean) bean).getImgPath();
            // Reloads the page with the uploaded path so the agreement renders with the new
            // signature.
            webView.loadUrl(apiUrl.getElectronicSign(merchantName, merchantAddress, merchantSignature));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    public void requestFailBack() {

    }

    public void setCodeReturn(CommonPhoneCodeBean bean) {

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle("用户协议").setBack(true).build();
    }

    @Override
    public void initView() {
        // getStringExtra returns null for a missing extra, so these fields can become null despite
        // their "" initial values.
        merchantName = getIntent().getStringExtra("mercFullName");
        merchantAddress = getIntent().getStringExtra("mercAddress");
        merchantSignature = getIntent().getStringExtra("mercSignature");

        webView = findViewById(R.id.merchant_webview);
        signButton = findViewById(R.id.merchant_signature_btn);
        signButton.setOnClickListener(this);

        // Must run after the extras are read, because initWebview loads the URL built from them.
        initWebview();
    }

    public void initWebview() {
        WebSettings setting = webView.getSettings();//得到浏览器的设置管理器对象
        String userAgent = setting.getUserAgentString();
        // Appends "/" to the stock user agent before any page loads.
        setting.setUserAgentString(userAgent + "/");
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);//web视图，缓存模式：不使用缓存，只从网络加载
        setting.setJavaScriptEnabled(true);//允许使用js。
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setDatabaseEnabled(true);
        setting.setAllowFileAccess(true);

        setting.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());// 数据库路径
        setting.setGeolocationEnabled(true);
        setting.setDomStorageEnabled(true);//设置适应Html5的一些方法
        setting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is blocked only where the setting exists, API 21 and up.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        setting.setDefaultTextEncodingName("UTF-8");

        setting.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        setting.setAllowFileAccessFromFileURLs(false); //是否允许通过file url加载的Javascript访问其他file url的内容
        setting.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript可以访问其他的源，包括http、https等源
        CookieManager.getInstance().setAcceptCookie(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        //=====加载地址
        webView.loadUrl(apiUrl.getElectronicSign(merchantName, merchantAddress, merchantSignature));
    }

    @Override
    public void onBackPressed() {
        // Back behaves like 完成: it returns whatever signature path is current, either the one
        // passed in or the newly uploaded one.
        finishWithSignature();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.merchant_signature_btn) {
            if (TextUtils.equals("签名", signButton.getText().toString().trim())) {
                showSignatureDialog();
            } else {
                finishWithSignature();
            }
        }
    }

    /**
     * A fresh dialog and pad are inflated on every call, replacing the previous field values, so
     * later callbacks always use the most recent pad.
     */
    public final void showSignatureDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialg_signature_layout, null);
        clearTv = dialogView.findViewById(R.id.signature_clear_tv);
        agreeTv = dialogView.findViewById(R.id.signature_agree_tv);
        signaturePad = dialogView.findViewById(R.id.signature_pad);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad stops the flow before any permission request or file write.
                if (signaturePad.isEmpty()) {
                    ToastTool.showToastShort("请先进行签名！");
                } else {
                    // Saving continues in onRequestPermissionsResult, not here, once request code
                    // 1 is answered.
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
                }
            }
        });
        signatureDialog = new Dialog(getActivity(), R.style.custom_dialog2);
        // Cancelling the dialog uploads nothing and leaves the button text at 签名.
        signatureDialog.setCancelable(true);
        signatureDialog.setContentView(dialogView);
        Window window = signatureDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_scale_anim);
            window.setGravity(Gravity.BOTTOM);
        }
        signatureDialog.show();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_merchant_signature_layout);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reads the bitmap from the pad of the dialog that is still open.
                addJpgSignatureToGallery(signaturePad.getSignatureBitmap());
            } else {
                Toast.makeText(this, "请打开存储权限!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void addJpgSignatureToGallery(Bitmap signature) {
        try {
            // Names are second-resolution timestamps, so two saves within the same second write to
            // the same file and the later one replaces the earlier.
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
            signaturePath = getAlbumStorageDir("SignaturePad") + File.separator + timeStamp + ".jpg";
            signatureFile = new File(signaturePath);
            saveBitmapToJPG(signature, signatureFile);
            //图片压缩操作
            Bitmap bitmap = BitmapFactory.decodeFile(signaturePath);
            // Compresses toward a 2 * 1024 * 1024 = 2097152 byte limit, writing to the same path
            // as the saved original.
            File jpgImageFile = ImageTool.compressByQuality(bitmap, 2 * 1024 * 1024L, signaturePath, true);
            //要调用一次上传操作
            uploadSignature(jpgImageFile);
        } catch (IOException e) {
            // An IOException is only logged: nothing is uploaded and the dialog stays open.
            e.printStackTrace();
        }
    }

    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this log appears on every
        // save after the first; the path is returned either way.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the signature is drawn onto a same-size copy filled with
        // white first, keeping the transparent background white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        //你压缩拿图片的格式最终决定你的图片是否是透明的(如果图片的透明部分经过压缩之后会被填充成白色的)
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    public final void finishWithSignature() {
        Intent intent = new Intent();
        // Sent back with RESULT_OK even when no new upload happened.
        intent.putExtra("mercSignature", merchantSignature);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 上传签名图片，压缩结果为空时上传原图
     */
    public final void uploadSignature(File imageFile) {
        // Example: if compression produced a 0-byte file, signatureFile, the original JPEG, is
        // uploaded instead.
        if (imageFile == null || imageFile.length() == 0) {
            imageFile = signatureFile;
        }
        // The stored LOGON_TYPE int is sent as a string; the other two arguments are fixed values
        // passed through as they are.
        presenter.uploadFileWithInfo(imageFile, SPTool.getInt(getContext(), "LOGON_TYPE") + "", "csAuth", 7 + "");
    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }
}
