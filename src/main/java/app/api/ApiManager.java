/*
 * Keeps one MainService built by ApiClient.getInstance().createService. The Holder class creates
 * the single shared ApiManager on first access, and its constructor stores the service in a static
 * field that getService returns. Creating another ApiManager directly replaces that shared field.
 */
package app.api;

import app.net.api.ApiClient;

public class ApiManager {
    public static MainService service;

    public ApiManager() {
        service = ApiClient.getInstance().createService(MainService.class);
    }
    /**
        Initialization-on-demand
     */
    public static class Holder {
        public static final ApiManager INSTANCE =
                new ApiManager();
        public static ApiManager getInstance() {
            return Holder.INSTANCE;
        }
    }
    public static ApiManager getInstance() {
        return Holder.getInstance();
    }
    
    public MainService getService() {
        return service;
    }


}
