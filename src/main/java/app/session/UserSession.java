/*
 * Keeps its own static current user, separate from AppState.currentUser, and derives uid, avatar
 * and nickname from getCurrentUser. Each getter returns "" when no user can be found. Like
 * AppState, getCurrentUser reloads the last-login user from the database when the cached user has
 * no token, but it updates no shared token field.
 */
package app.session;

import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.database.bean.user.UserInfo;

/**
 * 统一的用户会话管理类
 * 提供对当前登录用户信息的集中访问
 */
public final class UserSession {

    /**
     * 应用ID
     */
    public static String appId = "YOUR_WECHAT_APP_ID";

    /** 存储当前登录用户信息 */
    public static UserInfo currentUser;

    /**
     * 获取当前用户ID
     * @return 用户ID，未登录时返回空字符串
     */
    public static String getCurrentUid() {
        UserInfo user = getCurrentUser();
        // "" is returned only when no user exists at all. Otherwise the getter's value is passed
        // through as is.
        return user != null ? user.getUid() : "";
    }

    /**
     * 获取当前用户头像
     * @return 头像URL，未登录时返回空字符串
     */
    public static String getCurrentImage() {
        UserInfo user = getCurrentUser();
        return user != null ? user.getImage() : "";
    }

    /**
     * 获取当前用户昵称
     * @return 昵称，未登录时返回空字符串
     */
    public static String getCurrentNickname() {
        UserInfo user = getCurrentUser();
        return user != null ? user.getNickname() : "";
    }

    /**
     * 获取当前登录用户信息，无有效token时从数据库读取最后登录的用户
     * @return 用户信息对象，可能为null
     */
    public static UserInfo getCurrentUser() {
        // A cached user with a null or empty token is replaced by the database's last-login user.
        // When the database has none, the cached value is returned unchanged.
        if (currentUser == null || currentUser.getToken() == null || currentUser.getToken().isEmpty()) {
            UserInfo localUser = DbUtil.getLastLoginUserInfo();
            if (localUser != null) {
                currentUser = localUser;
                String token = currentUser.getToken();
            }
        }
        return currentUser;
    }

    /**
     * 更新当前登录用户信息
     * @param user 新的用户信息
     */
    public static void setCurrentUser(UserInfo user) {
        // Setting a user whose token is empty means the next getCurrentUser call replaces it from
        // the database.
        currentUser = user;
    }
}
