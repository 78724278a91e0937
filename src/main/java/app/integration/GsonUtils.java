package app.integration;

import com.google.gson.Gson;

import f.f.b.e_2;
import f.f.b.r;

public class GsonUtils {

    public static Gson gson = null;

    /**
     * Built once on first use and reused afterwards.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new e_2().a();
        }
        return gson;
    }

    public static <T> String toJson(T t) {
        return getGson().a(t);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Returns null instead of throwing when the call fails with r, so callers must handle
        // null.
        try {
            return getGson().a(json, classOfT);
        } catch (r e) {
            e.printStackTrace();
        }
        return null;
    }
}
