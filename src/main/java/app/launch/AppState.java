/*
 * Keeps process-wide login state in static fields and starts screens through ARouter route paths.
 * getCurrentUser falls back to the last logged-in user from the database when the cached user has
 * no token, and copies that user's token into the static token field that hasToken reads.
 * ensureLoginPermission checks loggedIn and calls startLogin when it is false.
 * startLoginWithContext then chooses one-key login or the phone login page, depending on whether
 * the top activity holds READ_PHONE_STATE.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.database.bean.user.UserInfo;
import com.yanzhenjie.permission.AndPermission;

import app.login.LoginAuthPageHelper;
import app.util.ActivityStack;

/**
 * 统一的应用状态管理类
 */
public class AppState {

    public static String deviceId = "";

    /** 当前用户 token */
    public static String token = "";

    /** 当前语言 */
    public static String language = "zh_CN";

    public static long serverTimeOffset;

    /** 存储当前登录用户信息 */
    public static UserInfo currentUser;

    /**
     * Defaults to false. While it stays false, every call to ensureLoginPermission starts a login.
     */
    public static boolean loggedIn;

    /**
     * 设置当前登录用户
     * @param user 用户信息对象
     */
    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    /**
     * 获取当前登录用户，无有效token时从数据库读取最后登录的用户并更新token
     * @return 当前用户，可能为null
     */
    public static UserInfo getCurrentUser() {
        // A user whose token is null or empty counts as missing, so it is replaced by the
        // last-login user from the database. If the database has none, the old currentUser
        // (possibly null) is returned unchanged and token keeps its old value.
        if (currentUser == null || currentUser.getToken() == null || currentUser.getToken().isEmpty()) {
            UserInfo localUser = DbUtil.getLastLoginUserInfo();
            if (localUser != null) {
                currentUser = localUser;
                // Keeps token in step with the loaded user so hasToken sees it. setCurrentUser
                // does not touch token.
                token = currentUser.getToken();
            }
        }
        return currentUser;

    }

    public static boolean hasToken() {
        // isEmpty treats both null and "" as having no token.
        return !TextUtils.isEmpty(token);
    }

    /**
     * 检查主页面是否已在Activity栈中
     * @return true表示主页面已打开
     */
    public static boolean canOpenMain() {
        // Builds the main-page postcard without navigating. Calling completion resolves the route
        // to its Activity class, which is then looked up in the activity stack. greenChannel skips
        // ARouter interceptors.
        Postcard postcard = ARouter.getInstance().build("/main3/path_main").greenChannel();
        LogisticsCenter.completion(postcard);
        Class<?> destination = postcard.getDestination();
        return ActivityStack.getInstance().hasActivity(destination);
    }

    public static void openSplash() {
        ARouter.getInstance().build("/main1/path_splash").greenChannel().navigation();
    }

    /**
     * loggedIn为false时发起登录并返回false
     */
    public static boolean ensureLoginPermission() {
        // Returns false while login starts, so the caller can drop the action it was about to
        // take.
        if (!AppState.loggedIn) {
            startLogin(false);
            return false;
        }
        return true;
    }

    public static void startLogin(boolean isReLogin) {
        startLoginWithContext(isReLogin, null);
    }

    /**
     * 启动登录流程：有读取电话状态权限时走一键登录，否则打开手机号登录页
     * @param isReLogin 是否是重新登录
     * @param context 上下文，可以为null
     */
    public static void startLoginWithContext(boolean isReLogin, Context context) {
        // The top activity is used both for the permission check and as host for one-key login.
        // The phone-login fallback uses the caller's context instead.
        Activity currentActivity = ActivityStack.getInstance().peek();
        // Checks READ_PHONE_STATE against the top activity.
        boolean permissionGranted = AndPermission.hasPermissions(
                currentActivity, new String[]{"android.permission.READ_PHONE_STATE"});
        if (permissionGranted) {
            LoginAuthPageHelper.startOneKeyLogin(isReLogin, currentActivity);
        } else {
            navigateToPhoneLogin(isReLogin, context);
        }
    }

    /**
     * 打开手机号登录页面
     * @param isReLogin 是否是重新登录
     * @param context 上下文，可以为null
     */
    public static void navigateToPhoneLogin(boolean isReLogin, Context context) {
        // isReLogin is sent as a boolean extra under the key "isReLogin" for the login page to
        // read.
        ARouter.getInstance().build("/main2/path_phone_login")
                .withBoolean("isReLogin", isReLogin)
                .greenChannel()
                .navigation(context);
    }
}
