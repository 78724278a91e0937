package app.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.renraria.base_component.application.BaseApplication;

/**
 * 本地键值缓存（策略地址、设备号、引导标记、上传凭证、Cookie 等），保存在 SharedPreferences 中。
 */
public class CacheStore {

    private static final String NAME = "app_cache";

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static String getCacheValue(String key) {
        return getString(key);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
