/*
 * Builds the board's graphics: the constructor loads one background texture and, unless only the
 * background is wanted, two translucent dashed line sprites. doAttachs then puts them into the
 * activity's scene, so the constructor must run first and the scene must already exist.
 */
package com.dorronix.square.graphics;

import javax.microedition.khronos.opengles.GL10;

import com.dorronix.square.activities.ActivityGameBasic;
import com.oman.gameutilsanengine.GUtilsAdvancedBitmapTextures;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;

/**
 * Clase que genera los parametros graficos del tablero
 */
public class GraphicTablero {
	private boolean onlyBackground = false;

	private ActivityGameBasic activity;
	private GUtilsAdvancedBitmapTextures texturas[];
	private GUtilsGraphicsSpriteAndEngine dashed_h;
	private GUtilsGraphicsSpriteAndEngine dashed_v;
	
	public GraphicTablero (ActivityGameBasic activity, boolean onlyBackground) {
		this.activity = activity;
		this.onlyBackground = onlyBackground;
		
		texturas = new GUtilsAdvancedBitmapTextures[1]; 
		texturas[0] = new GUtilsAdvancedBitmapTextures(activity, 1024, 1024, "grf/game/tablero/parallax_0.jpg");
		
		if(! onlyBackground) {
			dashed_h = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("dashed_h"));
			dashed_h.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			dashed_h.setAlpha(0.8f);
			// The horizontal line is placed at y 240 minus getMediumHeight, and the vertical one
			// at x 400 minus getMediumWidth; ZIndex 1 keeps both above the background.
			dashed_h.setPosition(0, 240-dashed_h.getMediumHeight());
			dashed_h.setZIndex(1);
			
			dashed_v = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("dashed_v"));
			dashed_v.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			dashed_v.setAlpha(0.8f);
			dashed_v.setPosition(400-dashed_v.getMediumWidth(), 0);
			dashed_v.setZIndex(1);
		}
	}
	
	public void doAttachs() {
		// Black auto parallax with a change rate of 5 per second; the single layer's factor of 5.0
		// keeps the board image scrolling on its own.
		AutoParallaxBackground background = new AutoParallaxBackground(0, 0, 0, 5);			
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(5.0f, new Sprite(0, 0, texturas[0].getTextureRegion(0), 
				activity.getVertexBufferObjectManager())));
		
		activity.getScene().setBackground(background);
		
		// dashed_h and dashed_v stay null when onlyBackground is set, so this guard must match the
		// one in the constructor.
		if(! onlyBackground) {
			activity.getScene().attachChild(dashed_h);
			activity.getScene().attachChild(dashed_v);
		}
	}
}
