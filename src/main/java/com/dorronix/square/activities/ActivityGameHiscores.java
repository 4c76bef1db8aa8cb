/*
 * Hiscore screen: resources make a centred title sprite, a background sprite and 13 pairs of empty
 * text rows (rank and name on the left, score on the right), and row 3 shows a loading line. The
 * scene attaches all rows and the title over an auto-scrolling parallax background. After
 * population, loadHiscores waits for UtilHiscores to report, then clears every row, writes one row
 * per entry and makes row 0 pulse. The texture list is replaced by one 1024x1024 atlas holding
 * only the background and the title image.
 */
package com.dorronix.square.activities;

import android.graphics.Color;

import com.dorronix.square.constants.ConstantsGeneric;
import com.dorronix.square.util.UtilHiscores;
import com.dorronix.square.util.UtilHiscoresData;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import java.text.DecimalFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.text.Text;

public class ActivityGameHiscores extends ActivityGameBasic {
	//----------------------------------------------------------------------
	//Declaration of variables
	//----------------------------------------------------------------------	
	private GUtilsGraphicsSpriteAndEngine fondo;
	private GUtilsGraphicsSpriteAndEngine hiscore;
	/**
	 * texto and puntos are parallel arrays: index x is one row, with the rank and name in texto
	 * and the score in puntos.
	 */
	private Text texto[];
	private Text puntos[];
	
	//----------------------------------------------------------------------
	//Executed when create resources
	//----------------------------------------------------------------------	
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		
		// Small font on its own 256x128 texture, shared by all 26 row texts.
		GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(this, ConstantsGeneric.FONT_MENSAJES, ConstantsGeneric.SIZE_SMALL_SIZE, Color.rgb(228, 218, 127), 256, 128);
		this.hiscore = new GUtilsGraphicsSpriteAndEngine(this, getTexture("boton_hiscores"));
		// Subtracting half the sprite width centres the title on x=400, 40 px from the top.
		this.hiscore.setPosition(400f-(hiscore.getWidth()/2),40f);
		
		this.fondo = new GUtilsGraphicsSpriteAndEngine(this, this.listaBuildable.getTexture("parallax_0"));
		
		// 13 rows; the load listener writes one row per entry returned by getDataFinal into these
		// arrays.
		this.texto = new Text[13];
		this.puntos = new Text[13];
		// Rows start at y=115 and x=90; each next row is placed one text height lower.
		float posy=115f;
		float origx=90f;
		for(int x=0;x<texto.length;x++) {
			// Capacity 30 for the name row and 10 for the score; a full row is 3 digits, 2 spaces
			// and a 17-wide name, 22 characters.
			texto[x] = new Text(origx, posy, fuenteSmall.getFont(), "", 30, this.getVertexBufferObjectManager());
			puntos[x] = new Text(origx+250, posy, fuenteSmall.getFont(), "", 10, this.getVertexBufferObjectManager());
			texto[x].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			puntos[x].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		    // The score shares the name's z-index so sortChildren keeps both texts of a row in the
		    // same layer.
		    puntos[x].setZIndex(texto[x].getZIndex());
			posy = posy + texto[x].getHeight();
		}
		
		// Placeholder in the fourth row until the listener clears all rows.
		this.texto[3].setText("   Loading........");
		
		// Called here because the base onCreateResources never calls it.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	//----------------------------------------------------
	//Leemos los hiscores
	//----------------------------------------------------
	private void loadHiscores() {
		// The zero-delay task only registers the listener off the calling thread; the pool shuts
		// down once it has run. A failed download still calls the listener, with only the player's
		// own best; any other exception is swallowed, so "Loading" stays on screen.
		final UtilHiscores hiscores = new UtilHiscores(this);
        ScheduledExecutorService pool = Executors.newScheduledThreadPool(1);
        pool.schedule(new Runnable() {
            @Override
            public void run() {    
                try {
                	hiscores.setHiscoreListener(new UtilHiscores.HiscoreListener() {						
						@Override
						public void onHiscoreLoaded() {
							// One entry per row to show, each with ranking, user and score.
							UtilHiscoresData datos[] = hiscores.getDataFinal();
			                // All 13 rows are cleared first, which removes the loading line and
			                // any rows from an earlier list.
			                for(int x=0;x<texto.length;x++) {
			                	texto[x].setText("");
			                	puntos[x].setText("");
			                }   
			                for(int x=0;x<datos.length;x++) {
			                	String strn = datos[x].getUser();
			                	// Names are cut to 10 characters, then padded to 17:
			                	// "playername12" becomes "playername" followed by 7 spaces.
			                	if(strn.length()>10) {
			                		strn = strn.substring(0, 10);
			                	}			                	
								// DecimalFormat "000" pads the rank with zeros, so ranking 7 gives
								// "007  " followed by the padded name.
								texto[x].setText(new DecimalFormat("000").format(datos[x].getRanking())+"  "+String.format("%1$-"+17+"s", strn));
								// "00000" pads the score to five digits, so 420 is shown as
								// "00420".
								puntos[x].setText(new DecimalFormat("00000").format(datos[x].getScore()));
			                }
			                texto[0].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			                puntos[0].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			        		
			        		// Alpha goes from 1 to 0.4 in half a second, then back to 1, and the
			        		// loop repeats without end.
			        		AlphaModifier alpha1 = new AlphaModifier(0.5f, 1f, 0.4f);
			        		AlphaModifier alpha2 = new AlphaModifier(0.5f, 0.4f, 1f);
			        		SequenceEntityModifier seq = new SequenceEntityModifier(alpha1, alpha2);
			        		LoopEntityModifier loop = new LoopEntityModifier(seq);
			        		
			        		texto[0].registerEntityModifier(loop);
			        		// A modifier keeps its own time, so the score text gets its own loop
			        		puntos[0].registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			        				new AlphaModifier(0.5f, 1f, 0.4f), new AlphaModifier(0.5f, 0.4f, 1f))));
						}
					});
                } catch (Exception e) {
                }
            }
        }, 0L, TimeUnit.SECONDS);  
        pool.shutdown();
	}
	
	//----------------------------------------------------------------------
	//Executed when create scene
	//----------------------------------------------------------------------	
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);
		// Black background whose parallax value grows by 5 each second; the layer below scales
		// that value by a factor of 8.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(8.0f, this.fondo));
		
		// Every row is attached even while empty, so the listener only has to change the text.
		for(int x=0;x<texto.length;x++) {
			this.mGameScene.attachChild(texto[x]);
			this.mGameScene.attachChild(puntos[x]);
		}
		
		this.mGameScene.attachChild(hiscore);
		this.mGameScene.setBackground(autoParallaxBackground);
		// Sorting by z-index fixes the draw order after all children are attached.
		this.mGameScene.sortChildren();
		
		// The base onCreateScene does not finish the scene, so it is done here.
		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
	}

	//----------------------------------------------------------------------
	//Executed when populate the scene
	//----------------------------------------------------------------------	
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
		// Loading starts only after population has finished, so the screen is already showing the
		// loading line.
		loadHiscores();
	}
	
	//----------------------------------------------------
	//Create texture list
	//----------------------------------------------------	
	protected void creaBuildableTextures() {
		// This atlas holds just the background jpg and the title image, at 1024x1024.
		this.setSize(1024, 1024);
		this.texturePaths = new String[] {"grf/game/tablero/parallax_0.jpg", "grf/game/hiscores/boton_hiscores.png"};
		// The base method reads texturePaths and the size set just above.
		super.creaBuildableTextures();
	}
}
