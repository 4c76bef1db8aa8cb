// Stand-in for AndEngine's Scene: the root entity, its background, and the routing of touches to
// its touch areas (last registered first) and then to its scene touch listener.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Entity> mTouchAreas = new CopyOnWriteArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private ParallaxBackground mBackground;

	public void onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Entity area = mTouchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getSceneX(), y - area.getSceneY())) {
				return;
			}
		}
		if (mOnSceneTouchListener != null) {
			mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	// Only touch downs are routed, so there is no binding of later moves to keep
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
	}

	public void setBackground(ParallaxBackground pBackground) {
		mBackground = pBackground;
	}

	public ParallaxBackground getBackground() {
		return mBackground;
	}
}
