/*
 * Builds the community API service from ApiClient when the nested holder class is first touched
 * through getInstance(). Callers then fetch it with getService().
 */
package app.community.api2;

import app.net.api.ApiClient;

/**
 * @description: 社区模块网络请求工厂
 */
public class CommunityServiceHolder {
    /**
     * Static, so each construction of the holder overwrites it. It stays null until getInstance()
     * has run.
     */
    public static CommunityApi service;

    public CommunityServiceHolder() {
        service = ApiClient.getInstance().createService(CommunityApi.class);
    }

    public static class SingletonHolder {
        public static final CommunityServiceHolder instance = new CommunityServiceHolder();

        public static CommunityServiceHolder getInstance() {
            return instance;
        }
    }

    public static CommunityServiceHolder getInstance() {
        return SingletonHolder.getInstance();
    }

    public CommunityApi getService() {
        return service;
    }

}
