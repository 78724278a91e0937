package app.user.view.login;

import app.mvp.base.BaseView;

/**
 * Login screen callbacks: code sent, push alias setup, and login success.
 */
public interface LoginView extends BaseView {
    void sendCodeSuccess();

    void setJPushAliasAndTags(String jpushRegId);
    void loginSuccess();
}
