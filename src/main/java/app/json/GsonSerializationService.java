/*
 * Supplies ARouter's JSON service at path "/service/json", converting between objects and JSON
 * text with a single Gson instance.
 */
package app.json;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class GsonSerializationService implements SerializationService {

    public Gson gson;

    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        ensureGson();
        return gson.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        ensureGson();
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        ensureGson();
        return gson.fromJson(input, clazz);
    }

    /**
     * Creates the Gson on demand, so the three conversion methods still work if they run before
     * init; init always replaces the instance.
     */
    public void ensureGson() {
        if (gson == null) {
            gson = new Gson();
        }
    }
}
