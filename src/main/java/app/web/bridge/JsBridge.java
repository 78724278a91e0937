/*
 * Connects a WebView's JavaScript to native navigation. bind installs a BridgeWebViewClient on the
 * WebView and, only when isFullImpl is true, registers the exit, callLogin, goTo, back and
 * callShare handlers. Each handler forwards to the PageNavigator given at construction. The
 * register methods use webViewClient, so calling one before bind fails with a
 * NullPointerException. Calling bind again installs a fresh client, and only that call's
 * isFullImpl decides whether the new client gets handlers.
 */
package app.web.bridge;

import android.webkit.WebView;

import com.renraria.base_component.mvp.community.AppShareModel;

import app.jump.router.DeepLinkRouter;
import app.jump.router.PageNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    public BridgeWebViewClient webViewClient;
    public PageNavigator navigator;

    public JsBridge(PageNavigator navigator) {
        this.navigator = navigator;
    }

    public void bind(WebView webView, boolean isFullImpl) {
        webViewClient = new BridgeWebViewClient(webView, navigator);
        webView.setWebViewClient(webViewClient);
        if (isFullImpl) {
            registerExit();
            registerLogin();
            registerGoTo();
            registerBack();
            registerShare();
        }
    }

    // region register method

    public final void registerLogin() {
        webViewClient.registerHandler("callLogin", (data, function) -> {
            // The JS response function is stored under the handler name first, so it is already in
            // place when callLogin runs.
            navigator.addCallback("callLogin", function);
            navigator.callLogin();
        });
    }

    public final void registerShare() {
        webViewClient.registerHandler("callShare", (data, function) -> {
            // A null payload is ignored, and invalid JSON only prints a stack trace, so nothing is
            // shared.
            if (data != null) {
                try {
                    JSONObject jo = new JSONObject(data);
                    // js中可传入content, title, link, path, icon, xcxid, poster, type, to
                    AppShareModel appShareModel = new AppShareModel();
                    // Missing keys become "" from optString and 0 from optInt; keys are renamed:
                    // link goes to url, path to xcxurl, icon to xcxicon, poster to icon.
                    appShareModel.setContent(jo.optString("content"));
                    appShareModel.setTitle(jo.optString("title"));
                    appShareModel.setUrl(jo.optString("link"));
                    appShareModel.setXcxurl(jo.optString("path"));
                    appShareModel.setXcxicon(jo.optString("icon"));
                    appShareModel.setXcxid(jo.optString("xcxid"));
                    appShareModel.setIcon(jo.optString("poster"));
                    appShareModel.setType(jo.optInt("type"));
                    appShareModel.setTo(jo.optInt("to"));

                    navigator.callShare(appShareModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void registerExit() {
        webViewClient.registerHandler("exit", (data, function) -> {
            // The exit and back handlers ignore the payload and the JS function.
            navigator.exit();
        });
    }

    public final void registerGoTo() {
        webViewClient.registerHandler("goTo", (data, function) -> {
            if (data != null) {
                // The raw payload string is passed to DeepLinkRouter as the link to open; a null
                // payload does nothing.
                DeepLinkRouter.handleUrl(data, navigator,false);
            }
        });
    }

    public final void registerBack() {
        webViewClient.registerHandler("back", (data, function) -> {
            navigator.back();
        });
    }
    // endregion
}
