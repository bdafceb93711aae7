/*
 * Wraps the platform's default X509 trust manager, built from a given KeyStore, and forwards every
 * client check, server check and issuer query to it unchanged.
 */
package tw.gov.evneZo.android.util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class EasyX509TrustManager implements X509TrustManager {
	// Wraps the default X509TrustManager.
	private X509TrustManager standardTrustManager = null;

	public EasyX509TrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
		// The factory for the default algorithm is initialised with the given keystore; under the
		// JSSE API, a null keystore makes it use the system's trusted certificates.
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(keyStore);
		TrustManager[] trustmanagers = factory.getTrustManagers();
		// An empty result is reported as NoSuchAlgorithmException, so construction fails before
		// any check can run.
		if (trustmanagers.length == 0) {
			throw new NoSuchAlgorithmException("no trust manager found");
		}
		// Only the first returned manager is kept, and the cast requires it to be an
		// X509TrustManager.
		standardTrustManager = (X509TrustManager) trustmanagers[0];
	}

	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		standardTrustManager.checkClientTrusted(chain, authType);
	}

	// Validates the server chain with the wrapped trust manager.
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		standardTrustManager.checkServerTrusted(chain, authType);
	}

	// Returns the issuers accepted by the wrapped trust manager.
	public X509Certificate[] getAcceptedIssuers() {
		return standardTrustManager.getAcceptedIssuers();
	}
}
