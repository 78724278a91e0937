/*
 * Checks URL and phone input, and caps the phone field's length to match the phone rule.
 */
package app.util;

import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

public class InputValidator {

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Prefix check only, ignoring case; nothing after the scheme is validated.
        if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isValidPhone(String areaCode, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(areaCode)) {
            return false;
        }
        // Only length is checked, not digits: "+86" needs exactly 11 characters, and any other
        // non-empty code needs 7 to 15 inclusive.
        if (areaCode.equals("+86")) {
            return phone.length() == 11;
        } else {
            return phone.length() >= 7 && phone.length() <= 15;
        }
    }

    public static void applyPhoneLengthFilter(String areaCode, EditText mEditPhone) {
        if (!TextUtils.isEmpty(areaCode) && areaCode.equals("+86")) {
            // setFilters replaces any filters already on the field; the caps of 11 and 15 equal
            // isValidPhone's upper bounds.
            mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
    }
}
