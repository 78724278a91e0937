/*
 * Static helpers over the Android framework for the app version, restarting the app, foreground
 * state, clipboard copy, sized text spans, hiding the keyboard, dialing and image URLs. The image
 * URL builders turn a width and an aspect ratio into a height, then call appendImageParams, which
 * follows the same host and query rules as AppUtil.appendImageParams. copyText and hideKeyboard
 * use BaseApplication's application context, so they need no caller context.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renraria.base_component.R;
import com.renraria.base_component.application.BaseApplication;

import app.core.base.util.toast.ToastUtils;

import java.util.List;

public class SystemUtil {
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // A missing package only prints the error and yields "".
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 取消所有换行符
     *
     * @param str 原始的数据
     * @return 数据
     */
    public static String flattenLines(String str) {
        // Each \r and each \n becomes its own space, so "a\r\nb" gives "a  b" with two spaces.
        return null == str ? "" : str.replaceAll("[\r\n]", " ");
    }

    public static void restartApp(Context context) {
        // 停止所有的Activity.
        ActivityStack.getInstance().finishAll();
        // Activities are already finished at this point; if the package has no launch intent,
        // nothing is relaunched and the process keeps running.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The REBOOT extra marks this launch as a restart. The process is killed right after
            // startActivity, so the pending launch starts the app in a new process.
            intent.putExtra("REBOOT", "reboot");
            //设置启动的Activity
            context.startActivity(intent);
            //结束自己的进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 判断APP是否在前台
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = am.getRunningAppProcesses();
            if (runningAppProcessInfos == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {
                // Only a process named exactly as the package counts, and only at
                // IMPORTANCE_FOREGROUND; a null process list or a missing ActivityManager gives
                // false.
                if (runningAppProcessInfo.processName.equals(packageName) && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 复制内容 该方法使用clipboard进行复制
     *
     * @param text       复制内容
     * @param isShowToast 是否显示Toast
     */
    public static void copyText(String text, boolean isShowToast) {
        // Null or empty text is not copied; the failure toast shows only when isShowToast is true.
        if (TextUtils.isEmpty(text)) {
            if (isShowToast) {
                ToastUtils.showRes(R.string.copy_failed);
            }
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText("Label", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            if (isShowToast) {
                ToastUtils.showRes(R.string.copy_success);
            }
        } else {
            if (isShowToast) {
                ToastUtils.showRes(R.string.copy_failed);
            }
        }
    }

    public static void copyTextWithToast(String txt) {
        SystemUtil.copyText(txt, true);
    }

    /**
     * 创建一段自定义大小字体的文字
     */
    public static SpannableString createSizedText(String text, int textSize,
                                                  int from, int end) {
        if (text == null) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, true);
        // The size is in dp because dip is true. from and end must lie within the text or setSpan
        // throws, so null text, turned into "", allows only 0 to 0.
        spannableString.setSpan(absoluteSizeSpan, from, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) BaseApplication.getAppContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing for a null view; the view's window token picks the window whose keyboard is
        // hidden.
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static String buildImageUrl(String imageUrl, int maxWidth) {
        float aspectRatio = FormatUtils.readFloat(imageUrl);
        int maxHeight = maxWidth;
        if (aspectRatio > 0) {
            // Height is the width divided by the ratio, truncated: width 300 and ratio 1.5 give
            // 200. A ratio of zero or less keeps the height equal to the width.
            maxHeight = (int) (maxWidth / aspectRatio);
        }
        return SystemUtil.appendImageParams(imageUrl, maxWidth, maxHeight);
    }

    public static String buildImageUrlFrom(String aspectRatioFrom, String imageUrl, int maxWidth) {
        // Same height rule as buildImageUrl, but the ratio is read from aspectRatioFrom.
        float aspectRatio = FormatUtils.readFloat(aspectRatioFrom);
        int maxHeight = maxWidth;
        if (aspectRatio > 0) {
            maxHeight = (int) (maxWidth / aspectRatio);
        }
        return SystemUtil.appendImageParams(imageUrl, maxWidth, maxHeight);
    }

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed. No
        // FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static String appendImageParams(String url, int width, int height) {
        // A url that ObjectUtils.isNotEmpty rejects becomes "". Only URLs containing
        // "files.example" with no query get a size query, or "?imageslim" when either size is zero
        // or less.
        if (ObjectUtils.isNotEmpty(url)) {
            if (url.contains("files.example") && !url.contains("?")) {
                if (width > 0 && height > 0) {
                    url += "?imageView2/0/w/" + width + "/h/" + height;
                } else {
                    url += "?imageslim";
                }
            }
        } else {
            url = "";
        }
        return url;
    }
}
