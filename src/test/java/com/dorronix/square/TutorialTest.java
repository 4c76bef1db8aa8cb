/*
 * Steps through the tutorial's six helps by touch, then checks the line wrapping they are shown
 * with.
 */
package com.dorronix.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorronix.square.activities.ActivityGameTutorial;
import com.dorronix.square.resources.UtilHelps;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	private static final int[] HELPS = {R.string.help_0, R.string.help_1, R.string.help_2, R.string.help_3, R.string.help_4, R.string.help_5};

	@Test
	public void eachTouchShowsTheNextHelpAndTheLastEndsTheTutorial() {
		ActivityGameTutorial tutorial = Screens.launch(ActivityGameTutorial.class);
		Text help = Screens.all(tutorial.getScene(), Text.class).get(0);
		Sprite hand = null;
		for (Sprite sprite : Screens.all(tutorial.getScene(), Sprite.class)) {
			// The hand is found by identity of its texture region; if none matches, it stays null.
			if (sprite.getTextureRegion() == tutorial.getTexture("mano")) {
				hand = sprite;
			}
		}
		for (int i = 0; i < HELPS.length; i++) {
			// Two seconds let each help panel settle before it is checked.
			Screens.run(2000);
			// Each help is shown wrapped at 18 characters.
			assertEquals(UtilHelps.wrap(tutorial.getString(HELPS[i]), 18), help.getText().toString());
			// The panel holding the text is centred: x = 400 - width / 2.
			assertEquals(400 - help.getParent().getWidth() / 2, help.getParent().getX(), 0.01);
			if (i == 1) {
				// On the second help the hand stands 30 px left of base 1.
				assertEquals(tutorial.getBases().getBase(1).getX() - 30, hand.getX(), 0.01);
			}
			assertFalse(tutorial.getShared().getVariableBoolean("helpShowed"));
			Screens.touch(tutorial, 400, 240);
			if (i == 0) {
				// A second tap while the panel slides out skips no help
				Screens.run(100);
				Screens.touch(tutorial, 400, 240);
			}
		}
		Screens.run(3000);
		// helpShowed is stored, and the activity finished, only after the last help's touch.
		assertTrue(tutorial.getShared().getVariableBoolean("helpShowed"));
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void wrapBreaksLinesAtSpacesAndHyphens() {
		// Leading and trailing spaces are dropped, and text within the width stays on one line.
		assertEquals("Short text", UtilHelps.wrap("  Short text ", 18));
		// The first line, Touch a quarter of, is exactly 18 characters.
		assertEquals("Touch a quarter of\nthe screen to\njump", UtilHelps.wrap("Touch a quarter of the screen to jump", 18));
		// The hyphen starts the next line, staying with -known.
		assertEquals("A well\n-known\nenemy", UtilHelps.wrap("A well-known enemy", 10));
		// A newline already in the text comes out as an empty line.
		assertEquals("First line\n\nSecond line here", UtilHelps.wrap("First line\nSecond line here", 18));
		// No break point within the width: the word is cut there
		assertEquals("Supercalif\nragilistic\nword", UtilHelps.wrap("Supercalifragilistic word", 10));
	}
}
