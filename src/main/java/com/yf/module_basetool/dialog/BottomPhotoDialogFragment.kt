/*
 * Shows a full-width sheet pinned to the bottom of the screen, with photo options and a cancel
 * row, and passes each option tap to an OnCancelClick listener. Callers create it with
 * newInstance, call setDialogType or setDialogType2 and setOnCancelClick, and then show it. The
 * setters also write into the arguments bundle, so onCreate can restore type and idCardAuthType
 * when the fragment is recreated. onCreateView picks the example image and hint texts from
 * idCardAuthType and shows either the scan row or the take-photo row depending on the type prefix.
 * onStart then sets the window's position and size.
 */
package com.yf.module_basetool.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yf.module_basetool.R

/**
 * 拍照 or 从相册选择 的展示框
 */
class BottomPhotoDialogFragment : DialogFragment() {

    /**
     * Kept only in this field and not in the arguments, so after recreation it is null and the
     * safe calls make every option tap do nothing.
     */
    internal var onCancelClick: OnCancelClick? = null

    private var type: String? = null
    private var idCardAuthType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ActionSheetDialogStyle)
        // The setters keep type and idCardAuthType in the arguments too, so a recreated dialog
        // has them.
        type = arguments?.getString("type") ?: type
        // The cast yields null when the key is absent, so the elvis operator keeps any value a
        // setter already put in the field.
        idCardAuthType = arguments?.get("idCardAuthType") as Int? ?: idCardAuthType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.view_bottom_dialog2, container, false)
        val scanphoto: LinearLayout = view.findViewById(R.id.mTvScanphoto)
        val takephoto: LinearLayout = view.findViewById(R.id.mTvTakephoto)

        val iv_case: ImageView = view.findViewById(R.id.iv_case)
        val tv_zhuyi1: TextView = view.findViewById(R.id.tv_zhuyi1)
        val tv_zhuyi2: TextView = view.findViewById(R.id.tv_zhuyi2)
        val tv_zhuyi3: TextView = view.findViewById(R.id.tv_zhuyi3)

        // Values 1 and 2 change the image and only the first hint, while 3 changes the image and
        // all three hints. Null or any other value leaves the layout's defaults.
        when (idCardAuthType) {
            1 -> {
                iv_case.setImageResource(R.drawable.shiming_zhengmian)
                tv_zhuyi1.text = "1.手机需横屏拍照"
            }
            2 -> {
                iv_case.setImageResource(R.drawable.shiming_fanmian)
                tv_zhuyi1.text = "1.手机需横屏拍照"
            }
            3 -> {
                iv_case.setImageResource(R.drawable.shiming_shouchi)
                tv_zhuyi1.text = "1.手机需竖屏拍照"
                tv_zhuyi2.text = "2.身份证正面照片需在脸部下方"
                tv_zhuyi3.text = "3.脸部和身份证正面需在镜头中且人脸和身份证正面需要清晰"
            }

        }


        // type must be set before the view is built, or the `!!` throws. A type such as
        // "scanFront" shows the scan row and hides the take-photo row, and any other prefix does
        // the reverse.
        if (type!!.startsWith("scan")) {//扫描或者拍照上传idCard
            scanphoto.visibility = View.VISIBLE
            takephoto.visibility = View.GONE
        } else {
            scanphoto.visibility = View.GONE
            takephoto.visibility = View.VISIBLE
        }

        val mTvChooseCancel = view.findViewById<TextView>(R.id.mTvChooseCancel)
        val mTvChoosePhoto = view.findViewById<LinearLayout>(R.id.mTvChoosephoto)
        val mTvTakePhoto = view.findViewById<LinearLayout>(R.id.mTvTakephoto)

        mTvChooseCancel.setOnClickListener {
            dismiss()
        }

        // None of the option handlers dismiss the dialog here; only the cancel row calls dismiss.
        mTvChoosePhoto.setOnClickListener {
            onCancelClick?.ClickPhotoAlbum()
        }

        mTvTakePhoto.setOnClickListener {
            onCancelClick?.ClickTakePicture()
        }

        scanphoto.setOnClickListener {
            onCancelClick?.ClickScanPic()
        }

        // Lets the back key and touches outside the sheet close it.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Anchors the window to the bottom edge at full width. The transparent background removes
        // the default dialog frame, so only the inflated layout's own background shows.
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * Cancel is handled inside the dialog and has no method here.
     */
    interface OnCancelClick {
        fun ClickPhotoAlbum()
        fun ClickTakePicture()
        fun ClickScanPic()
    }

    /**
     * Writes to the arguments only when they exist. On an instance not made through newInstance,
     * the value lives only in the field and is lost on recreation.
     */
    fun setDialogType(type: String) {
        this.type = type
        arguments?.putString("type", type)
    }

    /**
     * Like setDialogType, but also stores the auth type that chooses the example image and hint
     * texts.
     */
    fun setDialogType2(type: String, idCardAuthType: Int) {
        this.type = type
        this.idCardAuthType = idCardAuthType
        arguments?.putString("type", type)
        arguments?.putInt("idCardAuthType", idCardAuthType)
    }

    fun setOnCancelClick(onCancelClick: OnCancelClick) {
        this.onCancelClick = onCancelClick
    }

    companion object {

        /**
         * Type and callback arrive through the setters; the setters keep the type in the arguments.
         */
        fun newInstance(): BottomPhotoDialogFragment {
            val fragment = BottomPhotoDialogFragment()
            val args = Bundle()
            // The empty bundle is attached up front so the setters' arguments?.put calls have
            // somewhere to write.
            fragment.arguments = args
            return fragment
        }
    }

}
