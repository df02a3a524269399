/*
 * Shows a web page inside a WebView under a simple title bar, taking the address from the
 * launching intent's "jumpUrl" extra. initViews reads the address and initData configures the
 * WebView and loads it, so the bound view fields must already be set when initData runs. Page
 * titles replace the bar title, and PageClient shows a wait dialog when each page starts loading.
 * Links with a scheme that does not start with "http" are handed to other apps. The back key steps
 * back through the page history before it closes the activity.
 */
package com.app.domain.zkt.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.util.Logger;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

public class WebviewActivity extends BaseActivity {

    View webTitle;

    WebView webView;

    TextView textTopBack;
    TextView textTopTitle;
    TextView textTopRight;

    WaitDialog loadingDialog;

    /**
     * Filled from the "jumpUrl" extra, which BannerImageHolder sets when a banner with a URL is
     * tapped.
     */
    private String jumpUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        // Read here because initData passes this value to loadUrl.
        jumpUrl = getIntent().getStringExtra("jumpUrl");

    }

    @Override
    protected void initData() {

        webTitle.setVisibility(View.VISIBLE);
        // Remote debugging of the page is on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.setDrawingCacheEnabled(true);

        // Returning true consumes the long press, so the WebView's own long-press handling never
        // starts.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // These later calls override the zoom settings made above, so zoom and its controls end up
        // disabled.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a progress of exactly 100 dismisses the dialog; intermediate values leave
                // it showing.
                if (newProgress == 100) {
                    TipDialog.dismiss();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The top title follows the title of whichever page is loaded.
                textTopTitle.setText(title);
            }

        });

        webView.setWebViewClient(new PageClient());
        textTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loading starts only after both clients are installed, so the first page's start,
        // progress and title reach them.
        webView.loadUrl(jumpUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back keep their default behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // With no page history left, back closes the activity.
        if (!webView.canGoBack()) {
            finish();
            return true;
        }
        // Reached only when history exists: the WebView goes back one page and the key is
        // consumed, so the activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            return true;
        }
        return true;
    }

    /**
     * Called through the binding for the back and right title texts; the right one reloads the
     * current page.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_top_back:
                finish();
                break;
            case R.id.text_top_right:
                webView.reload();
                break;
            default:
                break;
        }
    }

    /**
     * Inner, not static, so it can use the activity's startActivity, getPackageManager and
     * showToast.
     */
    public class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The activity field comes from BaseActivity and is cast to AppCompatActivity for the
            // dialog library.
            WaitDialog.show((AppCompatActivity) activity, "加载中")
                    .setOnBackClickListener(new OnBackClickListener() {
                        @Override
                        public boolean onBackClick() {
                            // Pressing back while the dialog is up dismisses it, and returning
                            // true consumes that key press.
                            TipDialog.dismiss();
                            return true;
                        }
                    });
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger.logError("WebViewError:   " + error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL beginning with "http" also covers "https". A link such as "mailto:a@b" goes
            // into this branch, while returning false lets the WebView load the URL itself.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                // A non-http URL containing ".apk" is left to the WebView rather than sent to
                // another app.
                if (url.contains(".apk")) {
                    return false;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The browsable category and the cleared component and selector limit the intent
                // to activities that accept a browsable view of the URI, not an explicit target
                // written into the link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // When nothing can handle the URI the user sees a toast, and true is still
                // returned so the WebView does not try to load the unknown scheme.
                if (intent.resolveActivity(getPackageManager()) == null) {
                    showToast("您未装有该应用");
                } else {
                    // NEW_TASK makes the external activity start in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                }
                return true;
            }
            return false;
        }
    }
}
