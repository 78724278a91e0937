/*
 * Opens other apps and links from the app, and builds intents for the app's permission settings.
 * openLink checks a product URL, converts it with LinkConverter, and picks a handler by type. Each
 * store handler builds that store's own app URI when its package is installed. If the package is
 * missing or building the URI throws, it opens the original link with ACTION_VIEW. The chat
 * openers start a fixed launcher activity, or show a toast naming the missing client.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.renraria.base_component.R;
import com.renraria.base_component.application.BaseApplication;

import app.device.LinkConverter;
import app.core.base.util.toast.ToastUtils;

public class AppLauncher {
    /**
     * 判断某个应用是否安装了
     *
     * @param packageName 包名
     */
    public static boolean isInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is absent; that leaves
        // packageInfo null, so the result is false.
        PackageManager pm = BaseApplication.getAppContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void openTelegram(Activity activity) {
        String packageName = "org.telegram.messenger";
        if (isInstalled(packageName)) {
            launchApp(activity, packageName, "org.telegram.ui.LaunchActivity");
        } else {
            // The toast text is the share_youDoNotHaveClient template filled in with the app's
            // display name.
            ToastUtils.show(String.format(ResourceUtil.getStringById(R.string.share_youDoNotHaveClient), ResourceUtil.getStringById(R.string.telegram)));
        }
    }

    public static void openWeChat(Activity activity) {
        String packageName = "com.tencent.mm";
        if (isInstalled(packageName)) {
            launchApp(activity, packageName, "com.tencent.mm.ui.LauncherUI");
        } else {
            ToastUtils.show(String.format(ResourceUtil.getStringById(R.string.share_youDoNotHaveClient), ResourceUtil.getStringById(R.string.weixin)));
        }
    }

    public static void openWhatsApp(Activity activity) {
        String packageName = "com.whatsapp";
        if (isInstalled(packageName)) {
            launchApp(activity, packageName, "com.whatsapp.Main");
        } else {
            ToastUtils.show(String.format(ResourceUtil.getStringById(R.string.share_youDoNotHaveClient), ResourceUtil.getStringById(R.string.whatsapp)));
        }
    }

    /**
     * 打开天猫app
     */
    public static void openTmall(Activity activity, Uri uri) {
        String packageName = "com.tmall.wireless";
        // openUriString catches its own exceptions, so a failed launch of the tmall link never
        // reaches the catch here and the original uri is not opened in that case. The catch only
        // sees failures while reading the id query parameter.
        if (isInstalled(packageName)) {
            try {
                String itemId = uri.getQueryParameter("id");
                String url = "tmall://tmallclient/?{\"action\":\"item:id=" + itemId + "\"}";
                openUriString(activity, url);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openUri(activity, uri);
    }

    public static void openQq(Activity activity) {
        String packageName = "com.tencent.mobileqq";
        if (isInstalled(packageName)) {
            launchApp(activity, packageName, "com.tencent.mobileqq.activity.SplashActivity");
        } else {
            ToastUtils.show(String.format(ResourceUtil.getStringById(R.string.share_youDoNotHaveClient), ResourceUtil.getStringById(R.string.qq)));
        }
    }

    /**
     * 跳华为手机权限设置
     */
    public static Intent huaweiPermissionIntent() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        return intent;
    }

    /**
     * 跳魅族手机权限设置
     */
    public static Intent meizuPermissionIntent() {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", "com.renraria.base_component");
        return intent;
    }

    /**
     * 跳小米手机权限设置
     */
    public static Intent xiaomiPermissionIntent() {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        // Passes this app's own package name so the editor opens on this app's permissions.
        intent.putExtra("extra_pkgname", BaseApplication.getAppContext().getPackageName());
        return intent;
    }

    /**
     * 启动app
     */
    public static void launchApp(Activity activity, String packageName, String className) {
        Intent i = new Intent();
        ComponentName cn = new ComponentName(packageName, className);
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setComponent(cn);
        activity.startActivity(i);
    }

    /**
     * 打开拼多多
     */
    public static void openPinduoduo(Activity activity, Uri uri) {
        String packageName = "com.xunmeng.pinduoduo";
        if (isInstalled(packageName)) {
            try {
                String goodsId = uri.getQueryParameter("goods_id");
                String url = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + goodsId;
                openUriString(activity, url);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openUri(activity, uri);
    }

    /**
     * 打开京东购物
     */
    public static void openJingdong(Activity activity, Uri uri) {
        String packageName = "com.jingdong.app.mall";
        if (isInstalled(packageName)) {
            try {
                // The SKU is taken from the last path segment with ".html" removed, e.g. a path
                // ending in "12345.html" gives "12345". The JSON parameters are then passed
                // through LinkConverter.encode before being appended.
                String skuId = uri.getLastPathSegment();
                // An empty segment skips the app link and falls through to opening the original
                // uri.
                if (!TextUtils.isEmpty(skuId)) {
                    if (skuId.endsWith(".html")) {
                        skuId = skuId.replace(".html", "");
                    }
                    String url = "openApp.jdMobile://virtual?params=" +
                            LinkConverter.encode(String.format("{\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\"%s\",\"sourceType\":\"JSHOP_SOURCE_TYPE\",\"sourceValue\":\"JSHOP_SOURCE_VALUE\"}", skuId));
                    openUriString(activity, url);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openUri(activity, uri);
    }

    /**
     * 打开淘宝
     */
    public static void openTaobao(Activity activity, Uri uri) {
        String packageName = "com.taobao.taobao";
        if (isInstalled(packageName)) {
            try {
                String url = "taobao://item.taobao.com/item.htm?id=" + uri.getQueryParameter("id");
                openUriString(activity, url);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openUri(activity, uri);
    }

    /**
     * 打开应用的【权限】设置页面
     */
    public static void openPermissionSettings(Context context) {
        Intent intent;
        // The manufacturer string is matched exactly and is case-sensitive. Any value other than
        // these three goes straight to the app details screen.
        switch (Build.MANUFACTURER) {
            case "Xiaomi":
                intent = xiaomiPermissionIntent();
                break;
            case "HUAWEI":
                intent = huaweiPermissionIntent();
                break;
            case "Meizu":
                intent = meizuPermissionIntent();
                break;
            default:
                intent = appDetailsIntent();
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // This retry is outside any try block, so if the app details screen also fails to
            // start, the exception reaches the caller.
            Intent defaultIntent = appDetailsIntent();
            context.startActivity(defaultIntent);
        }
    }

    /**
     * 跳到应用详情界面
     */
    public static Intent appDetailsIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI naming this app, so the settings screen opens on this app's
        // details page.
        Uri uri = Uri.fromParts("package", BaseApplication.getAppContext().getPackageName(), null);
        localIntent.setData(uri);
        return localIntent;
    }

    public static void openUri(Activity activity, Uri uri) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            // An exception here, such as ActivityNotFoundException when no app handles the uri, is
            // printed and swallowed. Callers therefore get no signal that nothing opened.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUriString(Activity activity, String url) {
        try {
            openUri(activity, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLink(Activity activity, String productUrl, int type) {
        // Empty text or text that InputValidator does not accept as a web URL only shows a toast
        // and opens nothing.
        if (TextUtils.isEmpty(productUrl) || !InputValidator.isWebUrl(productUrl)) {
            ToastUtils.show(R.string.link_error);
        } else {
            Uri originUri = Uri.parse(LinkConverter.convert(productUrl));
            // Type 1 is Taobao, 2 is Tmall, 3 is JD, and 6 is Pinduoduo; any other value opens the
            // converted link with ACTION_VIEW.
            if (type == 1) {
                openTaobao(activity, originUri);
            } else if (type == 2) {
                openTmall(activity, originUri);
            } else if (type == 3) {
                openJingdong(activity, originUri);
            } else if (type == 6) {
                openPinduoduo(activity, originUri);
            } else {
                openUri(activity, originUri);
            }
        }
    }
}
