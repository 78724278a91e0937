package app.net;

import app.net.api.ApiClient;

/**
 * 模块的接口服务入口，服务由共享的 ApiClient 构建。
 */
public class RetrofitClient {

    private static class Holder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return Holder.INSTANCE;
    }

    public <T> T createService(Class<T> serviceClass) {
        return ApiClient.getInstance().createService(serviceClass);
    }
}
