package com.yf.module_basetool.x5webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yf.module_basetool.R;
import com.yf.module_basetool.base.AbstractActivity;

/**
 * Shows the web page of the extras: url, type, title (else the page's own title) and orderNo.
 * Types: 1 and 6 plain agreement and policy pages; 3 the face check, 4 the authorisation letter,
 * 7 the e-signing. A page of type 3, 4 or 7 ends the screen by loading a url whose query carries
 * "code" (and "orderNo"): both go back in the result intent, with result 222 for type 4 and code
 * "0", else RESULT_OK. Type 4 also offers the agree button under the page, which returns 222.
 */
public class PublicX5WebViewActivity extends AbstractActivity<ActX5WebViewContract.Action>
        implements ActX5WebViewContract.View {

    /**
     * Result of the authorisation letter when the user agreed.
     */
    public static final int RESULT_AUTHORIZED = 222;

    public String url;
    public int type;
    public String title;
    public String orderNo;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_public_x5_webview;
    }

    @Override
    public void onIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            type = extras.getInt("type");
            title = extras.getString("title");
            orderNo = extras.getString("orderNo");
        }
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(title)
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.app_status_bar_color)
                .build();
    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.x5_progress);
        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.x5_container)).addView(webView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                return returnResult(pageUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    mBarBuilder.setTitle(pageTitle).build();
                }
            }
        });
        View agree = findViewById(R.id.x5_agree);
        agree.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        agree.setOnClickListener(v -> {
            setResult(RESULT_AUTHORIZED);
            finish();
        });
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Ends a result page (types 3, 4, 7) when it loads a url carrying "code"; true when it did.
     */
    public boolean returnResult(String pageUrl) {
        if (type != 3 && type != 4 && type != 7) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        String code = uri.isHierarchical() ? uri.getQueryParameter("code") : null;
        if (code == null) {
            return false;
        }
        String pageOrderNo = uri.getQueryParameter("orderNo");
        Intent data = new Intent();
        data.putExtra("code", code);
        data.putExtra("orderNo", pageOrderNo != null ? pageOrderNo : orderNo);
        setResult(type == 4 && "0".equals(code) ? RESULT_AUTHORIZED : RESULT_OK, data);
        finish();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            ((FrameLayout) findViewById(R.id.x5_container)).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
