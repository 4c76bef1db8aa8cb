/*
 * Base AndEngine activity that the game screens extend: onCreateEngineOptions builds a fixed
 * landscape camera and the shared variables, onSetContentView wraps the render surface in a
 * FrameLayout that is also handed to the ad helper, onCreateResources builds the texture atlas and
 * then the hiscore helper and score font, and onCreateScene makes an empty scene. Subclasses
 * override creaBuildableTextures to set texturePaths and the atlas size before calling super. They
 * then extend onCreateResources and onCreateScene and must call the finished callbacks themselves,
 * because the base versions of those two never call them; only onPopulateScene finishes here.
 */
package com.dorronix.square.activities;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorronix.square.constants.ConstantsGeneric;
import com.dorronix.square.util.UtilHiscoresManagement;
import com.google.android.gms.ads.AdSize;
import com.oman.gameutilsanengine.GUtilsBuildableTextureList;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;
import com.oman.gameutilsanengine.GUtilsSharedVariables;
import com.oman.gameutilsanengine.ads.GUtilsAdsRemote;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class ActivityGameBasic extends BaseGameActivity {
	//----------------------------------------------------
	//Variables...
	//----------------------------------------------------	
	protected String[] texturePaths;
	protected Camera mCamera;
	protected Scene mGameScene;
	
	private GUtilsGraphicsTrueType fuentePoints;
	protected GUtilsBuildableTextureList listaBuildable;
	protected GUtilsSharedVariables shared;
	private UtilHiscoresManagement hiscores;
	
	/**
	 * widthTexture and heightTexture are the size of the first atlas passed to addTexture; setSize
	 * overwrites the 512x1024 default.
	 */
	protected int widthTexture=512, heightTexture=1024, sizeTexture=50, banner_position=80;

	//---------------------------------------------------------
	//Size of the main texture atlas
	//---------------------------------------------------------
	protected void setSize(int width, int height) {
		// Must run before super.creaBuildableTextures, since addTexture reads these fields at that
		// moment.
		widthTexture = width;
		heightTexture = height;
	}
	
	@Override 
	protected void onSetContentView() {
		// A FrameLayout replaces the default content view so the same layout can be passed to the
		// ad helper below.
		FrameLayout lFrameLayout = new FrameLayout(this);
		
		mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface draws through this activity's engine and reports back to this activity as
		// the renderer callback.
		mRenderSurfaceView.setRenderer(mEngine, this);
		
		// The engine's own layout params are cast to MarginLayoutParams so they can be copied into
		// FrameLayout params.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((android.view.ViewGroup.MarginLayoutParams)BaseGameActivity.createSurfaceViewLayoutParams());		
		lFrameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		
	    GUtilsAdsRemote admobRemote = new GUtilsAdsRemote(getApplicationContext(), this.getPackageName());	    
	    // Receives the layout, both ad unit ids and a banner size.
	    admobRemote.checkPubli(this, lFrameLayout, ConstantsGeneric.MY_AD_UNIT_ID, ConstantsGeneric.MY_AD_UNIT_ID_INTERS, AdSize.BANNER);
		
		
		// The layout fills the whole window in both directions.
		this.setContentView(lFrameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
	}
	
	//----------------------------------------------------------------------
	//Initialitation of camera, shared variables and engine options
	//----------------------------------------------------------------------
	public EngineOptions onCreateEngineOptions() {
		// The camera starts at 0,0, so scene coordinates and touch coordinates in the subclasses
		// run from 0 up to the camera width and height.
		this.mCamera = new Camera(0, 0, ConstantsGeneric.CAMERA_WIDTH, ConstantsGeneric.CAMERA_HEIGHT);
		// shared is only created here, so getShared returns null until the engine options have
		// been built.
		shared = new GUtilsSharedVariables(getApplicationContext(), ConstantsGeneric.APP_NAME);
		
		// Fullscreen, locked to landscape; FillResolutionPolicy stretches the camera view to fill
		// the screen.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), mCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		
		return engineOptions;
	}

	//----------------------------------------------------------------------
	//Returns the game scene
	//----------------------------------------------------------------------
	public Scene getScene() {
		return mGameScene;
	}
	
	//----------------------------------------------------------------------
	//Executed when create resources
	//----------------------------------------------------------------------
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Textures are built first; subclasses look them up by name right after this call returns.
		creaBuildableTextures();
		hiscores = new UtilHiscoresManagement(this);
		
		// Yellow score font on its own 256x256 texture.
		fuentePoints = new GUtilsGraphicsTrueType(this, ConstantsGeneric.FONT_MENSAJES, ConstantsGeneric.SIZE_POINTS, Color.rgb(248, 238, 56), 256, 256);
		// The digits in NUMEROS are drawn onto the font texture ahead of time.
		fuentePoints.getFont().prepareLetters(ConstantsGeneric.NUMEROS.toCharArray());
	}
	
	protected void creaBuildableTextures() {
		// A new list on each call; subclasses add more atlases to it after calling this method.
		listaBuildable = new GUtilsBuildableTextureList();
		listaBuildable.addTexture(this, texturePaths, widthTexture, heightTexture);
	}
	
	//----------------------------------------------------------------------
	//Executed when create scene
	//----------------------------------------------------------------------
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {		
		mGameScene = new Scene();
		// With binding on, a touch area that receives ACTION_DOWN keeps getting the move and up
		// events of that touch.
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
	}

	//----------------------------------------------------------------------
	//Executed when populate scene
	//----------------------------------------------------------------------
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Nothing to add here, so population finishes at once.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	//----------------------------------------------------------------------
	//Getters
	//----------------------------------------------------------------------
	public GUtilsBuildableTextureList getTextureList() {
		return listaBuildable;
	}
	
	public TextureRegion getTexture(String texture) {
		// Subclasses look textures up by file name without folder or extension, for example
		// "boton_hiscores" for grf/game/hiscores/boton_hiscores.png.
		return listaBuildable.getTexture(texture);
	}
	
	public TiledTextureRegion getTiledTexture(String texture) {
		return listaBuildable.getTiledTexture(texture);
	}
	
	public GUtilsSharedVariables getShared() {
		return shared;
	}
	
	public GUtilsGraphicsTrueType getFontPoints() {
		return fuentePoints;
	}
	
	public UtilHiscoresManagement getHiscores() {
		return hiscores;
	}
}
