/*
 * A translucent help panel that slides in from the left, together with a hand sprite that moves to
 * a target point and then bobs over it. doEntrar waits for a pause, slides the panel to x 400 and,
 * as that slide starts, sends the hand to its target. A tap slides the panel out again. When it
 * has left, an "inicial" panel either asks the activity's helps to show the next one or, after the
 * last, stores helpShowed, removes the hand and closes the activity. setActual must be told which
 * help is showing, so that the tap knows whether another one remains.
 */
package com.dorronix.square.resources;

import javax.microedition.khronos.opengles.GL10;

import android.util.Log;

import com.dorronix.square.activities.ActivityGameTutorial;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

/**
 * Clase para manejar el fondo de los helps. Esta clase se encarga de configurar
 * las animaciones donde salen los helps y la mano que los acompana
 */
class BackgroundHelp extends GUtilsGraphicsSpriteAndEngine {
	private final GUtilsGraphicsSpriteAndEngine mano;
	private final ActivityGameTutorial activity;
	/**
	 * Index of the help now shown; it is advanced here after each tap in the "inicial" sequence.
	 */
	private int actual;
	/**
	 * Only "inicial" chains to the next help; any other type just takes the hand away.
	 */
	private String type;
	// Whether the panel is already sliding out, so further taps are ignored until the next help
	private boolean saliendo;
	
	public BackgroundHelp(final ActivityGameTutorial activity, int zIndex, String type) {
		super(activity, activity.getTexture("help_background"), zIndex);
		
		this.activity = activity;
		this.type = type;
		
		// Starts 100 px past the left edge, off screen until doEntrar slides it in, and vertically
		// centred on y 240.
		setPosition(-getWidth()-100, 240-getHeight()/2);
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		setAlpha(0.6f);
		
		mano = new GUtilsGraphicsSpriteAndEngine(activity, 
				activity.getTexture("mano"), zIndex+1);
		// The hand waits off screen at x -100 until the first entrance moves it.
		mano.setPosition(-100, 0);
		mano.setAlpha(0.7f);
	}
	
	// Indica el numero de ayuda mostrandose actualmente
	public void setActual(int actual) {
		this.actual = actual;
	}

	// Acciones que se deben de realizar si se tocan las ayudas en la pantalla
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {		
		if(e.isActionDown() && !saliendo) {
			saliendo = true;
			MoveModifier mover = new MoveModifier(0.6f, getX(), -getWidth()-40, getY(), getY(), 
					EaseBackInOut.getInstance()) {
				@Override
				protected void onModifierFinished(final IEntity pItem) {
					super.onModifierFinished(pItem);
					// Cleared before the next help is shown, so that the panel accepts a tap
					// again.
					saliendo = false;
					
					if(type.equals("inicial")) {
						// With the six initial texts, indexes 0 to 4 show the next help; at 5
						// (size minus 1) the sequence ends.
						if(actual < (activity.getHelps().getHelpListInicial().size()-1)) {
							actual++;
							activity.getHelps().showHelpInitials(actual);
						} else {
							activity.getShared().setVariableBoolean("helpShowed", true);
							sacarMano(true);
						}
					} else {
						sacarMano(false);
					}
				}
			};
			registerEntityModifier(mover);
		}
		
		// Returns true even when the tap is ignored, so the touch is always consumed here.
		return true;
	}
	
	// Saca la mano de la pantalla; si es la ultima ayuda, al terminar cierra la actividad
	private void sacarMano(boolean fin) {
		// Stops the endless bobbing first; otherwise it would keep setting the hand's position
		// against the exit move.
		mano.clearEntityModifiers();
		
		MoveModifier sacar;
		if(fin) {
			sacar = new MoveModifier(2, mano.getX(), -mano.getWidth(), mano.getY(), mano.getY(), 
					EaseBackInOut.getInstance()) {
				@Override
				protected void onModifierFinished(final IEntity pItem) {
					super.onModifierFinished(pItem);
					// The activity is only closed after the hand has finished leaving the screen.
					activity.finish();
				}
			};
		} else {
			sacar = new MoveModifier(2, mano.getX(), -mano.getWidth(), mano.getY(), mano.getY(), 
					EaseBackInOut.getInstance());
		}
		
		mano.registerEntityModifier(sacar);
	}
	
	public void doEntrar(final float xObjeto, final float yObjeto, float pause) {
		float py = getY();
		// The target x that centres the panel on x 400.
		float px = 400-(getWidth()/2);
		Log.d("HELP", "entro " + pause + " " + py + "x" + px);
		
		MoveModifier entrar = new MoveModifier(1.2f, -getWidth(), px,
				py, py, EaseBackInOut.getInstance()) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				
				Log.d("HELP", "entro");
				
				// The hand's resting y is the target y plus half the hand's width.
				float manoY = yObjeto+mano.getWidth()/2;
				
				mano.clearEntityModifiers();
				
				MoveModifier manoArriba = new MoveModifier(0.2f, xObjeto, xObjeto, manoY, manoY-10);
				MoveModifier manoAbajo = new MoveModifier(0.2f, xObjeto, xObjeto, manoY-10, manoY);
				
				// The hand travels to the target in 1 s, then loops forever: 0.2 s up 10 px and
				// 0.2 s back down.
				SequenceEntityModifier secuencia = new SequenceEntityModifier(
						new MoveModifier(1f, mano.getX(), xObjeto, mano.getY(), manoY, 
								EaseBackInOut.getInstance()), new LoopEntityModifier(
										new SequenceEntityModifier(manoArriba, manoAbajo)));
				mano.registerEntityModifier(secuencia);
			}
		};
		// A move from the current position to itself acts only as a delay of pause seconds before
		// the entrance.
		MoveModifier pauseMod = new MoveModifier(pause, getX(), getX(), getY(), getY());
		
		registerEntityModifier(new SequenceEntityModifier(pauseMod, entrar));
	}
	
	public GUtilsGraphicsSpriteAndEngine getMano() {
		return mano;
	}
}
