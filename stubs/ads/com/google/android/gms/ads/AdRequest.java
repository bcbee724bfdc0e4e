// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a request carries
// nothing, and nothing is ever sent.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
