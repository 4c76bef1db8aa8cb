// Stand-in for AndEngine's Font: a TrueType font from the assets at a size and colour that
// measures the texts drawn with it. Nothing is drawn, so the JDK's font metrics measure them.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.io.IOException;
import java.io.InputStream;

public class Font {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	private final java.awt.Font mFont;

	public Font(AssetManager pAssetManager, String pAssetPath, float pSize, int pColor) {
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			mFont = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize);
		} catch (IOException | FontFormatException e) {
			throw new IllegalArgumentException("Cannot load font " + pAssetPath, e);
		}
	}

	// Letters need no texture here, so there is nothing to prepare
	public void prepareLetters(char... pCharacters) {
	}

	public float getLineHeight() {
		LineMetrics metrics = mFont.getLineMetrics("", CONTEXT);
		return metrics.getAscent() + metrics.getDescent();
	}

	public float measureText(String pText) {
		return (float) mFont.getStringBounds(pText, CONTEXT).getWidth();
	}
}
