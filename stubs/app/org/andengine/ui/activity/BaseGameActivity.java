// Stand-in for AndEngine's BaseGameActivity: builds the engine from the options and the content
// view on create; on the first resume it creates the game (resources, then scene, which the engine
// shows, then populate); while resumed the engine updates the scene, paused it stops.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameCreated) {
			mGameCreated = true;
			step(() -> onCreateResources(() -> step(() -> onCreateScene(pScene -> {
				mEngine.setScene(pScene);
				// The populate callback does nothing here; AndEngine's goes on to finish creating
				// the game and resume it.
				step(() -> onPopulateScene(pScene, () -> { }));
			}))));
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	private interface Step {
		void run() throws Exception;
	}

	/**
	 * Rethrows a failing creation step, checked exceptions wrapped in IllegalStateException, where
	 * AndEngine's BaseGameActivity catches and logs them.
	 */
	private static void step(Step pStep) {
		try {
			pStep.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}
}
