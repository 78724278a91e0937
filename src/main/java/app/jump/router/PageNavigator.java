package app.jump.router;

import com.renraria.base_component.mvp.community.AppShareModel;

import app.web.WebBridge;

public interface PageNavigator {

    void back();

    void exit();

    void callLogin();

    void addCallback(String title, WebBridge.Callback result);

    void callShare(AppShareModel appShareModel);

    /** Whether the page at this address is on the white list, and so may call the bridge's handlers. */
    boolean checkH5WhiteList(String url);
}
