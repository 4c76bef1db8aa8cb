/*
 * Boots the game as a device would and prints its scene tree. A local ScoreServer runs for the
 * whole launch. The app's MAIN/LAUNCHER activity is looked up through the package manager rather
 * than named, then built through its lifecycle. It gets one second of engine ticks, and print then
 * walks the scene depth first.
 */
package com.dorronix.square;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.dorronix.square.activities.ActivityGameBasic;
import com.dorronix.square.server.ScoreServer;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric, the game's Android host here, launches the manifest's MAIN/LAUNCHER
 * activity as a launcher does, with the score server stand-in up, lets the engine run a moment
 * and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() throws Exception {
		ScoreServer server = new ScoreServer();
		server.start();
		try {
			Context app = RuntimeEnvironment.getApplication();
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
			// If no activity of this package answers MAIN/LAUNCHER, resolveActivity gives null and
			// this line throws NullPointerException.
			ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
			// The cast needs the launcher activity to extend ActivityGameBasic; setup() takes it
			// through create, start and resume.
			ActivityGameBasic screen = (ActivityGameBasic) Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
			// The Engine reposts its tick every 16 ms (1000 / 60 in integer maths), so one idle
			// second runs about 62 scene updates.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			System.out.println("Started " + info.name + ", its scene holds:");
			print(screen.getScene(), "  ");
		} finally {
			// Stopping the server in finally shuts it even when the launch or the printing throws.
			server.stop();
		}
	}

	private static void print(Entity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			String what = child instanceof Text ? "text \"" + ((Text) child).getText() + "\"" : child.getClass().getSimpleName();
			System.out.printf("%s%s at (%.0f, %.0f), %.0fx%.0f%n", indent, what, child.getX(), child.getY(), child.getWidth(), child.getHeight());
			print(child, indent + "  ");
		}
	}
}
