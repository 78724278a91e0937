/*
 * Keeps the stored user table, AppState and UserSession in step. A save replaces every stored row
 * with the given user and marks the app logged in. logOut clears the token, the current user, the
 * cached sign-in date and all stored users.
 */
package com.renraria.base_component.database;

import android.text.TextUtils;

import com.renraria.base_component.database.bean.user.UserInfo;
import com.renraria.base_component.database.dao.DailyTaskBeanDao;
import com.renraria.base_component.database.dao.UserInfoDao;

import app.session.UserSession;
import app.launch.AppState;
import app.util.cache.CacheStore;

import java.util.List;

public class DbUtil {

    /**
     * 清空用户token
     */
    public static void logOut() {
        AppState.token = null;
        AppState.loggedIn = false;
        AppState.setCurrentUser(null);
        UserSession.setCurrentUser(null);
        CacheStore.putString("signin_date", null);
        // Removes every stored user, not only the current one.
        getUserInfoDao().deleteAll();
    }

    /**
     * 获取日常记录数据库
     */
    public static DailyTaskBeanDao getDailyDao() {
        return DbManager.getInstance().getDaoSession().getDailyTaskBeanDao();
    }

    /**
     * 获取用户信息数据库
     */
    public static UserInfoDao getUserInfoDao() {
        return DbManager.getInstance().getDaoSession().getUserInfoDao();
    }

    public static UserInfo getLastLoginUserInfo() {
        // The first row is taken as the last login; every save leaves a single row, so it is
        // normally the only one.
        List<UserInfo> userInfoList = getUserInfoDao().loadAll();
        UserInfo userInfo = null;
        if (userInfoList != null && userInfoList.size() > 0) {
            userInfo = userInfoList.get(0);
        }
        // Also updates the session holders, and sets them to null when no user is stored.
        AppState.setCurrentUser(userInfo);
        UserSession.setCurrentUser(userInfo);
        return userInfo;
    }

    public static void saveOrUpdateNativeToken(String token, String nicUID, String nicUsername, String headUrl) {
        // An empty or null token is treated as a logout.
        if (TextUtils.isEmpty(token)) {
            logOut();
            return;
        }
        // Reuses the stored row so its other fields survive; note this call also sets the current
        // user before the update.
        UserInfo userInfo = getLastLoginUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setToken(token);
        userInfo.setUid(nicUID);
        userInfo.setNickname(nicUsername);
        userInfo.setImage(headUrl);
        saveOrUpdateNativeUser(userInfo);
    }

    public static void saveOrUpdateNativeUser(UserInfo userInfo) {
        AppState.token = userInfo.getToken();
        AppState.loggedIn = true;
        AppState.setCurrentUser(userInfo);
        UserSession.setCurrentUser(userInfo);
        // Deleting before the insert leaves exactly this user stored.
        getUserInfoDao().deleteAll();
        getUserInfoDao().insert(userInfo);
    }
}
