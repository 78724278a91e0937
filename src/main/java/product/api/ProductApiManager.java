/*
 * Holds a single Retrofit-generated ProductApi in a static field; the holder class builds the
 * instance, and with it the service, on the first getInstance call, and getService returns that
 * service.
 */
package product.api;

import app.net.RetrofitClient;

public class ProductApiManager {

    private static ProductApi service;

    private static class SingletonHolder {
        private static final ProductApiManager instance = new ProductApiManager();

        public static ProductApiManager getInstance() {
            return instance;
        }
    }

    public ProductApiManager() {
        service = RetrofitClient.getInstance().createService(ProductApi.class);
    }

    public static ProductApiManager getInstance() {
        return ProductApiManager.SingletonHolder.getInstance();
    }

    public ProductApi getService() {
        return service;
    }
}
