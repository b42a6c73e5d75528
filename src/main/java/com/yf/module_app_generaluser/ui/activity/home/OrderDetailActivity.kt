/*
 * Shows a list of order items passed in by the launching intent and lets the user save a picture
 * of the mConstraint view into the public Pictures folder. onIntent reads the list, initView
 * builds the RecyclerView and its adapter, and initData hands the list to that adapter. Clicking
 * the title bar's right text asks for write-storage permission, and onRequestPermissionsResult
 * runs the save only when it is granted. saveImage is a separate helper that cuts a view's
 * on-screen rectangle out of the whole window's drawing cache and writes it as a PNG.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.Toast

import app.contract.ActivityPermissionView
import app.feature.user.mine.GeneralUserPresenter

import com.gyf.immersionbar.ImmersionBar
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.adapter.OrderAdapter
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.utils.FileTool
import com.yf.module_basetool.utils.ToastTool
import com.yf.module_basetool.widget.TitleBarHelper
import com.yf.module_bean.generaluser.home.OrderItemBean

import kotlinx.android.synthetic.main.activity_order_detail.*

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class OrderDetailActivity : AbstractActivity<GeneralUserPresenter>(), ActivityPermissionView {
    /**
     * Filled from the intent key "extra" in onIntent; stays null when the intent has no such list.
     */
    var extra: ArrayList<OrderItemBean>? = null
    private var adapter: OrderAdapter? = null
    /**
     * Matched in onRequestPermissionsResult so only this request's answer triggers the save.
     */
    private val permissionRequestCode: Int = 1
    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun setRequestReturn(any: Any) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    private fun setupRecyclerView(){
        adapter = OrderAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
    }

    override fun initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init()

        // The right text works as the save button: the click shows a toast and asks for
        // permission, and the file is written later in onRequestPermissionsResult.
        mBarBuilder.setTitle(getString(R.string.act_user_transaction_record_title))
                .setIsRightText(resources.getString(R.string.sdk_ui_success_save))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .setIsRightTextColor(R.color.white)
                .setOnNextListener(object : TitleBarHelper.OnNextListener{
                    override fun onNextClick() {
                        ToastTool.showToastShort("截图成功")
                        ActivityCompat.requestPermissions(this@OrderDetailActivity, permissions, permissionRequestCode)
                    }
                }).build()
    }

    override fun initData() {
        // The adapter is created in initView; if it is still null here, the list is not shown.
        adapter?.setNewData(extra)
    }

    override fun initView() {
        setupRecyclerView()
    }

    override fun onIntent() {
        super.onIntent()
        extra = intent.getParcelableArrayListExtra("extra")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == permissionRequestCode){
            // Only one permission is requested, so the first result decides; an empty array counts
            // as denied.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                saveConstraintScreenshot(this)
            }else{
                Toast.makeText(this, "请打开存储权限!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns the path of the written PNG, or null when creating the crop or opening the file
     * fails.
     */
    fun saveImage(activity: Activity, v: View): String? {
        val SD_PATH = Environment.getExternalStorageDirectory().absolutePath + File.separator + "preview.png"
        val ipath = File(SD_PATH)
        // Creating the file ahead is optional: a failure is only printed, and FileOutputStream
        // below creates the file anyway.
        if (!ipath.exists()) {
            try {
                ipath.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        val decorView = activity.window.decorView
        val cacheBmp = decorView
                .run {
                    isDrawingCacheEnabled = true
                    buildDrawingCache()
                    drawingCache
                }

        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        val location = IntArray(2)
        // The view's screen x and y become the crop origin in the window bitmap. For example, a
        // 1080x600 view at (0, 200) takes rows 200 to 799; a rectangle outside the bitmap throws
        // IllegalArgumentException, which leads to a null result.
        v.getLocationOnScreen(location)
        try {
            val bmp = Bitmap.createBitmap(cacheBmp, location[0], location[1], v.width, v.height)
            FileOutputStream(SD_PATH).use { fos ->
                if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush()
                }
            }
            return SD_PATH
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
        } finally {
            // Runs on success and failure alike, so the window's cache is always released.
            decorView.destroyDrawingCache()
        }
        try {
            MediaStore.Images.Media.insertImage(contentResolver, SD_PATH, null, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * Returns the PNG compress result, or false if any exception is thrown while writing.
     */
    private fun saveConstraintScreenshot(activity: Activity): Boolean {
        val saveDir = FileTool.getRootPath().toString() + File.separator
        val saveDirFile = File(saveDir)
        if(!saveDirFile.exists()){
            saveDirFile.mkdir()
        }
        // The name is fixed, so each save overwrites the previous picture in the PicKpos folder.
        val photoPath = getAlbumStorageDir("PicKpos").toString() + File.separator+".jpg"
        val photoFile = File(photoPath)
        val decorView = activity.window.decorView
        mConstraint.isDrawingCacheEnabled = true
        mConstraint.buildDrawingCache()
        val constraintBmp = mConstraint.getDrawingCache()
        try {
            val fos = FileOutputStream(photoFile)
            // PNG is lossless, so the quality value 80 has no effect.
            val isSavedSuccess:Boolean = constraintBmp.compress(Bitmap.CompressFormat.PNG, 80, fos)
            fos.flush()
            fos.close()

            try {
                // A failed gallery insert is only printed and does not change the returned result.
                MediaStore.Images.Media.insertImage(contentResolver, photoFile.absolutePath, null, null)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            val uri = Uri.fromFile(photoFile)
            // The scan broadcast makes the gallery index the file at photoFile.
            activity.applicationContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return isSavedSuccess
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 根据传入的albumName获取公共图片目录下的文件夹
     */
    fun getAlbumStorageDir(albumName: String): File {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName)
        // mkdirs also returns false when the folder already exists, so the log appears on later
        // calls too; the folder is returned either way.
        if (!file.mkdirs()) {
            Log.e("PicKpos", "Directory not created")
        }
        return file
    }
}
