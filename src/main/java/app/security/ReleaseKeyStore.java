/*
 * Builds a trust store in memory from one X.509 certificate read from the app asset release.cer,
 * stored in an empty PKCS12 KeyStore under the alias "trust".
 */
package app.security;

import com.renraria.base_component.application.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class ReleaseKeyStore {

    /**
     * Synchronized on the class, yet each call reopens the asset and returns a new KeyStore, so
     * nothing is cached between calls.
     */
    public synchronized static KeyStore loadKeyStore() {
        InputStream caInput = null;
        try {
            caInput = BaseApplication.getAppContext().getAssets().open("release.cer");

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca;
            // 获取证书
            ca = cf.generateCertificate(caInput);

            // 创建一个KeyStore
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // A KeyStore must be loaded before entries can be set; loading null creates it empty
            // instead of reading a file.
            keyStore.load(null, null);     //  初始化空的KeyStore
            keyStore.setCertificateEntry("trust", ca);

            return keyStore;

        } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        } finally {
            if (caInput != null) {
                try {
                    caInput.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached after any I/O, certificate or keystore failure, which is only printed, so
        // callers must handle null.
        return null;
    }
}
