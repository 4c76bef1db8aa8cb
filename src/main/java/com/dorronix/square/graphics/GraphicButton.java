/*
 * A menu button whose number (1 to 3) selects both its texture "boton_" + number and its label
 * string. The label is drawn twice: a coloured text and a black copy offset by a few units, both
 * tilted −35 degrees and centred on the sprite. doAttachs registers the sprite as a touch area and
 * adds the two texts as children, and startAnimation makes the label pulse while the shadow also
 * drifts. A touch-down builds the target activity's class name from the package name plus
 * ".activities.", then starts that activity through the application context.
 */
package com.dorronix.square.graphics;

import android.content.Intent;

import com.dorronix.square.R;
import com.dorronix.square.activities.ActivityGameMenu;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GraphicButton extends GUtilsGraphicsSpriteAndEngine{
	private Text texto; 
	private Text textoBlack; 
	private ActivityGameMenu activity;
	private int numero;
	
	public GraphicButton(ActivityGameMenu activity,int numero) {
		super(activity, activity.getTexture("boton_"+numero));
		this.activity=activity;
		// Each label text holds at most 20 characters, so a longer translated string would not
		// fit.
		texto=new Text(0,0,activity.getFontPoints().getFont(),"",20,activity.getVertexBufferObjectManager());
		textoBlack=new Text(0,0,activity.getFontBlack().getFont(),"",20,activity.getVertexBufferObjectManager());
		this.numero=numero;
		
		// Any number other than 1, 2 or 3 leaves the label empty.
		if (this.numero==1){
			texto.setText(activity.getText(R.string.start));
		}else if (this.numero==2){
			texto.setText(activity.getText(R.string.tutorial));
		}else if (this.numero==3){
			texto.setText(activity.getText(R.string.hiscore));
		}
		
		// The shadow copies the label only after the label text has been chosen.
		textoBlack.setText(texto.getText());
		
		// The texts are children of the button, so these coordinates are relative to the sprite
		// and centre the label on it.
		texto.setPosition(getMediumWidth()-texto.getWidth()/2, getMediumHeight()-texto.getHeight()/2);
		// The shadow sits 3 right and 2 down. It appears behind the label because doAttachs
		// attaches it first.
		textoBlack.setPosition(texto.getX()+3,texto.getY()+2);
		
		texto.setRotation(-35);
		textoBlack.setRotation(-35);
		

		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	public void doAttachs(){
		activity.getScene().registerTouchArea(this);
		activity.getScene().attachChild(this);
		attachChild(textoBlack);
		attachChild(texto);
	}
	
	/**
	 * The label loops a scale of 1 → 0.8 → 1, one second each way. The shadow runs the same scale
	 * loop in parallel with a 10-unit diagonal move. The move captures the shadow's position at
	 * the moment of the call, so call this after the constructor has placed the texts.
	 */
	public void startAnimation(){
		SequenceEntityModifier sesc = new SequenceEntityModifier(new ScaleModifier(1,1,0.8f),new ScaleModifier(1,0.8f,1));
		LoopEntityModifier le = new LoopEntityModifier(sesc);
		texto.registerEntityModifier(le);
		
		SequenceEntityModifier sescSombra = new SequenceEntityModifier(new ScaleModifier(1,1,0.8f),new ScaleModifier(1,0.8f,1));
		MoveModifier mmSombra = new MoveModifier(1,textoBlack.getX(),textoBlack.getX()+10,textoBlack.getY(),textoBlack.getY()+10);
		MoveModifier mmSombraRetorno = new MoveModifier(1,textoBlack.getX()+10,textoBlack.getX(),textoBlack.getY()+10,textoBlack.getY());
		// The return move runs first, so each loop starts by snapping the shadow to +10 and then
		// easing it back before moving out again.
		SequenceEntityModifier sescSombra2 = new SequenceEntityModifier(mmSombraRetorno,mmSombra);
		LoopEntityModifier leSombra2 = new LoopEntityModifier(sescSombra2);
		LoopEntityModifier leSombra = new LoopEntityModifier(sescSombra);
		textoBlack.registerEntityModifier(new ParallelEntityModifier(leSombra,leSombra2));
	}
	
	
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		if (e.isActionDown()){
			Intent myIntent = new Intent();
			
			String activityName="";
			
			if (numero==1){
				activityName="ActivityGamePlaying";
			}else if (numero==2){
				activityName="ActivityGameTutorial";
			}else if (numero==3){
				activityName="ActivityGameHiscores";
			}
			// For numero 1 the result is <package>.activities.ActivityGamePlaying. A number
			// outside 1 to 3 leaves the name ending in ".activities.".
			myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities."+activityName);
			// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
			// application context rather than from an Activity.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.getApplicationContext().startActivity(myIntent);
		}
		
		
		// Returning false leaves the touch unconsumed. The launch still happens only on the
		// action-down event.
		return false;
	}

}
