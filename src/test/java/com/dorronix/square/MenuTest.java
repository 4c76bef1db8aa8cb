/*
 * Checks the menu scene's board, texts and pulsing button labels, and that touching each button
 * starts its activity.
 */
package com.dorronix.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorronix.square.activities.ActivityGameMenu;
import com.dorronix.square.graphics.GraphicButton;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void menuShowsBoardTitleAndPulsingButtons() {
		ActivityGameMenu menu = Screens.launch(ActivityGameMenu.class);
		// The background's first parallax entity is the board, sized to the 800x480 camera.
		Sprite board = (Sprite) menu.getScene().getBackground().getParallaxEntities().get(0).getEntity();
		assertEquals(800f, board.getWidth(), 0);
		assertEquals(480f, board.getHeight(), 0);

		List<String> texts = new ArrayList<String>();
		for (Text text : Screens.all(menu.getScene(), Text.class)) {
			texts.add(text.getText().toString());
		}
		// In depth-first order each button label shows up twice, and the title comes last.
		assertEquals(List.of("Start", "Start", "Hiscores", "Hiscores", "Tutorial", "Tutorial", "Square"), texts);

		List<GraphicButton> buttons = Screens.all(menu.getScene(), GraphicButton.class);
		assertSame(menu.getTexture("boton_1"), buttons.get(0).getTextureRegion());
		// The label is the button's second child.
		Text label = (Text) buttons.get(0).getChildByIndex(1);
		Screens.run(500);
		// 500 ms of updates must move the label's scale more than 0.01 away from 1.
		assertNotEquals(1f, label.getScaleX(), 0.01f);
	}

	@Test
	public void buttonsStartTheirScreens() {
		ActivityGameMenu menu = Screens.launch(ActivityGameMenu.class);
		String[] screens = {"ActivityGamePlaying", "ActivityGameTutorial", "ActivityGameHiscores"};
		// Camera points inside the three buttons, in the order of the screens above; Screens.touch
		// converts them to view pixels.
		float[][] centres = {{240, 270}, {640, 340}, {690, 110}};
		for (int i = 0; i < 3; i++) {
			Screens.touch(menu, centres[i][0], centres[i][1]);
			// Takes the oldest started intent off Robolectric's queue, so each touch is matched
			// with the activity it started.
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals("com.dorronix.square.activities." + screens[i], started.getComponent().getClassName());
		}
	}
}
