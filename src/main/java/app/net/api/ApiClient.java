/*
 * Builds one Retrofit instance for the app and creates service proxies from it. The first
 * constructor call, normally through the Holder singleton, creates an OkHttp client with 6 second
 * timeouts and five interceptors. When ReleaseKeyStore supplies a KeyStore, TLS trusts only that
 * store's anchors. The client is wrapped with Gson and RxJava2 adapters and kept in the static
 * retrofit field that createService reads.
 */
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

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Retrofit retrofit = null;

    /**
     * The nested class is initialised on the first getInstance call, so the singleton is built
     * lazily and only once, under the JVM's class initialisation lock.
     */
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
        // retrofit is static, so a later new ApiClient() reuses the built client. After a failed
        // build it stays null, and the next constructor call tries again.
        if (retrofit == null){
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            try {
                //设置超时时间
                httpClient.connectTimeout(6, TimeUnit.SECONDS);
                httpClient.readTimeout(6, TimeUnit.SECONDS);
                httpClient.writeTimeout(6, TimeUnit.SECONDS);

                // OkHttp runs application interceptors in the order they were added, so an
                // outgoing request passes headers, then signing, logging and the two cookie
                // interceptors.
                httpClient.addInterceptor(new CommonHeaderInterceptor());
                SignInterceptor signInterceptor = new SignInterceptor();
                httpClient.addInterceptor(signInterceptor);
                final LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                httpClient.addInterceptor(loggingInterceptor);

                httpClient.addInterceptor(new SaveCookieInterceptor());
                httpClient.addInterceptor(new CookieInterceptor());

                //证书
                KeyStore keyStore = ReleaseKeyStore.loadKeyStore();
                if (keyStore != null) {
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(keyStore);
                    TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                    // sslSocketFactory also needs the X509TrustManager itself, so the factory must
                    // yield exactly one manager of that type. Anything else throws inside the try
                    // and ends the build with retrofit still null.
                    if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                        throw new IllegalStateException("Unexpected default1 trust managers:" + Arrays.toString(trustManagers));
                    }
                    X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    httpClient.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
                }

                //retrofit构建
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(GsonConverterFactory.create());
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                builder.baseUrl(ApiConfig.getBaseUrl());
                builder.client(httpClient.build());
                retrofit = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires a completed build: if the constructor's try block failed, retrofit is null and this
     * throws NullPointerException.
     */
    public <T> T createService(Class<T> serviceClass){
        return retrofit.create(serviceClass);
    }
}
