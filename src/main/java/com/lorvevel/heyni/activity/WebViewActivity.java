/*
 * Hosts one web page within the life cycle that BaseActivity drives. loadViewLayout sets the
 * layout, setListener fills the title bar and sets up the web view's settings and clients, and
 * initLogic then loads the page, so all of it is in place before the first request. The title
 * bar's left button and the Back key take one shared path through onBackPressed.
 */
package com.lorvevel.heyni.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GTitleBar;

/**
 * In-app browser: shows the page at the "url" extra under the "title" extra. Links open inside the
 * view, and back steps through its history before closing the screen.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Extra keys shared by start and by the reads in setListener and initLogic; the writer and the
     * readers must use the same keys.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    WebView webView;
    ProgressBar webviewBar;
    GTitleBar gtitlebarTitle;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_webview);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void setListener() {
        gtitlebarTitle.setHeaderTitle(getIntent().getStringExtra(KEY_TITLE));
        gtitlebarTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed makes this button step back through the page history
                // too, not just close the screen.
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, tapped links would be handed to another app; the default client
        // keeps them loading in this view.
        webView.setWebViewClient(new WebViewClient());
        // The bar follows the load progress and is hidden once the page is complete.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webviewBar.setProgress(newProgress);
                // At a progress of 60 the bar shows and reads 60; at 100 it is hidden.
                webviewBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initLogic() {
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity, so its resources are released along with
        // the screen.
        webView.destroy();
        super.onDestroy();
    }
}
