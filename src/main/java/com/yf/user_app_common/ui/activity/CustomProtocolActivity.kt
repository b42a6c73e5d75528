/*
 * Shows an agreement page in an X5 WebView and returns RESULT_OK once the user taps tvAgree.
 * onIntent reads the page url and loginName from the extras. initView creates the WebView and the
 * agree handler. initData then calls initWebView, which attaches, configures and loads it. tvAgree
 * is unlocked by a countdown that starts when a page finishes loading. File picks requested by the
 * page are routed to a system chooser, and onDestroy blanks, detaches and destroys the WebView.
 */
package com.yf.user_app_common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.smtt.utils.TbsLog
import com.yf.module_basetool.base.BaseAbstractActivity
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.TimeTool
import com.yf.user_app_common.R
import util.log.Logger
import kotlinx.android.synthetic.main.activity_custom_protocol.*

class CustomProtocolActivity : BaseAbstractActivity() {
    // Created in initView, configured in initWebView, and torn down and set back to null in
    // onDestroy.
    private var webView: WebView? = null
    // Appended to the SPTool key so the agreement flag is stored per login name.
    private var loginName: String? = null

    // The page's upload callbacks: the single-Uri form from openFileChooser and the array form
    // from onShowFileChooser.
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    // Read from the "url" extra, the same key as KEY_URL.
    var mUrl: String? = null
    override fun initBar() {
        mBarBuilder.setBackgroundColor(R.color.transparent)
        mBarBuilder.setStatusBarTintResource(R.color.transparent)
        mBarBuilder.setBack(true)
                .build()
    }

    // initWebView runs only if initView has already created webView; otherwise the page is never
    // set up.
    override fun initData() {
        webView?.let {
            initWebView()
        }
    }

    override fun initView() {
        mBarBuilder.setTitle(getString(R.string.tip_super))
                .setBack(true)
                .build()
        // The WebView is not yet in the layout; initWebView adds it to mFrameLayout.
        webView = WebView(this)
        tvAgree.setOnClickListener(View.OnClickListener {
            //设置已经看完协议提示
            SPTool.put(this, "super_tip_status$loginName", true)
            // The flag key above uses string templating, so a null loginName yields
            // "super_tip_statusnull". The "protocol" extra lets the caller recognise the agreement
            // in its result.
            val intent = Intent()
            intent.putExtra("protocol", "protocol");
            setResult(Activity.RESULT_OK,intent)
            finish()
        })
    }

    fun initWebView() {
        // Fills mFrameLayout; onDestroy later removes the WebView through this parent.
        mFrameLayout.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        mProgress.max = 100
        mProgress.progressDrawable = resources.getDrawable(R.drawable.shape_webview_progressbar)
        webView!!.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: com.tencent.smtt.sdk.WebView, url: String): Boolean {
                Logger.log("shouldOverrideUrlLoading = $url")
                // Returning false lets the WebView load every URL itself instead of handing it to
                // another app.
                return false
            }

