// Stand-in for gameutilsanengine's AdMob helper: the ad service is not rebuilt.
package com.oman.gameutilsanengine.ads;

public class GUtilsAdsAdmob {
}
