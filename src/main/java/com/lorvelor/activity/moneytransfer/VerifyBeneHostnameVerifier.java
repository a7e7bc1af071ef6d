/*
 * Hostname verifier built for VerifyBeneficiaryTask. Each verify call returns whatever
 * HttpsURLConnection's default verifier decides, and the stored task is never consulted.
 */
package com.lorvelor.activity.moneytransfer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class VerifyBeneHostnameVerifier  implements HostnameVerifier {
        final VerifyBeneficiaryTask task;

        VerifyBeneHostnameVerifier(VerifyBeneficiaryTask verifyBeneficiaryTask) {
                task = verifyBeneficiaryTask;
        }

    // delegates to the platform's default hostname check
    @Override
    public boolean verify(String urlHostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(urlHostname, session);
    }
}
