// Replacement for gameutilsanengine's GUtilsGraphicsSpriteAndEngine: a sprite of a texture region
// at (0, 0), optionally at a z-index.
package com.oman.gameutilsanengine;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsSpriteAndEngine extends Sprite {
	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, TextureRegion region) {
		super(0, 0, region, activity.getVertexBufferObjectManager());
	}

	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, TextureRegion region, int zIndex) {
		this(activity, region);
		setZIndex(zIndex);
	}

	public float getMediumWidth() {
		return getWidth() / 2;
	}

	public float getMediumHeight() {
		return getHeight() / 2;
	}
}
