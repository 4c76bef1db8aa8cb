/*
 * Tutorial screen: resources make the bases, a UtilHelps and a board, the scene attaches the board
 * and bases and then sets up and attaches the helps, and after population the first help is shown
 * with showHelpInitials(0). Textures come from a 1024x512 board atlas and a second 1024x512 atlas
 * holding the base, player, one enemy and the help images. The helps and bases are exposed through
 * getters.
 */
package com.dorronix.square.activities;

import com.dorronix.square.graphics.GraphicBases;
import com.dorronix.square.graphics.GraphicTablero;
import com.dorronix.square.resources.UtilHelps;

import org.andengine.entity.scene.Scene;

public class ActivityGameTutorial extends ActivityGameBasic {
	//----------------------------------------------------
	//Definición de objetos
	//----------------------------------------------------
	private GraphicTablero tablero;
	private GraphicBases bases;
	private UtilHelps helps;

	//----------------------------------------------------
	//Creamos los recursos del tutorial
	//----------------------------------------------------	
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback); 

		this.bases = new GraphicBases(this);
		// The helps object is given this activity when built, before the board exists.
		this.helps = new UtilHelps(this);
		
		this.tablero = new GraphicTablero(this, true);
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);		
		this.tablero.doAttachs();
		this.bases.doAttachs();
		
		// initialize runs before attachChilds, and both run after the board and bases are
		// attached.
		this.helps.initialize();
		this.helps.attachChilds();
		
		this.mGameScene.sortChildren();
		// Touch area binding is set again after the helps are attached.
		this.mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
		
	//----------------------------------------------------------------------
	//Population of the scene
	//----------------------------------------------------------------------
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
		// The first help appears only after population has finished.
		helps.showHelpInitials(0);
	}

	//----------------------------------------------------------------------
	//Creación de la lista de texturas
	//----------------------------------------------------------------------	
	protected void creaBuildableTextures() {
		// The board atlas is 1024x512 here.
		this.setSize(1024, 512);
		this.texturePaths = new String[] {"grf/game/tablero/parallax_0.jpg",
				"grf/game/tablero/dashed_v.png",
				"grf/game/tablero/dashed_h.png",
				"grf/game/gameover/pixel_alpha.png"
		};
		
		super.creaBuildableTextures();
		
		// Only enemy_0 is loaded, next to the base, player and help images, in a second 1024x512
		// atlas.
		this.listaBuildable.addTexture(this, new String[] {"grf/game/fichas/base.png",
				"grf/game/fichas/player.jpg",
				"grf/game/fichas/enemy_0.png",
				"grf/help/help_background.png",
				"grf/help/mano.png"
		}, 1024, 512);
	}
	
	public UtilHelps getHelps() {
		return helps;
	}
	
	public GraphicBases getBases() {
		return bases;
	}
}
