/*
 * X509 trust manager that defers client and server chain checks and the issuer list to the
 * system's default X509TrustManager. A fresh default manager is looked up on every call from a
 * TrustManagerFactory using the default algorithm. Any chain the platform trust store rejects is
 * rejected here too.
 */
package com.lorvelor.activity.moneytransfer;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class VerifyBeneTrustManager implements X509TrustManager {
    final VerifyBeneficiaryTask task;

    VerifyBeneTrustManager(VerifyBeneficiaryTask task)
    {
        this.task = task;
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore selects the platform's built-in trusted authorities.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Security errors during lookup are wrapped in CertificateException to fit the
            // checkClientTrusted and checkServerTrusted signatures.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return defaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // If the default manager can't be found, an empty array is returned instead of
            // throwing.
            return new X509Certificate[0];
        }
    }

}
