/*
 * A text that briefly announces a message. showText sets the string, centres it horizontally, and
 * runs a one-second move from Y 240 up to Y 140 with a back-out ease. The text is visible, and
 * showing is true, only while that move runs. doAttachs must have added it to the scene first.
 */
package com.dorronix.square.graphics;

import com.dorronix.square.activities.ActivityGamePlaying;
import com.dorronix.square.constants.ConstantsGeneric;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseBackOut;

public class GraphicMessages extends Text{
	private ActivityGamePlaying activity;
	private boolean showing;
	
	public GraphicMessages(ActivityGamePlaying activity) {
		// Holds at most 30 characters, hidden until showText.
		super(0,0,activity.getFontMensajes().getFont(),"",30,activity.getVertexBufferObjectManager());
		setZIndex(200);
		showing=false;
		this.activity=activity;
		setVisible(false);
	}
	
	public void doAttachs(){
		activity.getScene().attachChild(this);
	}
	
	
	public void showText(String text){
		setText(text);
		setPosition(ConstantsGeneric.CAMERA_WIDTH /2.0f - this.getWidth()/2.0f,ConstantsGeneric.CAMERA_HEIGHT/2.0f - this.getHeight()/2.0f);
		final GraphicMessages messages;
		messages=this;
		// Starts at the camera's vertical centre line (240) and stops at 140, with X unchanged.
		MoveModifier subir = new MoveModifier(1,getX(),getX(),ConstantsGeneric.CAMERA_HEIGHT/2.0f,100.0f+40,EaseBackOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// showing lets callers wait until the current message has finished.
				showing=true;
				messages.setVisible(true);
			}
			
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				showing=false;
				messages.setVisible(false);
			}
		};
		this.registerEntityModifier(subir);
	}
	
	public boolean isShowing(){
		return showing;
	}
}
