package com.dorronix.square;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorronix.square.activities.ActivityGameBasic;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;

// Runs the screens as a player does: launch, let the engine run, touch the game view
final class Screens {
	static <T extends ActivityGameBasic> T launch(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		run(100);
		return activity;
	}

	static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// Touches the game view at a point of the 800x480 camera, in the view's pixels
	static void touch(ActivityGameBasic activity, float x, float y) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		View view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0));
	}

	// The scene's entities, depth first
	static List<Entity> all(Entity root) {
		List<Entity> entities = new ArrayList<Entity>();
		for (int i = 0; i < root.getChildCount(); i++) {
			entities.add(root.getChildByIndex(i));
			entities.addAll(all(root.getChildByIndex(i)));
		}
		return entities;
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> all(Entity root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Entity entity : all(root)) {
			if (type.isInstance(entity)) {
				found.add((T) entity);
			}
		}
		return found;
	}
}
