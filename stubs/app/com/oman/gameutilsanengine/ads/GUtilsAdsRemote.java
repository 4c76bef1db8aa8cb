// Stand-in for gameutilsanengine's ad loader: the ad service is not rebuilt, so no ad is shown.
package com.oman.gameutilsanengine.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class GUtilsAdsRemote {
	public GUtilsAdsRemote(Context context, String packageName) {
	}

	public void checkPubli(Activity activity, FrameLayout layout, String bannerId, String interstitialId, AdSize size) {
	}
}
