/*
 * Holds deep-link payloads that could not be routed yet, keyed by page code, and replays them
 * through DeepLinkRouter.dispatchPage when flushResults is called.
 */
package app.json.cache;

import android.util.SparseArray;

import app.jump.router.DeepLinkRouter;

import org.json.JSONObject;

public class JsonResultCache {


    /**
     * One entry per page code: caching a second payload for the same code replaces the first.
     */
    public SparseArray<JSONObject> pendingResults = new SparseArray<JSONObject>();

    public static class JsonCacheHolder {
        public static JsonResultCache instance = new JsonResultCache();
    }

    public static JsonResultCache getInstance() {
        return JsonCacheHolder.instance;
    }

    //添加未处理的事件
    public void cacheResult(int type, JSONObject data) {
        pendingResults.put(type, data);
    }

    public JsonResultCache() {
    }

    //发布未处理的事件
    public void flushResults() {
        for (int i = 0; i < pendingResults.size(); i++) {
            DeepLinkRouter.dispatchPage(pendingResults.keyAt(i), pendingResults.valueAt(i), true);
        }

        pendingResults.clear();
    }
}
