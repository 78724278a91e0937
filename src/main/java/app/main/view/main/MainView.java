/*
 * Callbacks that the main screen's view provides: unread badge state, the update-check result, a
 * sign-in request on resume, and the data for the sign-in dialog.
 */
package app.main.view.main;

import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.main.mvp.bean.main.SignInBean;

import app.mvp.base.BaseView;

public interface MainView extends BaseView {
    //显示未读消息角标
    void showUnReadBadge(boolean isHasMessage);
    //检测更新
    void checkForUpdates(CheckUpdateBean response);

    void requestSignInOnResume();

    void showSignInDialogInfo(SignInBean signInBean);
}
