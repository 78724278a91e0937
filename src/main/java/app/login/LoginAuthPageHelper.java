/*
 * Drives the JVerification one-tap phone login. startOneKeyLogin first configures the
 * authorization page with showAuthPage, then preLogin prefetches and, on success, opens the page
 * through loginAuth. Outcomes flow back through LoginAuthCallback into handleLoginToken. On the
 * top activity's UI thread, that either sends the token to OneKeyLoginRequest or, with no token,
 * falls back to the phone-number login page. The create helpers build custom views and their
 * RelativeLayout positions, with sizes in pixels from dpToPxInt.
 */
package app.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.R;

import app.launch.AppState;
import app.util.ActivityStack;
import app.util.Logger2;
import app.util.ObjectUtils;
import app.util.cache.CacheStore;

import static app.util.ScreenUtils.dpToPxInt;
import static app.util.ScreenUtils.getDensity;
import static app.util.ScreenUtils.getScreenWidth;

/**
 * 一键登录辅助类
 */
public class LoginAuthPageHelper {
    /**
     * 处理一键登录返回逻辑
     */
    public static void handleLoginToken(String loginToken, boolean keepStack) {
        //走原有登录流程
        runLoginOnUiThread(loginToken, keepStack);
    }

    /**
     * Takes whatever Activity sits on top of ActivityStack, runs on its UI thread and hands that
     * Activity to OneKeyLoginRequest. A null or empty token, as sent by the prefetch failure path,
     * opens phone login instead, honouring keepStack.
     */
    public static void runLoginOnUiThread(String loginToken, boolean keepStack) {
        Activity activity = ActivityStack.getInstance().peek();
        activity.runOnUiThread(() -> {
            if (ObjectUtils.isNotEmpty(loginToken)) {
                new OneKeyLoginRequest(activity).loginWithToken(loginToken);
            } else {
                AppState.navigateToPhoneLogin(keepStack, null);
            }
        });
    }

    /**
     * A 45dp square close icon, centred without scaling, used as the return button of the privacy
     * page.
     */
    public static ImageView createCloseButton(Activity activity) {
        ImageView closeButton = new ImageView(activity);
        closeButton.setImageResource(R.drawable.icon_share_close);
        closeButton.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams lpBack = new RelativeLayout.LayoutParams(dpToPxInt(45), dpToPxInt(45));
        closeButton.setLayoutParams(lpBack);
        return closeButton;
    }

    public static ImageView createBottomRightIcon(Activity activity) {
        int screenWidth = getScreenWidth();
        ImageView imgHaiBen = new ImageView(activity);
        RelativeLayout.LayoutParams lpHaiBen = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the icon's right edge 60dp right of the screen's centre line, 52dp above the
        // bottom. For example, a 720px screen at density 2 gives 360 - 120 = 240px from the right
        // edge.
        int rightMargin = screenWidth / 2 - dpToPxInt(60);
        lpHaiBen.setMargins(0, 0, rightMargin, dpToPxInt(52));
        lpHaiBen.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lpHaiBen.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        imgHaiBen.setLayoutParams(lpHaiBen);
        return imgHaiBen;
    }

    public static View createTitleView(Activity activity) {
        // Inflated with no parent, so the params below are what position it: left-aligned and 25dp
        // from the top.
        View layout = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.include_one_key_login_title, null, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, dpToPxInt(25), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layout.setLayoutParams(lp);
        return layout;
    }

    public static ImageView createBottomLeftIcon(Activity activity) {
        int screenWidth = getScreenWidth();

        ImageView imgHaiBen = new ImageView(activity);
        RelativeLayout.LayoutParams lpHaiBen = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Mirror of the right icon, with the left edge 61.5dp left of the centre line. On a 720px
        // screen at density 2 that is 360 - 123 = 237px from the left edge.
        int leftMargin = screenWidth / 2 - dpToPxInt(61.5f);
        lpHaiBen.setMargins(leftMargin, 0, 0, dpToPxInt(52));
        //居左
        lpHaiBen.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        //底部
        lpHaiBen.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        imgHaiBen.setLayoutParams(lpHaiBen);
        return imgHaiBen;
    }

