/*
 * Shows a web page in a routed screen. The address and the title-bar flag come from intent extras.
 * The WebView and a thin progress bar are added to a frame built in code, and the page loads
 * during data init. Hosts listed in the cached "h5_domain" setting decide whether the JS bridge
 * binds in whitelisted mode and whether the login token is added to the address. Page scripts call
 * back for back, exit, share and login; a stored login callback receives the token on the next
 * resume.
 */
package com.renraria.base_component.commonmodule.web;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.R;
import com.renraria.base_component.commonmodule.web.mvp.WebPresenter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.umeng.socialize.UMShareAPI;

import app.launch.AppState;
import app.util.ActivityUtils;
import app.util.CommunityShare;
import app.util.FileStorage;
import app.util.InputValidator;
import app.util.Logger2;
import app.util.ScreenUtils;
import app.util.ShareHelper;
import app.util.cache.CacheStore;
import app.core.base.util.toast.ToastUtils;
import app.web.bridge.JsBridge;
import app.web.WebBridge;
import app.jump.router.PageNavigator;
import app.common.core.web.bridge.jump.WebViewHelper;
import app.share.web.Base64ShareView;
import app.share.ShareCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/base1/path_web", extras = 2)
public class WebActivity extends BaseMvpActivity<WebPresenter> implements PageNavigator, ShareCallback, Base64ShareView {
    @Autowired(name = "url")
    public String url;
    @Autowired(name = "show_titlebar")
    public boolean isShowTitle;
    public WebView mWebView;
    public FrameLayout flContent;
    public ProgressBar progressBar;
    /**
     * Hosts from the comma-separated "h5_domain" cache entry; an empty array when none is cached.
     */
    public String[] h5WhiteList;

    /**
     * Keyed by call id; created in initData, so bridge callbacks can only be stored after that
     * runs.
     */
    public Map<String, WebBridge.Callback> callbackMap;

    @Override
    public void beforeInitView() {
        // Injection runs before the base setup so url and isShowTitle are filled before initView
        // reads isShowTitle.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given; the content views are built in initView instead.
        return 0;
    }

    @Override
    public void initView() {
        // The frame must exist first, because addWebView and initProgressBar both add children to
        // it; the bar is added last so the frame draws it above the page.
        flContent = new FrameLayout(this);
        flContent.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        getMLlParentContent().addView(flContent);
        getBaseTitleView().setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        addWebView();
        setWebView();
        initProgressBar();
    }

    @Override
    public void initData() {
        callbackMap = new HashMap<>();
        loadLink();
    }

    @Override
    public void initAction() {
    }

