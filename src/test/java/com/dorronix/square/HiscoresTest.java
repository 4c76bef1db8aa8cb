/*
 * Checks the hiscores screen and UtilHiscoresManagement.saveHiscore against a local ScoreServer.
 * With the server up, the list shows its entries ranked best first; without it, the list falls
 * back to the player's own stored best. A new best is uploaded once, and a failed upload is
 * flagged so a later save sends it again.
 */
package com.dorronix.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorronix.square.activities.ActivityGameHiscores;
import com.dorronix.square.activities.ActivityGameMenu;
import com.dorronix.square.server.ScoreServer;
import com.dorronix.square.util.UtilHiscoresManagement;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HiscoresTest {
	private final ScoreServer server = new ScoreServer();

	// Waits for the loader's pool thread to end: it clears "Loading", then fills the rows
	private static List<Text> rowsOf(ActivityGameHiscores screen) throws InterruptedException {
		// At most 100 waits of 20 ms, about two seconds, after which the rows are read anyway;
		// pool- is the prefix the default Executors thread factory gives its threads.
		for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("pool-")); i++) {
			Thread.sleep(20);
		}
		return Screens.all(screen.getScene(), Text.class);
	}

	@Test
	public void hiscoresListTheServersBestFirstWithTheFirstRowPulsing() throws Exception {
		server.start();
		try {
			server.keep("Annabelle Smith", 42);
			server.keep("Bob", 7);
			// Bob's lower second score must not add a row: the fifth Text is expected empty.
			server.keep("Bob", 3);
			List<Text> rows = rowsOf(Screens.launch(ActivityGameHiscores.class));
			// Rank as three digits, two spaces, then a 17-character name field holding only
			// Annabelle of Annabelle Smith; the score is its own Text, zero-padded to five digits.
			assertEquals("001  Annabelle        ", rows.get(0).getText().toString());
			assertEquals("00042", rows.get(1).getText().toString());
			assertEquals("002  Bob              ", rows.get(2).getText().toString());
			assertEquals("00007", rows.get(3).getText().toString());
			assertEquals("", rows.get(4).getText().toString());
			Screens.run(300);
			// After 300 ms only the first row has faded below full alpha, while the second entry's
			// name is still at 1.
			assertTrue(rows.get(0).getAlpha() < 1);
			assertEquals(1, rows.get(2).getAlpha(), 0);
		} finally {
			server.stop();
		}
	}

	@Test
	public void withoutTheServerYourOwnBestShows() throws Exception {
		// commit() writes synchronously, so the stored best of 12 is in place before the screen
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Square", 0).edit().putInt("hiscore", 12).commit();
		List<Text> rows = rowsOf(Screens.launch(ActivityGameHiscores.class));
		assertEquals("001  You              ", rows.get(0).getText().toString());
		assertEquals("00012", rows.get(1).getText().toString());
	}

	@Test
	public void saveHiscoreSendsEachNewBestOnceAndRetriesAFailedUpload() throws Exception {
		ActivityGameMenu menu = Screens.launch(ActivityGameMenu.class);
		UtilHiscoresManagement hiscores = menu.getHiscores();
		GUtilsSharedVariables shared = menu.getShared();
		String device = shared.getVariable("deviceId");
		// 32 characters, the length of the hex string GUtils.md5 returns.
		assertEquals(32, device.length());
		server.start();
		try {
			assertTrue(hiscores.saveHiscore(5));
			assertEquals(Integer.valueOf(5), server.getBest(device));
			// Saving the same 5 again, or a lower 3, is no new best and returns false.
			assertFalse(hiscores.saveHiscore(5));
			assertFalse(hiscores.saveHiscore(3));
			assertEquals(5, hiscores.getHiscore());
			assertTrue(shared.getVariableBoolean("hiscoreGrabado"));
		} finally {
			server.stop();
		}
		// With the server down, 7 still becomes the local best, but the call returns false and
		// clears hiscoreGrabado.
		assertFalse(hiscores.saveHiscore(7));
		assertEquals(7, hiscores.getHiscore());
		assertFalse(shared.getVariableBoolean("hiscoreGrabado"));
		server.start();
		try {
			// 2 is no new best, yet the call returns true and the server now holds 7: the best
			// whose upload failed is sent again.
			assertTrue(hiscores.saveHiscore(2));
			assertEquals(Integer.valueOf(7), server.getBest(device));
			assertTrue(shared.getVariableBoolean("hiscoreGrabado"));
		} finally {
			server.stop();
		}
	}
}
