package app.net.api;

public class ApiConfig {
    /**
     * Read only while ApiClient builds its shared static client. The setting api.base.url
     * points it at another server.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "https://api.sample.example");
    }
}
