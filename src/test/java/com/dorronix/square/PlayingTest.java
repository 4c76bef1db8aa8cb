/*
 * Drives the playing screen against a local ScoreServer, with the stored best points preset to 2
 * before each launch. Touches on screen quadrants jump the player between four bases while the
 * score and stored best are checked. Enemy speeds and bounces off each edge are tested next.
 * Forcing an enemy onto the player then covers game over, its panel, and the new game that a touch
 * on the panel starts.
 */
package com.dorronix.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dorronix.square.activities.ActivityGamePlaying;
import com.dorronix.square.graphics.GraphicEnemy;
import com.dorronix.square.server.ScoreServer;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
	private final ScoreServer server = new ScoreServer();
	private ActivityGamePlaying game;

	@Before
	public void start() throws Exception {
		server.start();
		// This stored best is what the game-over panel shows as the record, and it only rises once
		// the points pass it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Square", 0).edit().putInt("puntos", 2).commit();
		game = Screens.launch(ActivityGamePlaying.class);
	}

	@After
	public void stop() {
		server.stop();
	}

	private void assertOnBase(int base) {
		assertTrue(game.getPlayer().isVisible());
		// The player sits 10 px in from its base's top-left corner on both axes.
		assertEquals(game.getBases().getBase(base).getX() + 10, game.getPlayer().getX(), 0);
		assertEquals(game.getBases().getBase(base).getY() + 10, game.getPlayer().getY(), 0);
	}

	@Test
	public void eachQuadrantPicksItsBaseAndOnlyAChangeOfBaseScores() {
		assertFalse(game.getPlayer().isVisible());
		// Top-left quadrant: the first jump shows the player on base 0 and scores 1.
		Screens.touch(game, 100, 100);
		assertOnBase(0);
		assertEquals(1, game.getPoints().getPoints());
		assertEquals(2, game.getShared().getVariableInt("puntos"));
		// Still just inside the top-left quadrant of the 800x480 screen, so landing on the same
		// base again scores nothing.
		Screens.touch(game, 399, 239);
		assertOnBase(0);
		assertEquals(1, game.getPoints().getPoints());
		Screens.touch(game, 500, 100);
		assertOnBase(1);
		Screens.touch(game, 100, 300);
		assertOnBase(2);
		// Just past both middle lines, so the bottom-right base; four different bases give 4
		// points, which pass the stored 2 and replace it.
		Screens.touch(game, 420, 260);
		assertOnBase(3);
		assertEquals("4", game.getPoints().getText().toString());
		assertEquals(4, game.getShared().getVariableInt("puntos"));
	}

	@Test
	public void enemiesMoveRotateAndBounceOffTheEdges() {
		List<GraphicEnemy> enemies = Screens.all(game.getScene(), GraphicEnemy.class);
		assertEquals(4, enemies.size());
		List<Float> before = new ArrayList<Float>();
		for (GraphicEnemy enemy : enemies) {
			float speedX = Math.abs(enemy.getVelocityX());
			assertTrue(speedX >= 150 && speedX <= 250);
			// |vx| lies in 150..250 and |vx| + |vy| is 560, so an |vx| of 200 goes with an |vy| of
			// 360.
			assertEquals(560, speedX + Math.abs(enemy.getVelocityY()), 0.01);
			before.add(enemy.getX() + enemy.getY() * 1000 + enemy.getRotation());
		}
		Screens.run(100);
		for (int i = 0; i < 4; i++) {
			GraphicEnemy enemy = enemies.get(i);
			assertNotEquals(before.get(i), enemy.getX() + enemy.getY() * 1000 + enemy.getRotation(), 0.01);
		}

		GraphicEnemy enemy = enemies.get(0);
		enemy.setVelocityByX(-200);
		// Setting vx to -200 gives vy 560 - 200 = 360.
		assertEquals(360, enemy.getVelocityY(), 0);
		// Five px past the left edge; one 20 ms run must flip vx to +200 and leave vy alone.
		enemy.setPosition(-5, 200);
		Screens.run(20);
		assertEquals(200, enemy.getVelocityX(), 0);
		assertEquals(360, enemy.getVelocityY(), 0);
		// The same overshoot on the right, bottom and top edges, each measured from 800 or 480
		// minus the enemy's size.
		enemy.setPosition(800 - enemy.getWidth() + 5, 200);
		Screens.run(20);
		assertEquals(-200, enemy.getVelocityX(), 0);
		enemy.setPosition(100, 480 - enemy.getHeight() + 5);
		Screens.run(20);
		assertEquals(-360, enemy.getVelocityY(), 0);
		enemy.setPosition(100, -5);
		Screens.run(20);
		assertEquals(360, enemy.getVelocityY(), 0);
	}

	private Entity panel() {
		for (Entity entity : Screens.all(game.getScene())) {
			// The game-over panel is the entity at z-index 201, just above the dimming layer at
			// 200.
			if (entity.getZIndex() == 201) {
				return entity;
			}
		}
		throw new AssertionError("no game-over panel");
	}

	private void reachThePlayer() {
		Screens.touch(game, 100, 100);
		GraphicEnemy enemy = Screens.all(game.getScene(), GraphicEnemy.class).get(0);
		// Puts enemy 0 on the player's top-left corner; the 20 ms run lets the game see the
		// overlap.
		enemy.setPosition(game.getPlayer().getX(), game.getPlayer().getY());
		Screens.run(20);
	}

	@Test
	public void anEnemyReachingThePlayerEndsTheGame() {
		reachThePlayer();
		assertTrue(game.isGameOver());
		assertFalse(game.getPoints().isVisible());
		float tilt = 0;
		for (int i = 0; i < 8; i++) {
			Screens.run(16);
			tilt = Math.max(tilt, Math.abs(game.getPlayer().getRotation()));
		}
		// Over eight 16 ms frames the player must tilt past 4 degrees at some point.
		assertTrue(tilt > 4);
		GraphicEnemy enemy = Screens.all(game.getScene(), GraphicEnemy.class).get(1);
		float x = enemy.getX();
		Screens.run(800);
		// Game over stops the other enemies: enemy 1 has not moved after 800 ms.
		assertEquals(x, enemy.getX(), 0);
		assertEquals(0, game.getPlayer().getRotation(), 0);
		Entity panel = panel();
		// The panel comes to rest centred vertically, at y = 240 - height / 2.
		assertEquals(240 - panel.getHeight() / 2, panel.getY(), 0.01);
		List<String> texts = new ArrayList<String>();
		for (Text text : Screens.all(panel, Text.class)) {
			texts.add(text.getText().toString());
		}
		// The round's 1 point and the stored record 2, then the two labels.
		assertEquals(List.of("1", "2", "Points", "Record"), texts);
		// The dimming layer is scaled about its centre, so that centre must be the screen's
		Sprite dim = Screens.all(game.getScene(), Sprite.class).stream().filter(s -> s.getZIndex() == 200).findFirst().get();
		assertTrue(dim.isVisible());
		assertEquals(400, dim.getX() + dim.getWidth() / 2, 0);
		assertEquals(240, dim.getY() + dim.getHeight() / 2, 0);
		// The round's single point became the hiscore and reached the server under the device id.
		assertEquals(1, game.getHiscores().getHiscore());
		assertEquals(Integer.valueOf(1), server.getBest(game.getShared().getVariable("deviceId")));
	}

	@Test
	public void touchingThePanelStartsANewGame() {
		reachThePlayer();
		Screens.run(800);
		Screens.touch(game, 400, 240);
		Screens.run(800);
		// After the touch the panel slides down to y 490, just below the 480-high screen.
		assertEquals(490, panel().getY(), 0.01);
		assertFalse(game.isGameOver());
		assertTrue(game.getPoints().isVisible());
		assertEquals("0", game.getPoints().getText().toString());
		// A new game starts at 0 points with the player hidden until the next jump.
		assertFalse(game.getPlayer().isVisible());
		GraphicEnemy enemy = Screens.all(game.getScene(), GraphicEnemy.class).get(0);
		float x = enemy.getX();
		Screens.run(20);
		assertNotEquals(x, enemy.getX(), 0.01);
		Screens.touch(game, 500, 300);
		assertOnBase(3);
		// Bottom-right gives base 3 and the new game's first point.
		assertEquals(1, game.getPoints().getPoints());
	}
}
