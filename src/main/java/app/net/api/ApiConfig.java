package app.net.api;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

public class ApiConfig {
    /**
     * Read only while ApiClient builds its shared static client. The setting api.base.url
     * points it at another server.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "https://api.sample.example");
    }

    /**
     * The upload configuration every UploadManager starts from. The setting upload.host (host,
     * port and path, e.g. 127.0.0.1:8080/upload) sends uploads to another server over http.
     */
    public static Configuration.Builder uploadConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        String host = System.getProperty("upload.host");
        if (host != null) {
            builder.zone(new FixedZone(new String[]{host})).useHttps(false);
        }
        return builder;
    }
}
