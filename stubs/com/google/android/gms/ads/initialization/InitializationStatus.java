// Stand-in for Google Mobile Ads' initialisation result (see AdView): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
