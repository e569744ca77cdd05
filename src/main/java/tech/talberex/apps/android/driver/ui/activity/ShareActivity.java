/*
 * Loads a share page from the API host into a WebView and exposes a JsToJava object under the name
 * "stub". Page JavaScript calls it to share through ShareSDK to QQ, QZone, WeChat, WeChat Moments
 * or Sina Weibo. The title, text, image and link being shared come from authService.shareInfo(),
 * fetched in init. The share methods only read those four fields, so a share fired before the
 * response arrives sends null values. onCreate sets up the toolbar, then initWebView starts
 * loading the page, then init starts the SDK, requests the share info and configures JavaScript.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.smartydroid.android.starter.kit.model.ErrorModel;
import com.smartydroid.android.starter.kit.network.callback.MessageCallback;
import com.smartydroid.android.starter.kit.utilities.NetworkUtils;

import retrofit2.Call;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.AuthService;
import tech.talberex.apps.android.driver.model.Share;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.prgBar)
    ProgressBar prgBar;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.load)
    TextView load;
    private String title;
    private String text;
    private String imageUrl;
    private String url;
    private AuthService authService;
    private NetworkUtils<Share> networkUtils;
    /**
     * Besides being the first page loaded, this address is the reference that isSharePageUrl
     * compares links against.
     */
    private final String SHARE_PAGE_URL = ApiService.baseUrl() + "driver/share";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        setUpToolbar();
        initWebView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the ShareSDK.initSDK call in init.
        ShareSDK.stopSDK(this);

        if (networkUtils != null) {
            networkUtils.onDestroy();
        }
        // The null check matters because the WebView may already have been torn down, or the field
        // cleared, before this runs.
        if (web != null) {
            web.removeAllViews();
            web.stopLoading();
            web.destroy();
            web = null;
        }
    }

    // 初始化
    private void init() {
        ShareSDK.initSDK(this); // sharesdk的初始化
        authService = ApiService.createAuthService();
        shareInfo();
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);// 可用JS
        web.setBackgroundColor(Color.TRANSPARENT);// 设置背景色
        web.addJavascriptInterface(new JsToJava(), "stub");// 供网页 JS 调用
    }

    // 初始化 toolBar
    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_share);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    // 返回键处理
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow stops and destroys the WebView before finishing. The result of super is
        // returned for every item, including home.
        if (item.getItemId() == android.R.id.home) {
            if (web != null) {
                web.removeAllViews();
                web.stopLoading();
                web.destroy();
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // 分享方法
    private class JsToJava {
        @JavascriptInterface
        public void shareToQQ() {
            qqShare();
        }

        @JavascriptInterface
        public void shareToQzone() {
            qzoneShare();
        }

        @JavascriptInterface
        public void shareToWeChat() {
            weChatShare();
        }

        @JavascriptInterface
        public void shareToWechatMoments() {
            weChatMomentsShare();
        }

        @JavascriptInterface
        public void shareToSinaWeibo() {
            sinaWeiboShare();
        }
    }

    // 初始化 webView
    private void initWebView() {
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView view, String url) {
                // Links on the same site as the share page stay in this WebView. Any other link
                // goes to an external app through ACTION_VIEW, and is silently dropped if no app
                // can open it. Returning true means the WebView never loads a URL by itself.
                if (isSharePageUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        ShareActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 无可处理该链接的应用
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is visible only between the start and the end of a page load.
                prgBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                prgBar.setVisibility(View.GONE);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress values below 5 are not applied, so the bar keeps its previous value
                // during the first moments of a load.
                if (newProgress >= 5) {
                    prgBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);

            }
        });
        web.loadUrl(SHARE_PAGE_URL);
    }

    // 判断链接是否属于分享页面所在站点
    private boolean isSharePageUrl(String target) {
        // A null link counts as not belonging to the share site.
        if (target == null) {
            return false;
        }
        Uri base = Uri.parse(SHARE_PAGE_URL);
        Uri uri = Uri.parse(target);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    // QQ 好友分享
    private void qqShare() {
        // QQ takes the link as the title URL.
        QQ.ShareParams qs = new QQ.ShareParams();
        qs.setTitle(title);
        qs.setTitleUrl(url);
        qs.setText(text);
        qs.setImageUrl(imageUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(qs);
    }

    // 新浪微博
    private void sinaWeiboShare() {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setText(text);
        // This call replaces the text set just above, so Weibo receives the text with the link
        // appended and no separator. If the share info has not arrived, Java string concatenation
        // yields "nullnull".
        sp.setText(text + url);
        sp.setImageUrl(imageUrl);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);
    }

    // QQ 空间分享
    private void qzoneShare() {
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    // 微信 好友分享
    private void weChatShare() {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        sp.setShareType(4);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    // 微信 朋友圈分享
    private void weChatMomentsShare() {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        sp.setShareType(5);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

    // 调用接口获取分享信息
    private void shareInfo() {
        // The callback shows the HUD when the request starts and dismisses it when the request
        // ends. On success it copies the four share fields. A null response leaves the earlier
        // values in place.
        networkUtils = NetworkUtils.create(new MessageCallback<Share>(this) {
            @Override
            public void startRequest() {
                showHud();
            }

            @Override
            public void error(ErrorModel errorModel) {
                super.error(errorModel);
            }

            @Override
            public void respondSuccess(Share data) {
                if (data != null) {
                    title = data.title;
                    text = data.text;
                    imageUrl = data.imageUrl;
                    url = data.url;
                }
            }

            @Override
            public void endRequest() {
                dismissHud();
            }
        });
        Call<Share> startCall = authService.shareInfo();
        networkUtils.enqueue(startCall);
    }
}
