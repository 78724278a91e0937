// Part of the replacement for the app's /capi backend, which can't be had here: one API call as the
// handlers see it (the fields of the signed body's "param", or of a plain JSON body, and the caller).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The request fields, the headers and the caller's uid (null when the token is missing or unknown). */
final class Req {
    final JsonObject p;
    final Map<String, String> headers;
    final String uid;

    Req(JsonObject p, Map<String, String> headers, String uid) {
        this.p = p;
        this.headers = headers;
        this.uid = uid;
    }

    /** The first non-empty value among the keys, as a string; "" when none is there. */
    String s(String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        return "";
    }

    boolean has(String key) {
        JsonElement e = p.get(key);
        return e != null && !e.isJsonNull();
    }

    int i(String key, int def) {
        try {
            return has(key) ? (int) p.get(key).getAsDouble() : def;
        } catch (RuntimeException notANumber) {
            return def;
        }
    }

    JsonArray arr(String key) {
        JsonElement e = p.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The strings of the first array among the keys, or of any array in the body when none matches. */
    List<String> strs(String... keys) {
        JsonArray a = null;
        for (String k : keys) if (a == null && p.get(k) != null && p.get(k).isJsonArray()) a = p.get(k).getAsJsonArray();
        if (a == null) for (Map.Entry<String, JsonElement> e : p.entrySet()) if (a == null && e.getValue().isJsonArray()) a = e.getValue().getAsJsonArray();
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    int page() {
        int v = i("page", 1);
        return v <= 0 ? 1 : v;
    }

    int size(int def) {
        int v = i("size", def);
        return v <= 0 ? def : v;
    }

    /** A PageListBean / CommonListBean of the page asked for: list, page (echoed), size, total. */
    <T> Map<String, Object> page(List<T> all, int defSize, Function<T, ?> render) {
        return page(all, defSize, render, "", null);
    }

    /** As page(), but when the cursor id is given the slice starts after the item with that id. */
    <T> Map<String, Object> page(List<T> all, int defSize, Function<T, ?> render, String cursor, Function<T, String> id) {
        int pg = page(), sz = size(defSize), from = Math.min(all.size(), (pg - 1) * sz);
        if (!cursor.isEmpty() && id != null) {
            from = all.size();
            for (int k = 0; k < all.size(); k++) if (cursor.equals(id.apply(all.get(k)))) from = k + 1;
        }
        List<Object> list = new ArrayList<>();
        for (T t : all.subList(from, Math.min(all.size(), from + sz))) list.add(render.apply(t));
        return Store.m("list", list, "page", pg, "size", sz, "total", all.size());
    }

    /** The caller, for the few open paths that still act for a user. */
    String caller() {
        if (uid == null) throw new ApiError(Store.EXPIRED, "token timeout, please log in again");
        return uid;
    }
}
