/*
 * Hostname verifier that hands every check to the platform's default HttpsURLConnection verifier,
 * so it accepts exactly the hosts that verifier accepts.
 */
package com.lorvelor.activity.moneytransfer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class RemittanceHostnameVerifier implements HostnameVerifier {
    final RemittanceTask task;

    RemittanceHostnameVerifier(RemittanceTask task)
    {
        this.task = task;
    }


    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
