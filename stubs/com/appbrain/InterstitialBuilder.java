/*
 * Plain stand-in for the AppBrain SDK's InterstitialBuilder: no ad service is reached, so show
 * shows nothing and answers false. Each offer is logged under "AppBrain".
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InterstitialBuilder {

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setFinishOnExit(Activity activity) {
        return this;
    }

    public boolean show(Context context) {
        Log.i("AppBrain", "interstitial offered, none shown");
        return false;
    }
}