    private void addWebView() {
        // The white list must be loaded before setWebView and loadLink call checkH5WhiteList, or
        // both would treat every address as unlisted.
        getH5WhiteList();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView = new WebView(this.getApplicationContext());
        mWebView.setLayoutParams(mParams);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Any title containing "http" anywhere, such as one that is just an address,
                // leaves the current title unchanged.
                if (!title.contains("http"))
                    setTitle(title);
            }
        });
        flContent.addView(mWebView);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void progressChanged(int newProgress) {
        // At 100 the bar hides; a later value such as 40 on the next page shows it again with
        // progress 40.
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    private void setWebView() {
        WebViewHelper.setupSettings(mActivity, mWebView.getSettings());
        JsBridge jsBridge = new JsBridge(this);
        // The bridge's privileged mode is chosen from the address at bind time, so a change of
        // address needs a new bind.
        boolean isWhite = checkH5WhiteList(url);
        jsBridge.bind(mWebView, isWhite);
    }

    private void loadLink() {
        // When offline, only a toast is shown and nothing is loaded.
        if (!ActivityUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(getResources().getString(R.string.error_network));
        } else {
            Logger2.logInfo("url-----" + url);
            // the token is appended only for whitelisted pages while logged in
            String suffix = AppState.loggedIn && checkH5WhiteList(url) ? "" + AppState.token : "";
            mWebView.loadUrl(url + suffix);
        }
    }

    private void getH5WhiteList() {
        String domain = CacheStore.getString("h5_domain");
        // Entries are not trimmed here; whiteListHost normalises each one when it is checked.
        if (!TextUtils.isEmpty(domain)) {
            h5WhiteList = domain.split(",");
        }
        if (h5WhiteList == null) {
            h5WhiteList = new String[0];
        }
    }

    /**
     * Matches only http or https addresses with a host, either exactly or as a subdomain. With
     * entry "example.com", "a.example.com" matches but "badexample.com" does not, because the dot
     * before the domain is required.
     */
    @Override
    public boolean checkH5WhiteList(String url) {
        if (h5WhiteList == null || h5WhiteList.length <= 0)
            return false;
        if (TextUtils.isEmpty(url))
            return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null)
            return false;
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("http") && !scheme.equals("https"))
            return false;
        host = host.toLowerCase(Locale.ROOT);
        for (String s : h5WhiteList) {
            String domain = whiteListHost(s);
            if (TextUtils.isEmpty(domain))
                continue;
            if (host.equals(domain) || host.endsWith("." + domain))
                return true;
        }
        return false;
    }

    private String whiteListHost(String entry) {
        if (entry == null)
            return null;
        String domain = entry.trim();
        if (domain.contains("://")) {
            domain = Uri.parse(domain).getHost();
            if (domain == null)
                return null;
        }
        int end = domain.indexOf('/');
        if (end >= 0)
            domain = domain.substring(0, end);
        end = domain.indexOf(':');
        if (end >= 0)
            domain = domain.substring(0, end);
        while (domain.startsWith("."))
            domain = domain.substring(1);
        return domain.toLowerCase(Locale.ROOT);
    }

    @Override
    public void addCallback(String callId, WebBridge.Callback func) {
        // A second callback with the same id replaces the first.
        callbackMap.put(callId, func);
    }

    @Override
    public void back() {
        onBackPressed(null);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void callShare(AppShareModel model) {
        if (model == null)
            return;
        int shareType = model.getType();
        // Type 1 shares to the community, types 2 and 3 share through a channel, and any other
        // type is ignored.
        if (shareType == 1) {
            // 分享到社区
            CommunityShare.shareCommunity(mActivity, model, null);
        } else if (shareType == 2 || shareType == 3) {
            if (InputValidator.isHttpUrl(model.getIcon())) {
                ShareHelper.shareByChannel(mActivity, model, model.getTo(), this);
            } else {
                // A non-http icon is read as "prefix,data": spaces are removed and only the part
                // after the first comma is saved to a file. The presenter then uploads it, and the
                // share completes in showBase64Image.
                try {
                    String icon = model.getIcon().replace(" ", "");
                    List<String> imgBase64ArrList = Arrays.asList(icon.split(","));
                    if (imgBase64ArrList.size() >= 2) {
                        String imgBase64 = imgBase64ArrList.get(1);
                        File imgFile = FileStorage.saveBase64Image(mActivity, imgBase64);
                        if (imgFile != null) {
                            String filePath = imgFile.getAbsolutePath();
                            getPresenter().uploadBase64Image(model, filePath);
                        }
                    }
                } catch (Exception e) {
                    // Parse or save errors are only logged, and nothing is shared.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void callLogin() {
        goLogin();
    }

    private void callLoginCallBack() {
        // Runs from onResume. The stored callback receives {"token": ...} only once the user is
        // logged in and is then removed, so it fires once; otherwise it waits for a later resume.
        WebBridge.Callback handler = callbackMap.get("callLogin");
        if (handler != null && AppState.loggedIn) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("token", AppState.token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.handle(jo);
            callbackMap.remove("callLogin");
        }
    }

    @Override
    public void callbackShareResult(int channel, String result) {

    }

    @Override
    public void onBackPressed(View v) {
        // Steps back through page history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the callbacks are dropped, so no page script can reach a
        // cleared map during destruction.
        WebViewHelper.destroy(mWebView);
        callbackMap.clear();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed while the page has history, matching
        // onBackPressed(View).
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so its share flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent must be set before injecting, because injection reads the extras from
        // getIntent().
        setIntent(intent);
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(url)) {
            // the bridge is bound again for the new address, with its own white list check
            setWebView();
            loadLink();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        callLoginCallBack();
    }

    private void initProgressBar() {
        // Horizontal style; width -1 matches the parent and height is 2dp.
        progressBar = new ProgressBar(WebActivity.this, null, android.R.attr.progressBarStyleHorizontal);
        Drawable drawable = getDrawable(R.drawable.web_progress_bg);
        progressBar.setProgressDrawable(drawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPxInt(2.0F));
        progressBar.setLayoutParams(params);
        flContent.addView(progressBar);
    }

    @Override
    public void showBase64Image(AppShareModel model, String icon) {
        // The icon is now the uploaded address, so the share follows the same channel path as an
        // http icon.
        model.setIcon(icon);
        ShareHelper.shareByChannel(mActivity, model, model.getTo(), this);
    }
}
