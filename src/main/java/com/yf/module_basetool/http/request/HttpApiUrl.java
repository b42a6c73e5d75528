package com.yf.module_basetool.http.request;

import android.net.Uri;

import okhttp3.HttpUrl;

/**
 * Addresses of the server's web pages (policy, agreement, CFCA, authorisation, electronic signature),
 * under the base URL GlobalConfigModule is built with.
 */
public class HttpApiUrl {

    private final String baseUrl;

    public HttpApiUrl(HttpUrl baseUrl) {
        this.baseUrl = baseUrl.toString();
    }

    public String getPersonCfcaUrl() {
        return baseUrl + "html/cfcaProtocol.html";
    }

    public String getPersonPolicyUrl(int logonType) {
        return baseUrl + "html/privacyPolicy.html?type=" + logonType;
    }

    public String getAgreementProtocol(int logonType) {
        return baseUrl + "html/userAgreement.html?type=" + logonType;
    }

    /**
     * A format string: the name, then the ID card number, go into the two %s.
     */
    public String getPersonAuthUrl() {
        return baseUrl + "html/personAuth.html?name=%s&idCard=%s";
    }

    public String getElectronicSign(String merchantName, String merchantAddress, String merchantSignature) {
        return baseUrl + "html/electronicSign.html?merchantName=" + Uri.encode(merchantName)
                + "&merchantAddress=" + Uri.encode(merchantAddress)
                + "&merchantSignature=" + Uri.encode(merchantSignature);
    }
}
