// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only the members that
// the app calls. BANNER is the usual 320 x 50 dp banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
