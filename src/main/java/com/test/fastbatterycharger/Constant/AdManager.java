/*
 * Keeps one shared interstitial ad for the app. loadInterstitialAd builds and requests a fresh ad,
 * and showInterstitialAd shows the ad if it has loaded and then always requests the next one.
 */
package com.test.fastbatterycharger.Constant;

import android.content.Context;

import com.feelingv.powerdr.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
	private static final AdManager instance = new AdManager();
	InterstitialAd interstitialAd;
	public int batteryLevel;
	public static AdManager getInstance(){
		return instance;
	}
	public void loadInterstitialAd(Context context){
		try {
			interstitialAd = new InterstitialAd(context);
			interstitialAd.setAdUnitId(context.getString(R.string.id_admob_interstitail_ad));		
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(context.getString(R.string.admob_test_device_id)).build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
		}
	}
	public void showInterstitialAd(Context context){
		try {
			// Before any load, interstitialAd is null, so this throws. The catch swallows the
			// exception and no load is started.
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
			}
			loadInterstitialAd(context);
		} catch (Exception e) {
		}
	}
}
