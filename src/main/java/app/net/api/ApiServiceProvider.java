/*
 * Creates one ApiService proxy from ApiClient's shared Retrofit when Holder is first used, and
 * keeps it in a static field that getApiService returns.
 */
package app.net.api;

public class ApiServiceProvider {
    public static ApiService apiService;

    public static class Holder{
        public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();
        public static ApiServiceProvider getInstance(){
            return INSTANCE;
        }
    }

    public static ApiServiceProvider getInstance(){
        return Holder.getInstance();
    }

    public ApiService getApiService(){
        return apiService;
    }

    public ApiServiceProvider(){
        apiService = ApiClient.getInstance().createService(ApiService.class);
    }


}
