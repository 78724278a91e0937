/*
 * Contract a view offers presenters: loading indicator control, login redirects and closing.
 */
package app.mvp.base;

public interface BaseView {
    void showLoadingView();

    void showLoadingView(boolean canBack);

    void hideLoadingView();

    void reLogin();

    //去登录页
    void goLogin();

    void finish();
}
