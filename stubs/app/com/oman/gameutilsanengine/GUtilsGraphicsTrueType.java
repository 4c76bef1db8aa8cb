// Replacement for gameutilsanengine's GUtilsGraphicsTrueType: a TrueType font from the assets at
// a size and colour.
package com.oman.gameutilsanengine;

import android.app.Activity;

import org.andengine.opengl.font.Font;

public class GUtilsGraphicsTrueType {
	private final Font font;

	public GUtilsGraphicsTrueType(Activity activity, String path, float size, int color, int textureWidth, int textureHeight) {
		font = new Font(activity.getAssets(), path, size, color);
	}

	public Font getFont() {
		return font;
	}
}
