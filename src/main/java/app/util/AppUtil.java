/*
 * Static helpers for screen size, dp conversion, clipboard copy, price and name formatting, image
 * URL parameters and a tap-debounce check. The debounce keeps its state in the public static
 * fields lastActionTime and lastActionId, which isRapidTap and isRepeatAction share across the
 * whole process, so an action recorded by any caller ends the current window for every other
 * caller.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import app.session.UserSession;
import app.core.base.util.toast.ToastUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtil {

    public static long lastActionTime;
    public static long repeatIntervalMillis = 300;
    public static int lastActionId = -1;

    /**
     * Registers the app id from UserSession with the WeChat SDK and reports whether the WeChat
     * client is installed.
     */
    public static boolean isSupportedByChannel(Context mContext) {
        IWXAPI launcherConfig = WXAPIFactory.createWXAPI(mContext, null);
        launcherConfig.registerApp(UserSession.appId);
        return launcherConfig.isWXAppInstalled();
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * 判断该动作是否重复
     *
     * @return true-重复触发，false-不是重复触发
     */
    public static boolean isRapidTap() {
        // Uses action id -1, the same as lastActionId's initial value, with the shared interval
        // that starts at 300 ms.
        return isRepeatAction(-1, repeatIntervalMillis);
    }

    /**
     * 返回分裂的符号后面的字符串
     */
    public static String getSecondPart(String appPkgCode) {
        try {
            if (TextUtils.isEmpty(appPkgCode)) {
                return "";
            }
            // Only the part after the first hyphen is kept: "ab-cd-ef" gives "cd", while "a-"
            // splits to just "a" and so returns "a-" whole.
            String[] split = appPkgCode.split("-");
            if (split.length > 1) {
                return split[1];
            } else {
                return appPkgCode;
            }
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 判断该动作是否重复
     *
     * @param actionId 动作ID
     * @return true-重复触发，false-不是重复触发
     */
    public static boolean isRepeatAction(int actionId, long repeatIntervalMillis) {
        long current = System.currentTimeMillis();
        long last = lastActionTime;
        // A repeat needs the same id and less than the interval since the last accepted action.
        // With 300 ms and id 5 accepted at 1000 ms, a call at 1200 ms is a repeat and one at 1350
        // ms is not, because a repeat does not move lastActionTime.
        if (lastActionId == actionId && last > 0 && current - last < repeatIntervalMillis) {
            return true;
        }

        lastActionTime = current;
        lastActionId = actionId;
        return false;
    }


    /**
     * 格式化钱 31.006999 下取整 向下取整
     */
    public static String formatPriceDown(Double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // DOWN truncates toward zero, so 31.006999 gives "31.00" and -1.239 gives "-1.23".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(value);
    }


    /**
     * 格式化1位小数
     */
    public static String formatOneDecimal(Double value) {
        // Default DecimalFormat rounding is HALF_EVEN, so 0.25 formats as "0.2".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(value);
    }

    /**
     * 格式化钱
     *
     * @param value ¥ 1.23
     */
    public static String formatYuan(Double value) {
        return "\u00a5 " + new DecimalFormat("0.00").format(value);
    }

    public static boolean isValidUserName(String value) {
        boolean result = false;
        String regex = "^[a-zA-Z0-9\\u4E00-\\u9FA5_-]{2,30}$";// 只允许字母,数字,中文,英文横杠,英文下划线
        Pattern pattern = Pattern.compile(regex);
        // value must be non-null, since Pattern.matcher throws on null.
        Matcher matcher = pattern.matcher(value);
        if (matcher.matches()) {
            String chineseChar = "[^\\u4e00-\\u9fa5]";
            int chineseCount = value.replaceAll(chineseChar, "").length();
            int count = value.length();
            // 中文按3计，其他字符按1.5计，总长度需在4到30之间
            int length = (int) (chineseCount * 3 + (count - chineseCount) * 1.5);
            if (length >= 4 && length <= 30) {
                result = true;
            }
        }
        return result;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (copy != null) {
            ClipData clipData = ClipData.newPlainText("doNewBoard", text);
            copy.setPrimaryClip(clipData);
            // The toast appears only when the clipboard service exists; otherwise nothing happens.
            ToastUtils.showText("复制成功");
        }
    }

    //只有自有的链接地址才适用
    public static String appendImageParams(String url, int width, int height) {
        if (ObjectUtils.isNotEmpty(url)) {
            // Only URLs containing "files.example" with no query yet are changed. Width 200 and
            // height 100 append "?imageView2/0/w/200/h/100", and a size of zero or less appends
            // "?imageslim". A url that ObjectUtils.isNotEmpty rejects becomes "".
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
