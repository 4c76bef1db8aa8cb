/*
 * Main menu screen: resources make a large yellow title font, a black font other code can fetch
 * with getFontBlack, three numbered buttons, the app name text and a board. The scene attaches the
 * board, the buttons and the title, then sorts by z-index. The button animations start only after
 * population finishes. Textures come from two 1024x512 atlases: board pieces first, then the three
 * button images.
 */
package com.dorronix.square.activities;

import android.graphics.Color;

import com.dorronix.square.constants.ConstantsGeneric;
import com.dorronix.square.graphics.GraphicButton;
import com.dorronix.square.graphics.GraphicTablero;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

public class ActivityGameMenu extends ActivityGameBasic {
	//----------------------------------------------------
	//Definición de objetos
	//----------------------------------------------------
	private GraphicTablero tablero;
	private GraphicButton buttonStart;
	private GraphicButton buttonTutorial;
	private GraphicButton buttonHiscores;
	private Text name;
	private GUtilsGraphicsTrueType fuenteBig;
	private GUtilsGraphicsTrueType fuenteBlack;
	
	//----------------------------------------------------
	//Creation of menu
	//----------------------------------------------------	
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		
		// Title font on a 512x512 texture, large enough for SIZE_TITLE glyphs.
		this.fuenteBig = new GUtilsGraphicsTrueType(this, ConstantsGeneric.FONT_MENSAJES, ConstantsGeneric.SIZE_TITLE, Color.rgb(248, 238, 56), 512, 512);
		this.fuenteBig.getFont().prepareLetters(ConstantsGeneric.NUMEROS.toCharArray());
		
		// Black font at score size, reached by other classes through getFontBlack.
		this.fuenteBlack = new GUtilsGraphicsTrueType(this, ConstantsGeneric.FONT_MENSAJES, ConstantsGeneric.SIZE_POINTS, Color.rgb(0, 0, 0), 256, 256);
		this.fuenteBlack.getFont().prepareLetters(ConstantsGeneric.NUMEROS.toCharArray());
		
		// Each button gets its own number, 1 to 3, in its constructor, and its own fixed position.
		this.buttonStart = new GraphicButton(this, 1);
		this.buttonStart.setPosition(100f,170f);
		this.buttonTutorial = new GraphicButton(this, 2);
		this.buttonTutorial.setPosition(500f,240f);
		
		this.buttonHiscores = new GraphicButton(this, 3);
		this.buttonHiscores.setPosition(600f,20f);		
		// The app name is drawn at the top left, at 40,0, in the title font.
		this.name = new Text(40f,0f,this.fuenteBig.getFont(), ConstantsGeneric.APP_NAME, this.getVertexBufferObjectManager());
		
		// The board is built last, after the atlases and fonts exist.
		tablero = new GraphicTablero(this, true);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);		
		this.tablero.doAttachs();
		
		this.buttonStart.doAttachs();
		this.buttonHiscores.doAttachs();
		this.buttonTutorial.doAttachs();
		
		this.mGameScene.attachChild(this.name);
		// Orders the board, buttons and title by z-index after all are attached.
		this.mGameScene.sortChildren();
		this.mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
		
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		// Animations begin only once population has finished.
		buttonStart.startAnimation();
		buttonTutorial.startAnimation();
		buttonHiscores.startAnimation();
	}	

	//----------------------------------------------------------------------
	//Creation of texture lists
	//----------------------------------------------------------------------	
	protected void creaBuildableTextures() {
		// The board atlas is 1024x512 here instead of the default 512x1024.
		this.setSize(1024, 512);
		this.texturePaths = new String[] {"grf/game/tablero/parallax_0.jpg",
				"grf/game/tablero/dashed_v.png",
				"grf/game/tablero/dashed_h.png",
				"grf/game/gameover/pixel_alpha.png"
		};
		
		super.creaBuildableTextures();
		
		// The button images go in a second 1024x512 atlas, added after the base one is built.
		this.listaBuildable.addTexture(this, new String[] {"grf/game/menu/boton_1.png",
				"grf/game/menu/boton_2.png",
				"grf/game/menu/boton_3.png"
		}, 1024, 512);
	}
	
	public GUtilsGraphicsTrueType getFontBlack() {
		return fuenteBlack;
	}
}