    public static TextView createOtherAccountView(Activity activity) {
        // Bold 14sp text, aligned to the parent's right with 20dp right padding and spanning the
        // parent's height. It becomes the navigation bar control that leads to phone login.
        TextView tvOtherAccount = new TextView(activity.getApplicationContext());
        tvOtherAccount.setText(R.string.login_other_account);
        tvOtherAccount.setGravity(Gravity.CENTER);
        tvOtherAccount.setTextSize(14);
        tvOtherAccount.getPaint().setFakeBoldText(true);
        tvOtherAccount.setPadding(0, 0, dpToPxInt(20), 0);
        //#ff787878
        tvOtherAccount.setTextColor(activity.getResources().getColor(R.color.color_787878));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        tvOtherAccount.setLayoutParams(lp);
        return tvOtherAccount;
    }

    /**
     * Order matters: the page UI is configured before preLogin can open it. The other-account
     * control navigates to phone login through the green channel, which skips interceptors such as
     * RouteLoginInterceptor. keepStack only affects the fallback when no token arrives.
     */
    public static void startOneKeyLogin(boolean keepStack, Activity activity) {
        showAuthPage(activity, (context, view) -> {
            //其他登录方式跳转到手机登录页面
            ARouter.getInstance().build("/main2/path_phone_login").greenChannel().navigation();
        });
        //一键登录调用
        preLogin(activity, new LoginAuthCallback() {

            @Override
            public void onSuccess(String loginToken) {
                handleLoginToken(loginToken, keepStack);
            }

            @Override
            public void onFailure(int code, String description) {
                Logger2.logWarn("errorCode: " + code + "errorMessage: " + description);
                //走原有登录流程 回调null
                handleLoginToken(null, keepStack);
            }
        });
    }


    /**
     * Prefetches with a 3000 ms timeout. Only prefetch code 7000 continues to loginAuth; every
     * other code goes unchanged to onFailure. After loginAuth, only code 6000 reaches onSuccess,
     * with the message as the token; other loginAuth codes call neither callback method.
     */
    public static void preLogin(Activity activity, LoginAuthCallback loginAuthCallback) {
        JVerificationInterface.preLogin(activity, 3000, (prefetchCode, prefetchMessage) -> {
            Logger2.logError("code=====>[" + prefetchCode + "], s=" + prefetchMessage);
            if (prefetchCode == 7000) {
                LoginSettings settings = new LoginSettings();
                // With auto-finish off, the auth page stays open until OneKeyLoginRequest
                // dismisses it after a successful login; loginAuth waits up to 10 s.
                settings.setAutoFinish(false);
                settings.setTimeout(10 * 1000);
                settings.setAuthPageEventListener(new AuthPageEventListener() {
                    @Override
                    public void onEvent(int cmd, String msg) {
                        Logger2.logDebug("[onEvent].authMsg: [" + cmd + "], authMsg = " + msg);
                    }
                });
                JVerificationInterface.loginAuth(activity, settings, (code, message, operator) -> {
                    //成功时message为登录token，不写入日志
                    Logger2.logError("loginAuth=====>[" + code + "], operator=" + operator);
                    if (code == 6000) {
                        loginAuthCallback.onSuccess(message);
                    }
                });
            } else {
                loginAuthCallback.onFailure(prefetchCode, prefetchMessage);
            }
        });
    }

    /**
     * A 45dp square launcher icon, anchored to the bottom with a 150dp bottom margin.
     */
    public static ImageView createLogoView(Activity activity) {
        int logoWidth = dpToPxInt(45);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(logoWidth, logoWidth);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.setMargins(0, 0, 0, dpToPxInt(150));
        ImageView logoImgView = new ImageView(activity);
        logoImgView.setLayoutParams(params);
        logoImgView.setImageResource(R.mipmap.stock_ic_launcher_round);
        return logoImgView;
    }

