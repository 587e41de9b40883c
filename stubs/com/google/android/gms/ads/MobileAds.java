// Stand-in for Google Mobile Ads' SDK entry point (see AdView): initialisation completes at once,
// and the sound settings have no ad sound to act on.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back synchronously, while the real SDK completes asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setAppMuted(boolean muted) {
    }

    public static void setAppVolume(float volume) {
    }
}
