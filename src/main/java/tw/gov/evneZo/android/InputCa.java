/*
 * Builds a TrustManagerFactory whose key store holds only one CA certificate, read from the app
 * asset grca2.cer. TLS clients that use its trust managers accept only server chains that lead to
 * that certificate. The public static method creates an instance and delegates to inputCa.
 */
package tw.gov.evneZo.android;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;

public class InputCa {
    public static TrustManagerFactory getTrustManagerFactory(Context context) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IOException {
        InputCa ca = new InputCa();

        return ca.inputCa(context);
    }

    private static TrustManagerFactory inputCa(Context context) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = context.getAssets().open("grca2.cer");
        Certificate ca = cf.generateCertificate(caInput);
        System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
        caInput.close();
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null initializes an empty in-memory store; without this,
        // setCertificateEntry throws KeyStoreException.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // The factory is initialized from this single-entry store instead of the system defaults,
        // so no other CA is trusted.
        tmf.init(keyStore);
        return tmf;
    }
}
