// Stand-in for the ad SDK's AdSize: the ad service is not rebuilt.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
