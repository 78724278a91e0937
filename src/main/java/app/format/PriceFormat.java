/*
 * Formats nullable Double amounts as text, treating null as 0. Every method truncates toward zero
 * with RoundingMode.DOWN rather than rounding. formatPriceWithSymbol puts the resource currency
 * symbol and a space before the two-decimal form.
 */
package app.format;

import com.renraria.base_component.R;

import app.util.ResourceUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PriceFormat {
    /**
     * Uses the default locale's separators, no grouping, and at most 4 fraction digits with
     * trailing zeros dropped, so 1234.56789 gives "1234.5678". Returns "" on an exception.
     */
    public static String formatNumber(Double value) {
        try {
            double p = 0.0d;
            if (value != null) {
                p = value;
            }
            NumberFormat format = NumberFormat.getNumberInstance();
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(4);
            format.setRoundingMode(RoundingMode.DOWN);

            return format.format(p);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatInteger(Double value) {
        double p = 0.0d;
        if (value != null) {
            p = value;
        }
        final DecimalFormat decimalFormat = new DecimalFormat("0");//格式化设置
        // DOWN truncates toward zero, so 9.99 gives "9" and -2.7 gives "-2".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(p);//format 返回的是字符串
    }

    public static String formatTwoDecimals(Double value) {
        double p = 0.0d;
        if (value != null) {
            p = value;
        }
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化设置
        // 12.349 gives "12.34" and 5 gives "5.00".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(p);//format 返回的是字符串
    }

    public static String formatPriceWithSymbol(Double txt) {
        return ResourceUtil.getStringById(R.string.price_symbol) + " " + formatTwoDecimals(txt);
    }
}
