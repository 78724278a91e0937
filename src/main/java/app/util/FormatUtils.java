/*
 * Formats numbers into display strings and parses strings into typed numbers with a fallback. The
 * display forms are capped badges, "k" and "W" abbreviations and trimmed decimals. It also
 * produces random strings and integers and holds small UI helpers tied to the session user.
 * formatCountOrDefault chains parseNumber and formatDouble, and formatThousands and
 * formatTenThousands both finish through trimTrailingZeros. All members are static with no shared
 * state; isCurrentId and setVisibilityByState read the current uid from UserSession on each call.
 */
package app.util;

import android.view.View;

import app.session.UserSession;
import app.layout.LayoutSizer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

/**
 * 数据格式化工具类
 */
public class FormatUtils {

    /**
     * 保留小数点后10位
     */
    public static String formatDecimal(double d) {
        String den = "";
        try {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setGroupingUsed(false);
            nf.setMaximumFractionDigits(10);
            // DOWN truncates instead of rounding, so 1.23456789019 gives "1.2345678901". The
            // separator follows the default locale, and any exception leaves the empty string.
            nf.setRoundingMode(RoundingMode.DOWN);
            den = nf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return den;
    }


    // 格式化红点数量，最多显示99+
    public static String formatBadgeCount(int count) {
        // The cap is checked first, then non-positive values, so 150 gives "99+" and 0 or -3 give
        // "".
        if (count > 99) return "99+";
        if (count <= 0) return "";
        return String.valueOf(count);
    }

    // 格式化带正号的数量，最多显示+99
    public static String formatSignedCount(int count) {
        if (count > 99) return "+99";
        if (count <= 0) return "";
        return "+" + count;
    }

    public static String randomAlphanumeric(int count) {
        // A fresh Random per call draws each character uniformly from the 62 characters of
        // charSet; a count of 0 or less gives "".
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        String charSet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < count; i++) {
            int number = random.nextInt(charSet.length());
            char ch = charSet.charAt(number);
            buffer.append(ch);
        }
        return buffer.toString();
    }

    public static String formatThousands(int count) {
        String d;
        if (count > 999) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // Example: 1500 becomes 1.5, formats as "1.5" and yields "1.5k". 1000 formats as
            // "1.0", trims to "1" and yields "1k".
            d = decimalFormat.format(count * 1.0f / 1000);
            d = trimTrailingZeros(d);
            d += "k";
        } else {
            d = String.valueOf(count);
        }
        return d;
    }

    public static String formatTenThousands(int count) {
        String d;
        if (count > 9999) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // Example: 25000 gives "2.5W", and 10000 gives "1.0", which trims to "1" and yields
            // "1W".
            d = decimalFormat.format(count * 1.0f / 10000);
            d = trimTrailingZeros(d);
            d += "W";
        } else {
            d = String.valueOf(count);
        }
        return d;
    }

    public static boolean isCurrentId(String id) {
        // True only when id is non-empty, a uid is present and the two are equal; the session uid
        // is read twice.
        return ObjectUtils.isNotEmpty(id) && ObjectUtils.isNotEmpty(UserSession.getCurrentUid()) && id.equals(UserSession.getCurrentUid());
    }

    // 去除浮点数后面无效的0
    public static String trimTrailingZeros(Object value) {
        String strValue = String.valueOf(value);
        // The dot must exist after position 0, so ".50" is left as is. Otherwise "2.500" loses its
        // trailing zeros to become "2.5", and "2.000" becomes "2." and then "2".
        if (strValue.indexOf(".") > 0) {
            // 去掉多余的0
            strValue = strValue.replaceAll("0+?$", "");
            // 如最后一位仍是.则去掉
            strValue = strValue.replaceAll("[.]$", "");
        }
        return strValue;
    }

    public static float readFloat(String ratio) {
        return LayoutSizer.getInstance().parseRatio(ratio);
    }

    public static int randomInRange(int min, int max) {
        Random rand = new Random();
        // max must not be less than min or nextInt throws. Example: min 3 and max 5 give
        // nextInt(3) in 0 to 2, plus 3 gives 3 to 5.
        return rand.nextInt(max - min + 1) + min;
    }

    /**
     * The runtime type of defaultValue picks the parser, and only Integer, Long, Short, Float and
     * Double are handled. Any other subtype, or a null default, returns defaultValue unchanged.
     * Null or unparsable text is caught and also yields the default, so parseNumber("12x", 0)
     * gives 0 and parseNumber("12", 0L) gives 12L.
     */
    public static <T extends Number> T parseNumber(String text, T defaultValue) {
        T result = defaultValue;
        try {
            if (defaultValue instanceof Integer) {
                result = (T)Integer.valueOf(Integer.parseInt(text));
            } else if (defaultValue instanceof Long) {
                result = (T)Long.valueOf(Long.parseLong(text));
            } else if (defaultValue instanceof Short) {
                result = (T)Short.valueOf(Short.parseShort(text));
            } else if (defaultValue instanceof Float) {
                result = (T)Float.valueOf(Float.parseFloat(text));
            } else if (defaultValue instanceof Double) {
                result = (T)Double.valueOf(Double.parseDouble(text));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatCount999(int count) {
        // The cap is checked before non-positive values, so 1200 gives "999+" and 0 gives "".
        if (count > 999) return "999+";
        if (count <= 0) return "";
        return String.valueOf(count);
    }

    public static String formatCountOrDefault(String str, int defaultCount) {
        // A parse failure counts as 0, so text that is not a number falls through to defaultCount.
        // Example: "25000" gives 2.5 and "2.5W"; "abc" with default 5 gives "5".
        int count = parseNumber(str, 0);
        if (count >= 10000) {
            return formatDouble(count / 10000d) + "W";
        } else {
            return count > 0 ? String.valueOf(count) : String.valueOf(defaultCount);
        }
    }

    public static String formatDouble(Double count) {
        if(count == null) return "";
        String str = String.valueOf(count);
        // A whole double prints with a ".0" suffix, so 3.0 returns "3" through the int cast; other
        // values go through the one-decimal format.
        if(str.endsWith(".0")) {
            return "" + (int) count.floatValue();
        } else {
            DecimalFormat df= new DecimalFormat("0.0");
            str = df.format(count);
            // Rounding can produce a ".0" again, for example 2.96 formats as "3.0" and is returned
            // as "3".
            if(str.endsWith(".0")) {
                str = str.replace(".0", "");
            }
            return str;
        }
    }

    public static void setVisibilityByState(String id, int followState, View view) {
        if(isCurrentId(id)) {
            view.setVisibility(View.GONE);
            return;
        }

        // The session user's own id always hides the view first; after that, followState 1 hides
        // it and any other value shows it.
        if (followState == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isClickIntervalPassed(long now, long last) {
        // Strictly greater: calls exactly 800 ms apart return false.
        return now - last > 800;
    }

    public static String getLabelForLevel(int level) {
        String label = "";
        // Negative levels get their own label, and 0 and any level above 5 share the final else
        // label.
        if (level >= 0) {
            if (level == 1) {
                label = "优质穿搭博主";
            } else if (level == 2) {
                label = "球鞋攻略专家";
            } else if (level == 3) {
                label = "专业测评大师";
            } else if (level == 4) {
                label = "情报专家";
            } else if (level == 5) {
                label = "球鞋开箱达人";
            } else {
                label = "行情点评达人";
            }
        } else {
            label = "可能感兴趣的人";
        }
        return label;
    }
}
