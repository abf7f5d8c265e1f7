/* Plain stand-in for the AppBrain SDK's ad placement ids. */
package com.appbrain;

public class AdId {
    public static final AdId EXIT = new AdId();

    private AdId() {
    }
}
