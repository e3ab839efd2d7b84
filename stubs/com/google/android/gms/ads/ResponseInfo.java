// Stand-in for Google Mobile Ads' ResponseInfo.
package com.google.android.gms.ads;

/** Which adapter served an ad. */
public final class ResponseInfo {
    public final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() { return adapterClassName; }
}
