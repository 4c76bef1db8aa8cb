// Stand-in for AndEngine's Text: a string of at most its capacity in characters, sized by its font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	/**
	 * Ignores the vertex buffer object manager that AndEngine's Text builds its buffers with.
	 */
	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public void setText(CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			throw new IllegalArgumentException("'" + pText + "' is longer than " + mCharactersMaximum + " characters");
		}
		mText = pText;
		String[] lines = pText.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, mFont.measureText(line));
		}
		mWidth = width;
		mHeight = lines.length * mFont.getLineHeight();
	}

	public CharSequence getText() {
		return mText;
	}
}
