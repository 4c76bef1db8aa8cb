// Stand-in for AndEngine's Font: a typeface at a size and colour that measures the texts drawn
// with it.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Font(Typeface pTypeface, float pSize, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setColor(pColor);
	}

	// Letters need no texture here, so there is nothing to prepare
	public void prepareLetters(char... pCharacters) {
	}

	public float getLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}

	public float measureText(String pText) {
		return mPaint.measureText(pText);
	}
}
