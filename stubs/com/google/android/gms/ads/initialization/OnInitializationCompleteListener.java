// Stand-in for the ads SDK, which no registry here serves: an ad service with no ad to serve.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
