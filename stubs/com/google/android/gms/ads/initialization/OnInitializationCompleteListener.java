// Stand-in for Google Mobile Ads' initialisation listener (see AdView).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
