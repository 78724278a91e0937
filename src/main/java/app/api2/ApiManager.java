/*
 * Builds one shared ApiService through ApiClient when the nested holder class first loads its
 * ApiManager. Callers reach that service through getInstance().getService().
 */
package app.api2;

import app.net.api.ApiClient;

public class ApiManager {

    public static class InstanceHolder {
        public static final ApiManager instance = new ApiManager();

        public static ApiManager getInstance() {
            return instance;
        }
    }

    public static ApiService service;

    public static ApiManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public ApiService getService() {
        return service;
    }

    public ApiManager() {
        service = ApiClient.getInstance().createService(ApiService.class);
    }

}
