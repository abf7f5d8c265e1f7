/*
 * Plain stand-in for Google Mobile Ads' InterstitialAd. No ad network is reached here: a load
 * brings no ad, so it is never loaded nor loading. Loads and shows are logged under "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial load");
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
        Log.i("Ads", "interstitial show");
    }
}