    @SuppressLint("ShowToast")
    public static void showAuthPage(Activity activity, JVerifyUIClickCallback itemCallBack) {
        createLogoView(activity);
        View titleView = createTitleView(activity);
        //添加其他登录方式
        TextView otherAccountView = createOtherAccountView(activity);
        //左下角图标
        createBottomLeftIcon(activity);
        //右下角图标
        createBottomRightIcon(activity);

        ImageView closeButton = createCloseButton(activity);
        // Login button width in dp: the screen width in pixels minus 80dp, divided back by density
        // and truncated. For example, 1080px at density 3 gives (1080 - 240) / 3 = 280dp. That
        // leaves 40dp on each side, matching the privacy offset of 40 below.
        int loginButtonWidthDp = (int) (((float) (getScreenWidth() - dpToPxInt(80))) / getDensity());
        String userAgreementName = activity.getResources().getString(R.string.login_LoginRegisterProtocolValue);
        // Agreement links use whatever URLs CacheStore holds under "policy_user" and
        // "policy_privacy" when the page is configured.
        String userAgreementUrl = CacheStore.getString("policy_user");
        String privacyPolicyName = activity.getResources().getString(R.string.privacy_policy);
        String privacyPolicyUrl = CacheStore.getString("policy_privacy");
        // The privacy checkbox is hidden and its state set to checked, so tapping the login button
        // counts as agreement, as the button text says. The hint toast is prepared for the
        // unchecked case.
        JVerificationInterface.setCustomUIWithConfig(
                new JVerifyUIConfig.Builder()
                        .setNavColor(Color.WHITE)  //导航栏颜色
                        .setNavText("")  //导航栏标题文字
                        .setNavTextColor(Color.WHITE)  //导航栏标题文字颜色
                        .setNavReturnImgPath("icon_close_black")
                        .setLogoHidden(false)  //显示logo
                        .setLogoWidth(70)
                        .setLogoHeight(70)
                        .setNumberColor(0xff232323)  //号码栏字体颜色
                        .setNumberSize(24)  //号码栏字体大小
                        .setNumFieldOffsetY(220)  //号码栏标距顶部距离
                        .setLogBtnText("同意协议并一键登录")  //登录按钮文字
                        .setLogBtnTextSize(16)  //登录按钮文字字体大小
                        .setLogBtnTextColor(Color.WHITE)  //登录按钮文字颜色
                        .setLogBtnImgPath("one_key_login_bg")  //登录按钮图片背景
                        .setLogBtnWidth(loginButtonWidthDp)
                        .setLogBtnHeight(50)  //登录按钮高度
                        .setAppPrivacyOne(userAgreementName, userAgreementUrl)
                        .setAppPrivacyTwo(privacyPolicyName, privacyPolicyUrl)
                        .setAppPrivacyColor(0xff646464, 0xffff0028)
                        .setUncheckedImgPath("umcsdk_uncheck_image")  //未选中的checkbox图片
                        .setCheckedImgPath("umcsdk_check_image")  //选中的checkbox图片
                        .setPrivacyCheckboxHidden(true)
                        .setSloganTextColor(0xff787878)  //标语文字颜色
                        .setLogoOffsetY(120)
                        .setLogoImgPath("logo_cm")  //应用logo
                        .setSloganOffsetY(275)
                        .setSloganTextSize(14)  //标语文字大小
                        .setSloganTextColor(0xff787878)  //标语文字颜色
                        .setLogBtnOffsetY(310)
                        .setStatusBarColorWithNav(true)
                        .setStatusBarDarkMode(true)
                        .setPrivacyNavColor(Color.WHITE)
                        .setPrivacyNavTitleTextColor(0xff232323)
                        .setPrivacyNavReturnBtn(closeButton)
                        .setPrivacyStatusBarTransparent(true)
                        .setPrivacyStatusBarDarkMode(true)
                        .setPrivacyCheckboxInCenter(true)
                        .enableHintToast(true, Toast.makeText(activity, "请先阅读并同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT))
                        .addNavControlView(otherAccountView, itemCallBack)
                        .addCustomView(titleView, false, null)//登录方式标题
                        .setPrivacyTextSize(14)
                        .setPrivacyTextWidth(loginButtonWidthDp)
                        .setPrivacyOffsetX(40)
                        .setPrivacyTopOffsetY(380)
                        .setPrivacyTextCenterGravity(true)
                        .setPrivacyText("同意 ", "、", "、", "并授权星河app使用您的手机号码")
                        .setPrivacyState(true)
                        .build()
        );
    }

    /**
     * Result contract of preLogin: onSuccess carries the loginAuth token, and onFailure carries
     * the prefetch code and message.
     */
    public interface LoginAuthCallback {
        /**
         * 请求成功
         * @param loginToken
         */
        void onSuccess(String loginToken);

        /**
         * 请求失败
         */
        void onFailure(int code, String description);
    }
}
