/*
 * Shows the help page inside a WebView, under a title bar with a back button that closes the
 * screen.
 */
package com.galdabex.homeandschool.activity.mine;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

public class MyHelpActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.mWebView)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_help;
    }

    @Override
    public void initView() {
        headTitleView.setText("使用帮助");

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript, file access and zoom controls are set before the first load, so the page
        // starts with them in effect.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("http://school-api.example/myschoolmobileview/parent/help");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }
}
