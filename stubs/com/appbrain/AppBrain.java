/* Plain stand-in for the AppBrain SDK: there is no ad service to start. */
package com.appbrain;

import android.content.Context;

public class AppBrain {

    public static void init(Context context) {
    }
}
