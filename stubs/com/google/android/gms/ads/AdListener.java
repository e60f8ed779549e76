// Stand-in for Google Mobile Ads (no ad service here): ad events, ignored unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
