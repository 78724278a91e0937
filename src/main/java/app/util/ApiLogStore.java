/*
 * Holds an in-memory list of API log entries, shared through one holder instance and kept newest
 * first.
 */
package app.util;

import com.renraria.base_component.mvp.bean.ApiLogBean;

import java.util.ArrayList;
import java.util.List;

public class ApiLogStore {
    public List<ApiLogBean> logs = new ArrayList<>();

    public ApiLogStore() {
    }

    public static ApiLogStore getInstance() {
        return ApiLogStoreHolder.getInstance();
    }

    public static class ApiLogStoreHolder {
        public static ApiLogStore instance = new ApiLogStore();

        public static ApiLogStore getInstance() {
            return instance;
        }
    }

    /**
     * 将日志插入到列表最前面
     */
    public synchronized void addLog(ApiLogBean apiLogBean) {
        // The list is public and could be set to null from outside, in which case the entry is
        // dropped.
        if (this.logs != null) {
            this.logs.add(0, apiLogBean);
        }
    }
}
