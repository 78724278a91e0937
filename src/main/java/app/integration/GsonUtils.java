package app.integration;

import com.google.gson.Gson;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class GsonUtils {

    public static Gson gson = null;

    /**
     * Built once on first use and reused afterwards.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    public static <T> String toJson(T t) {
        return getGson().toJson(t);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Returns null instead of throwing when the call fails with JsonSyntaxException, so callers must handle
        // null.
        try {
            return getGson().fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
