package app.net.api;

public class ApiConfig {
    /**
     * Read only while ApiClient builds its shared static client.
     */
    public static String getBaseUrl() {
        return "https://api.sample.example";
    }
}
