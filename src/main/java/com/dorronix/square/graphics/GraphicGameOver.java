/*
 * Shows the game-over panel and restarts play when it is tapped. doGameOver sets ended and slides
 * the message panel from just below the screen to the vertical centre. As the slide starts, it
 * fills in the score and the stored record and reveals a full-screen dimming layer. A touch-down
 * on the panel slides it back below the screen, guarded by saliendo so only one exit can run. When
 * that slide finishes, it hides the dimming layer, clears both flags, calls doStartGame and resets
 * the player. doAttachs must run first so that the panel is in the scene and registered for
 * touches.
 */
package com.dorronix.square.graphics;

import com.dorronix.square.R;
import com.dorronix.square.activities.ActivityGamePlaying;
import com.dorronix.square.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicGameOver{
	private GUtilsGraphicsSpriteAndEngine fondoAlpha;
	private GUtilsGraphicsSpriteAndEngine fondoMensaje;
	private ActivityGamePlaying activity;
	private Text points;
	private Text pointsMax;
	private Text textPoints;
	private Text textPointsMax;
	/**
	 * True from doGameOver until the exit slide finishes. Callers read it through isEnded.
	 */
	private boolean ended=false;
	private boolean saliendo=false;
	
	public GraphicGameOver(final ActivityGamePlaying activity){
		this.activity=activity;	

		// A final copy for use inside the anonymous modifier below.
		final ActivityGamePlaying act = activity;
		
		// A single-pixel texture scaled to the camera size, which dims the whole screen at 0.8
		// alpha. It is scaled about its centre, so it is centred on the camera.
		fondoAlpha = new GUtilsGraphicsSpriteAndEngine(activity,activity.getTexture("pixel_alpha"));
		fondoAlpha.setPosition(ConstantsGeneric.CAMERA_WIDTH/2-fondoAlpha.getMediumWidth(),ConstantsGeneric.CAMERA_HEIGHT/2-fondoAlpha.getMediumHeight());
		fondoAlpha.setScale(ConstantsGeneric.CAMERA_WIDTH,ConstantsGeneric.CAMERA_HEIGHT);
		fondoAlpha.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		fondoAlpha.setVisible(false);
		fondoAlpha.setAlpha(0.8f);
		// The panel uses z index 201, so it draws above this dimming layer (200).
		fondoAlpha.setZIndex(200);
		
		fondoMensaje = new GUtilsGraphicsSpriteAndEngine(activity,activity.getTexture("fondo_mensaje")){
			
			@Override
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				// One exit per game over: taps while the panel slides out are ignored
				if (e.isActionDown() && !saliendo){
					saliendo=true;
					// Moves vertically only, from the current Y down to 490 (480 + 10), just
					// off-screen, over 0.7 seconds.
					MoveModifier salir = new MoveModifier(0.7f,fondoMensaje.getX(),fondoMensaje.getX(),fondoMensaje.getY(),ConstantsGeneric.CAMERA_HEIGHT+10,EaseBackInOut.getInstance()){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							fondoAlpha.setVisible(false);
							ended=false;
							saliendo=false;
							// The game restarts before the player is reset, and reset hides the
							// player off-screen until a base is chosen.
							act.doStartGame();
							act.getPlayer().reset();
						}
						
					};
					this.registerEntityModifier(salir);
				}
				// Every touch on the panel is consumed, including those made during the exit
				// slide.
				return true;
			}
		};
		// Centred horizontally and parked 10 units below the bottom edge, so nothing shows until
		// doGameOver.
		fondoMensaje.setPosition(ConstantsGeneric.CAMERA_WIDTH/2-fondoMensaje.getMediumWidth(),ConstantsGeneric.CAMERA_HEIGHT + 10);
		fondoMensaje.setZIndex(201);
		
		
		// Each text holds at most 30 characters.
		points=new Text(0,0,activity.getFontPoints().getFont(),"",30,activity.getVertexBufferObjectManager());
		pointsMax=new Text(0,0,activity.getFontPoints().getFont(),"",30,activity.getVertexBufferObjectManager());
		textPoints=new Text(0,0,activity.getFontGameOver().getFont(),"",30,activity.getVertexBufferObjectManager());
		textPointsMax=new Text(0,0,activity.getFontGameOver().getFont(),"",30,activity.getVertexBufferObjectManager());
		
		

		
		
	}
	
	public void doAttachs(){
		activity.getScene().attachChild(fondoAlpha);
		activity.getScene().attachChild(fondoMensaje);
		activity.getScene().registerTouchArea(fondoMensaje);
		fondoMensaje.attachChild(points);
		fondoMensaje.attachChild(pointsMax);
		fondoMensaje.attachChild(textPoints);
		fondoMensaje.attachChild(textPointsMax);
	}
	
	
	public void doGameOver(){
		ended=true;
		
		// The target Y centres the panel. A panel 300 high stops at 240 − 150 = 90.
		MoveModifier entrar = new MoveModifier(0.7f,fondoMensaje.getX(),fondoMensaje.getX(),fondoMensaje.getY(),ConstantsGeneric.CAMERA_HEIGHT/2 - fondoMensaje.getHeight()/2,EaseBackInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				// The texts are filled when the slide starts, so they show the score at that
				// moment rather than at construction.
				super.onModifierStarted(pItem);
				textPoints.setText(activity.getText(R.string.msj_points));
				textPoints.setPosition(fondoMensaje.getMediumWidth()-textPoints.getWidth()/2,40);
				
				points.setText(activity.getPoints().getPoints()+"");
				points.setPosition(fondoMensaje.getMediumWidth()-points.getWidth()/2, 90);
				
				textPointsMax.setText(activity.getText(R.string.msj_record));
				// This reads the same key that GraphicPoints raises whenever the score passes it,
				// so the record already reflects this game if it was a new best.
				pointsMax.setText(activity.getShared().getVariableInt(ConstantsGeneric.SHARED_POINTS_NAME)+"");
				// The record lines are measured up from the panel's bottom. With a panel 300 high
				// and text 40 high, the label sits at y 160 and the value at y 190.
				textPointsMax.setPosition(fondoMensaje.getMediumWidth()-textPointsMax.getWidth()/2,fondoMensaje.getHeight()-100-pointsMax.getHeight());
				
				pointsMax.setPosition(fondoMensaje.getMediumWidth()-pointsMax.getWidth()/2, fondoMensaje.getHeight()-70-textPointsMax.getHeight());
				fondoAlpha.setVisible(true);
			}
		};
		fondoMensaje.registerEntityModifier(entrar);
	}

	public boolean isEnded(){
		return ended;
	}
	
}
