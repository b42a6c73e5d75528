/*
 * Collects the five qualification photos of a merchant certification and submits them for review
 * through the injected FilePresenter. Tapping a photo row stores its position in photoIndex and
 * opens the image picker. The picked image is compressed and uploaded with a type string one above
 * that position, and the server path that comes back is kept in photoPaths. setRequestReturn is
 * the one callback for every presenter result and tells them apart by type: stored certification
 * data prefills rows, an upload reply fills one row, and a plain result bean means the review was
 * submitted. The presenter is bound in initView and released in onDestroy.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantCertificationInfo;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;

import java.io.File;

import javax.inject.Inject;

import app.contract2.FilePresenter;
import app.contract2.FileView;
import cn.cloudwalk.libproject.util.FileUtil;

/**
 * Page 2 of the merchant certification: the qualification photos (licence, shop front, checkstand,
 * premises, other), each picked from the album and uploaded with uploadFile, and the final submit
 * for review (submitMerchantReview, api_403), after which the examine state is 2 and the state page opens.
 */
public class FragUserQualification extends BaseLazyLoadFragment implements FileView, View.OnClickListener {

    /**
     * Request code that ties the picker's answer back to this fragment in onActivityResult.
     */
    public static final int REQUEST_PHOTO = 1101;
    /** The photo rows, in the order of their upload types "1" to "5". */
    public static final int[] PHOTO_IDS = {R.id.qualification_licence, R.id.qualification_front,
            R.id.qualification_checkstand, R.id.qualification_address, R.id.qualification_other};

    @Inject
    public HttpApiUrl apiUrl;
    /**
     * Does the uploads and the final submission; it reports back only after takeView in initView.
     */
    @Inject
    public FilePresenter presenter;

    /**
     * Filled in initView, index for index with PHOTO_IDS, so row i, its view and its path share
     * one index.
     */
    public ImageView[] photoViews = new ImageView[PHOTO_IDS.length];
    /**
     * A null or empty entry means that row has no photo yet; submitting needs entries 0 and 1.
     */
    public String[] photoPaths = new String[PHOTO_IDS.length];
    /**
     * Set when a row is tapped and read again when its upload reply arrives, so the reply lands in
     * the row tapped last.
     */
    public int photoIndex;
    /**
     * The file last sent for upload; on success the thumbnail shows this local file rather than
     * the server path.
     */
    public File photoFile;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_merchant_user_qualification;
    }

    @Override
    public void initView(View rootView) {
        // Every row gets the same listener; onClick finds the row again by matching the view id
        // against PHOTO_IDS.
        for (int i = 0; i < PHOTO_IDS.length; i++) {
            photoViews[i] = rootView.findViewById(PHOTO_IDS[i]);
            photoViews[i].setOnClickListener(this);
        }
        rootView.findViewById(R.id.qualification_protocol).setOnClickListener(this);
        rootView.findViewById(R.id.merchant_next).setOnClickListener(this);
        // Must come before any presenter call, since its results are delivered to this view.
        presenter.takeView(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.qualification_protocol) {
            Intent intent = new Intent(getActivity(), PublicX5WebViewActivity.class);
            // The agreement page depends on the LOGON_TYPE saved in SPTool.
            intent.putExtra("url", apiUrl.getAgreementProtocol(SPTool.getInt(getActivity(), "LOGON_TYPE")));
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (id == R.id.merchant_next) {
            // Only the licence (0) and shop front (1) are required; the other three rows may stay
            // empty.
            if (TextUtils.isEmpty(photoPaths[0]) || TextUtils.isEmpty(photoPaths[1])) {
                ToastTool.showToastShort("请上传营业执照和门头照片！");
            } else {
                presenter.submitMerchantReview();
            }
        } else {
            // The matching position also sets the upload type: tapping the checkstand row (index
            // 2) later uploads with type "3".
            for (int i = 0; i < PHOTO_IDS.length; i++) {
                if (PHOTO_IDS[i] == id) {
                    photoIndex = i;
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_PHOTO);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the row and photoIndex's photo untouched.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtil.getFilePathByUri(getActivity(), data.getData());
            File file = ImageTool.compressByQuality(BitmapFactory.decodeFile(path), 1024 * 1024 * 2, path, true);
            // Falls back to the original picked file when compression gives no file or an empty
            // one.
            photoFile = file == null || file.length() == 0 ? new File(path) : file;
            // Type is photoIndex + 1, so the licence at index 0 uploads as "1" and the last row as
            // "5".
            presenter.uploadFile(photoFile, String.valueOf(photoIndex + 1));
        }
    }

    @Override
    public void setRequestReturn(Object source) {
        if (source instanceof MerchantCertificationDataBean) {
            MerchantCertificationInfo info = ((MerchantCertificationDataBean) source).getAuthInfo();
            // Returns when there is no stored info or initView has not yet bound the views.
            if (info == null || photoViews[0] == null) {
                return;
            }
            // Listed in PHOTO_IDS order, so stored[i] belongs to photoViews[i].
            String[] stored = {info.kposBusinessImgPath, info.kposMercFrontPath, info.kposCheckstandPath,
                    info.kposMercAddressPath, info.kposMercOtherPath};
            for (int i = 0; i < stored.length; i++) {
                // An empty stored path leaves that row's current path and image as they are.
                if (!TextUtils.isEmpty(stored[i])) {
                    photoPaths[i] = stored[i];
                    Glide.with(this).load(stored[i]).into(photoViews[i]);
                }
            }
        } else if (source instanceof AuthUploadIDCardBean) {
            ToastTool.showToastShort("照片上传成功！");
            // This server path is what the submit check in onClick looks at.
            photoPaths[photoIndex] = ((AuthUploadIDCardBean) source).getImgPath();
            Glide.with(this).load(photoFile).into(photoViews[photoIndex]);
        } else if (source instanceof BaseHttpResultBean) {
            // submitted for review
            SPTool.put(getActivity(), "SP_EXAMINE_STATE", 2);
            // Opens the state page and closes the host activity so the filled form is not left on
            // the back stack.
            startActivity(new Intent(getActivity(), MerchantCertificationStateActivity.class));
            getActivity().finish();
        }
    }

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

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public void initBar() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bound in initView so late results are not delivered to a destroyed
        // fragment.
        presenter.dropView();
    }
}