            override fun onPageFinished(webView: com.tencent.smtt.sdk.WebView, url: String) {
                // This runs for each finished page, so every navigation restarts tvAgree's
                // countdown: 10 000 ms in total with 1 000 ms steps. The format string shows the
                // remaining seconds in its %d.
                super.onPageFinished(webView, url)
                //设置协议查看超时解锁
                TimeTool.countDownProtocolView(tvAgree, 10 * 1000, 1000,  getString(R.string.i_known), "我已知悉(%dS)")

            }
        })
        // Page script can call question.over(), which reaches the empty method of
        // QuestionJsInterface.
        webView?.addJavascriptInterface(QuestionJsInterface(), "question")
        webView?.setWebChromeClient(object : WebChromeClient() {

            override fun onJsConfirm(webView: com.tencent.smtt.sdk.WebView, url: String, message: String, jsResult: JsResult): Boolean {
                Logger.log("onJsConfirm来了$url")
                return super.onJsConfirm(webView, url, message, jsResult)
            }


            override fun onProgressChanged(webView: com.tencent.smtt.sdk.WebView, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                // The bar is shown while loading and hidden at 100. For example, 40 shows the bar
                // at 40/100, and 100 sets the value and then hides it.
                if (mProgress.visibility == View.GONE) {
                    mProgress.visibility = View.VISIBLE
                }
                mProgress.progress = newProgress
                mProgress.postInvalidate()
                if (newProgress == 100) {
                    mProgress.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(webView: com.tencent.smtt.sdk.WebView, title: String) {
                super.onReceivedTitle(webView, title)
                Logger.log("-------webview标题------：$title")
            }

            override fun onShowFileChooser(webView: com.tencent.smtt.sdk.WebView, filePathCallback: ValueCallback<Array<Uri>>,
                                           fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                Logger.log("openFileChooser 4:" + filePathCallback)
                // Returning true tells the WebView that the kept callback will deliver the chosen
                // files.
                uploadFiles = filePathCallback
                openFileChooseProcess()
                return true
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                Logger.log("openFileChooser 3")
                // Older pages use this single-Uri path; the callback is kept in the activity
                // field, not the client.
                this@CustomProtocolActivity.uploadMessage = uploadMsg
                openFileChooseProcess()
            }
        })
        val webSetting = webView!!.settings
        webSetting.allowFileAccess = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.setSupportMultipleWindows(true)
        // LOAD_NO_CACHE fetches the agreement fresh from the network on every load.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptEnabled = true
        webSetting.blockNetworkImage = false
        webSetting.textSize = WebSettings.TextSize.NORMAL
        webSetting.setGeolocationEnabled(true)
        // getDir creates or opens a private app directory, whose path is used for the geolocation
        // database.
        val appCacheDir = this.getDir("geolocation",
                Context.MODE_PRIVATE)
        webSetting.setGeolocationDatabasePath(appCacheDir.path)
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = webSetting.mixedContentMode
        }
        val startTime = System.currentTimeMillis()
        // If the "url" extra was absent, mUrl is null here.
        webView?.loadUrl(mUrl)
        // Hide the X5 "QQ浏览器" hint view whenever the layout changes
        window.decorView.addOnLayoutChangeListener(View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val views: ArrayList<View> = ArrayList()
            // The listener runs on every layout pass, and only the first view whose text matches
            // is hidden.
            window.decorView.findViewsWithText(views, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT)
            if (views.size > 0) {
                val tbsWebViewUpdateTip = views[0]
                tbsWebViewUpdateTip.visibility = View.GONE
            }
        })


        val endTime = System.currentTimeMillis()
        // The logged cost covers only the loadUrl call and the listener registration between the
        // two timestamps.
        TbsLog.d("time-cost", "cost time: " + (endTime - startTime))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_protocol
    }


    override fun onDestroy() {
        if (webView != null) {
            // A blank page stops the current content before the history is cleared. The WebView is
            // detached from mFrameLayout before destroy().
            webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView?.clearHistory()
            (webView?.parent as ViewGroup).removeView(webView)
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onIntent() {
        // Without extras, mUrl and loginName both stay null.
        intent.extras?.let {
            mUrl = it.getString("url")
            loginName = it.getString("loginName")
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView == null) {
                return super.onKeyDown(keyCode, event)
            } else if (webView!!.canGoBack()) {
                webView?.goBack()
                // Build.VERSION.SDK is parsed as an integer. At 16 or above the press is consumed;
                // below that it also reaches super at the end.
                if (Build.VERSION.SDK.toInt() >= 16) {
                    return true
                }
            } else {
                return super.onKeyDown(keyCode, event)
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent carrying a data URI is loaded into the existing WebView rather than opening
        // a new screen.
        if (intent == null || webView == null || intent.data == null) return
        webView!!.loadUrl(intent.data.toString())
    }

    override fun onStop() {
        super.onStop()
    }


    // Any MIME type is offered through a system chooser, with request code 0.
    fun openFileChooseProcess() {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickIntent.type = "*/*"
        startActivityForResult(Intent.createChooser(pickIntent, "test"), 0)
    }


    // Exposed to page JavaScript under the name "question".
    internal class QuestionJsInterface {
        @JavascriptInterface
        fun over() {
        }
    }

    companion object {
        /**
         * Callers use this key for the page URL that onIntent reads.
         */
        const val KEY_URL="url"
    }
}
