/*
 * Playing screen: resources make two message fonts and the game-over, board, bases, enemies,
 * player and points objects; the scene attaches them, sorts them and registers this activity as
 * the touch listener; enemies start after population. A touch picks one of four screen quarters as
 * a base and moves the player there, adding points each time the base differs from the last one
 * chosen. doGameOver stops the enemies and saves and hides the points; doStartGame restarts the
 * enemies and resets the points. Textures come from three atlases: board pieces, one image per
 * enemy, and base, player and message images.
 */
package com.dorronix.square.activities;

import android.graphics.Color;

import com.dorronix.square.constants.ConstantsGeneric;
import com.dorronix.square.graphics.GraphicBases;
import com.dorronix.square.graphics.GraphicEnemies;
import com.dorronix.square.graphics.GraphicGameOver;
import com.dorronix.square.graphics.GraphicPlayer;
import com.dorronix.square.graphics.GraphicPoints;
import com.dorronix.square.graphics.GraphicTablero;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;
import com.oman.gameutilsanengine.ads.GUtilsAdsAdmob;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class ActivityGamePlaying extends ActivityGameBasic implements IOnSceneTouchListener {
	//----------------------------------------------------
	//Objects definitions
	//----------------------------------------------------
	private boolean isGameOver = false;
	private GraphicTablero tablero;
	private GraphicPlayer player;
	private GraphicBases bases;
	private GraphicPoints points;
	private GraphicEnemies enemies;
	private GraphicGameOver gameOver;
	private GUtilsGraphicsTrueType fuenteMensajes;
	private GUtilsGraphicsTrueType fuenteGameOver;
	
	private GUtilsAdsAdmob utilAds;
	
	/**
	 * -1 means no base chosen yet, so the first touch always adds points; doStartGame does not
	 * reset it.
	 */
	private int baseAnt=-1;
	
	//----------------------------------------------------
	//Creation of menu
	//----------------------------------------------------	
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback); 
		
		fuenteMensajes = new GUtilsGraphicsTrueType(this, ConstantsGeneric.FONT_MENSAJES, ConstantsGeneric.SIZE_MENSAJES, Color.rgb(248, 238, 56), 256, 256);
		// The characters in CARACTERES are drawn onto the message font texture ahead of time.
		fuenteMensajes.getFont().prepareLetters(ConstantsGeneric.CARACTERES.toCharArray());
		fuenteGameOver = new GUtilsGraphicsTrueType(this, ConstantsGeneric.FONT_MENSAJES, ConstantsGeneric.SIZE_GAMEOVER, Color.rgb(248, 238, 56), 256, 512);
		fuenteGameOver.getFont().prepareLetters(ConstantsGeneric.CARACTERES.toCharArray());
		
		// The game-over graphic is created and later attached first of all the graphic objects.
		this.gameOver = new GraphicGameOver(this);		
		this.tablero = new GraphicTablero(this, false);
		this.bases = new GraphicBases(this);
		this.enemies = new GraphicEnemies(this);
		this.player = new GraphicPlayer(this);
		this.points = new GraphicPoints(this);
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		}

	//----------------------------------------------------------------------
	//Creation of the scene and controls
	//----------------------------------------------------------------------	
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);		
		this.gameOver.doAttachs();
		this.tablero.doAttachs();
		this.bases.doAttachs();
		this.enemies.doAttachs();
		this.player.doAttachs();
		this.points.doAttachs();
		
		this.mGameScene.sortChildren();
		// This activity receives touches anywhere on the scene through onSceneTouchEvent.
		this.mGameScene.setOnSceneTouchListener(this);
		this.mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
		
	//----------------------------------------------------------------------
	//Populate of the scene
	//----------------------------------------------------------------------
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		// Enemies begin moving only after population has finished.
		enemies.doStart();
	}	

	//----------------------------------------------------------------------
	//Create texture lists
	//----------------------------------------------------------------------	
	protected void creaBuildableTextures() {
		this.setSize(1024, 512);
		this.texturePaths = new String[] {"grf/game/tablero/parallax_0.jpg",
				"grf/game/tablero/dashed_v.png",
				"grf/game/tablero/dashed_h.png",
				"grf/game/gameover/pixel_alpha.png"
		};

		super.creaBuildableTextures();
		
		// One path per enemy: with NUM_ENEMIES = 3 the files are enemy_0.png, enemy_1.png and
		// enemy_2.png, all in one 512x256 atlas.
		String[] texturesEnemies = new String[ConstantsGeneric.NUM_ENEMIES];
		for(int x=0;x<ConstantsGeneric.NUM_ENEMIES;x++) {
			texturesEnemies[x] = "grf/game/fichas/enemy_"+x+".png";
		}
		
		this.listaBuildable.addTexture(this, texturesEnemies, 512, 256);
		this.listaBuildable.addTexture(this, new String[] {"grf/game/fichas/base.png",
				"grf/game/fichas/player.jpg",
				"grf/game/gameover/fondo_mensaje.png",
				"grf/game/fichas/collision.jpg"
		}, 512, 512);
		
	}
	
	//-----------------------------------------------------------------
	//Pulsación en algún punto de la pantalla para seleccionar la base
	//-----------------------------------------------------------------
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Scene coordinates are cut to whole numbers before the quarter test.
		int x = (int)pSceneTouchEvent.getX();
		int y = (int)pSceneTouchEvent.getY();
		
		//Si no hemos perdido
		if(!gameOver.isEnded() && pSceneTouchEvent.isActionDown()) {
			int base = -1;
			// The screen splits into quarters at y=240 and x=400, with strict comparisons:
			// (500,100) gives base 1, (100,300) base 2, and (400,240) base 0.
			if(y>240) {
				if(x>400) {
					base = 3;
				}else {
					base = 2;
				}
			}else {
				if(x>400) {
					base = 1;
				}else {
					base = 0;
				}
			}
			
			//Si hemos seleccionado base
			if(base>=0) {
				//Si estamos en cambio de base
				if(baseAnt!=base) {
					//Añadimos los puntos
					points.addPoints();
					// Points are only added when the chosen base changes, so tapping the same
					// quarter again scores nothing.
					baseAnt = base;
				}
				//Ponemos al player en base
				player.setBase(base);
			}
		}
		
		// The touch is always reported as not handled.
		return false;
	}
	
	//----------------------------------------------------------------------
	//Start a new Game
	//----------------------------------------------------------------------
	public void doStartGame() {	
		// Clears the flag, restarts the enemies and sets the points back.
		this.isGameOver = false;
		
		this.enemies.doStart();
		this.points.resetPoints();
	}
	
	//----------------------------------------------------------------------
	//Game Over
	//----------------------------------------------------------------------
	public void doGameOver() {
		// Game over shakes the player, shows the game-over graphic, stops the enemies and then
		// saves the points before hiding them.
		this.isGameOver = true;
		
		this.player.doShake();
		this.gameOver.doGameOver();
		
		this.enemies.doStop();
		
		this.points.savePoints();
		this.points.hidePoints();
	}
	
	//----------------------------------------------------------------------
	//Devolutions...
	//----------------------------------------------------------------------
	public GraphicPoints getPoints() {
		return points;
	}
	
	public GraphicPlayer getPlayer() {
		return player;
	}
	
	public GraphicBases getBases() {
		return bases;
	}
	
	public GraphicGameOver getGameOver() {
		return gameOver;
	}
	
	public GUtilsGraphicsTrueType getFontMensajes() {
		return this.fuenteMensajes;
	}
	
	public GUtilsGraphicsTrueType getFontGameOver() {
		return this.fuenteGameOver;
	}
	
	public boolean isGameOver() {
		return isGameOver;
	}
}
