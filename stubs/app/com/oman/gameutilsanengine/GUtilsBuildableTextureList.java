// Replacement for gameutilsanengine's GUtilsBuildableTextureList: images from the assets packed
// into atlases, each kept under its file name without folder or extension.
package com.oman.gameutilsanengine;

import android.app.Activity;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class GUtilsBuildableTextureList {
	private final Map<String, TiledTextureRegion> textures = new HashMap<String, TiledTextureRegion>();

	public void addTexture(Activity activity, String[] paths, int width, int height) {
		TiledTextureRegion[] regions = pack(activity, paths, width, height);
		for (int i = 0; i < paths.length; i++) {
			String name = paths[i].substring(paths[i].lastIndexOf('/') + 1);
			textures.put(name.substring(0, name.lastIndexOf('.')), regions[i]);
		}
	}

	public TextureRegion getTexture(String name) {
		return textures.get(name);
	}

	public TiledTextureRegion getTiledTexture(String name) {
		return textures.get(name);
	}

	// Places the images left to right in rows on a width x height atlas, at their real sizes
	static TiledTextureRegion[] pack(Activity activity, String[] paths, int width, int height) {
		TiledTextureRegion[] regions = new TiledTextureRegion[paths.length];
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < paths.length; i++) {
			BitmapFactory.Options size = new BitmapFactory.Options();
			size.inJustDecodeBounds = true;
			try (InputStream in = activity.getAssets().open(paths[i])) {
				BitmapFactory.decodeStream(in, null, size);
			} catch (IOException e) {
				throw new IllegalArgumentException("Missing image " + paths[i], e);
			}
			if (size.outWidth <= 0) {
				throw new IllegalArgumentException("Not an image: " + paths[i]);
			}
			if (x + size.outWidth > width) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			if (x + size.outWidth > width || y + size.outHeight > height) {
				throw new IllegalStateException(paths[i] + " does not fit its " + width + "x" + height + " atlas");
			}
			regions[i] = new TiledTextureRegion(x, y, size.outWidth, size.outHeight);
			x += size.outWidth;
			rowHeight = Math.max(rowHeight, size.outHeight);
		}
		return regions;
	}
}
