// Stand-in for Google Mobile Ads' AdValue (the stand-in ads report no paid events).
package com.google.android.gms.ads;

/** Revenue of one paid event, in micros of the currency. */
public final class AdValue {
    public final int precisionType;
    public final String currencyCode;
    public final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() { return currencyCode; }

    public long getValueMicros() { return valueMicros; }
}
