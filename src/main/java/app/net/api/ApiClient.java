package app.net.api;

import app.net.interceptor.CommonHeaderInterceptor;
import app.net.interceptor.CookieInterceptor;
import app.net.interceptor.LoggingInterceptor;
import app.net.interceptor.SaveCookieInterceptor;
import app.net.interceptor.SignInterceptor;
import app.security.ReleaseKeyStore;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import k.b0;

import m.s;
import m.x.a.h_2;

/**
 * The built result lives in the static field retrofit, so every ApiClient instance shares one
 * client.
 */
public class ApiClient {
    public static s retrofit = null;

    public static class Holder{
        public static final ApiClient INSTANCE = new ApiClient();
        public static ApiClient getInstance(){
            return INSTANCE;
        }
    }

     public static ApiClient getInstance(){
        return Holder.getInstance();
    }

    public ApiClient(){
        // Holder creates the first instance and builds here; any later constructor call finds the
        // field set and builds nothing.
        if (retrofit == null){
            b0.a httpClient = new b0.a();

            try {
                //设置超时时间
                httpClient.a(6, TimeUnit.SECONDS);
                httpClient.b(6, TimeUnit.SECONDS);
                httpClient.c(6, TimeUnit.SECONDS);

                httpClient.a(new CommonHeaderInterceptor());
                SignInterceptor signInterceptor = new SignInterceptor();
                httpClient.a(signInterceptor);
                final LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                httpClient.a(loggingInterceptor);

                httpClient.a(new SaveCookieInterceptor());
                httpClient.a(new CookieInterceptor());

                //证书
                KeyStore keyStore = ReleaseKeyStore.loadKeyStore();
                // When loadKeyStore returns null, no socket factory is set and the client keeps
                // its own trust settings.
                if (keyStore != null) {
                    // Trust managers built from this store accept only chains anchored in the
                    // certificates the store holds.
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(keyStore);
                    TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                    // Exactly one X509TrustManager is needed because it is handed over together
                    // with the socket factory; any other result stops the build.
                    if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                        throw new IllegalStateException("Unexpected default1 trust managers:" + Arrays.toString(trustManagers));
                    }
                    X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    httpClient.a(sslContext.getSocketFactory(), trustManager);
                }

                //retrofit构建
                s.b builder = new s.b();
                builder.a(m.y.a.a.create());
                builder.a(h_2.a());
                builder.a(ApiConfig.getBaseUrl());
                builder.a(httpClient.a());
                retrofit = builder.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The shared build must have succeeded before this is called.
     */
    public <T> T createService(Class<T> serviceClass){
        return retrofit.a(serviceClass);
    }
}
