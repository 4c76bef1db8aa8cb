// Stand-in for AndEngine's Engine: updates the shown scene about 60 times a second on the main
// looper and hands it the touches of the view, scaled to the camera. It draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long TICK_MILLIS = 1000 / 60;

	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			if (mScene != null) {
				mScene.onUpdate((now - mLastTick) / 1000f);
			}
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		mHandler.removeCallbacks(mTick);
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	/**
	 * Touches reach the scene whether or not start ran, and true is always returned; AndEngine's
	 * Engine passes touches on only while running and otherwise returns false.
	 */
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
					pEvent.getX() * mCamera.getWidth() / pView.getWidth(),
					pEvent.getY() * mCamera.getHeight() / pView.getHeight()));
		}
		return true;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
