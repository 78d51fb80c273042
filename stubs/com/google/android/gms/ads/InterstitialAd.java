// Stand-in for Google Mobile Ads' InterstitialAd: the ad service is not rebuilt. loadAd makes it
// loaded at once; show puts up a plain full-screen dialog naming the ad unit, and unloads it.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Marked loaded at once, ignoring the request; the real class loads asynchronously and reports
     * through its listener.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad: " + adUnitId);
        dialog.setContentView(text);
        dialog.show();
    }
}
