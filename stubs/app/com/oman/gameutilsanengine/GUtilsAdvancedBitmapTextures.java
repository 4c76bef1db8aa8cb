// Replacement for gameutilsanengine's GUtilsAdvancedBitmapTextures: images from the assets on an
// atlas of their own, read back by their order.
package com.oman.gameutilsanengine;

import android.app.Activity;

import org.andengine.opengl.texture.region.TextureRegion;

public class GUtilsAdvancedBitmapTextures {
	private final TextureRegion[] regions;

	public GUtilsAdvancedBitmapTextures(Activity activity, int width, int height, String... paths) {
		regions = GUtilsBuildableTextureList.pack(activity, paths, width, height);
	}

	public TextureRegion getTextureRegion(int i) {
		return regions[i];
	}
}
