/*
 * A spinning enemy sprite. A PhysicsHandler moves it by its velocity on every update, and
 * onManagedUpdate keeps it inside the camera rectangle by forcing the sign of its speed. The
 * handler is built disabled. startEnemy places the enemy at random, picks a random X speed,
 * enables movement and sets inicializada. stopEnemy clears the flag and disables the handler. Only
 * while the flag is set does each frame test for contact with the activity's player, triggering
 * game over once, and bounce the enemy off the first edge it has crossed. The X speed and Y speed
 * are linked through setVelocityByX, so a faster horizontal speed means a slower vertical one.
 */
package com.dorronix.square.graphics;

import com.dorronix.square.activities.ActivityGamePlaying;
import com.dorronix.square.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;

public class GraphicEnemy extends GUtilsGraphicsSpriteAndEngine{
	private ActivityGamePlaying activity;
	private final PhysicsHandler mPhysicsHandler;
	private boolean inicializada;
	private int yIni;
	private int yFin;
	private int xIni;
	private int xFin;
	/**
	 * Always 1 here, so setVelocityByX uses the raw speeds.
	 */
	private float multiplicadorVelocity;
	
	public GraphicEnemy(ActivityGamePlaying activity,int i) {
		super(activity, activity.getTexture("enemy_"+i));
		this.activity=activity;
		multiplicadorVelocity=1;
		xIni=0;
		xFin=ConstantsGeneric.CAMERA_WIDTH;
		yIni=0;
		yFin=ConstantsGeneric.CAMERA_HEIGHT;
		inicializada=false;
		

		// The handler must be registered as an update handler (below) before it moves the sprite.
		mPhysicsHandler = new PhysicsHandler(this);
		// The initial speeds are X = 280 and Y = 560 − 280 = 280, but they have no effect until
		// startEnemy enables the handler.
		setVelocityByX(ConstantsGeneric.VELOCITY_ENEMY);
		registerUpdateHandler(mPhysicsHandler);
		// A full turn every 2 seconds, looping. This runs even while the handler is disabled.
		RotationModifier rm = new RotationModifier(2,0,359);
		LoopEntityModifier loop = new LoopEntityModifier(rm);
		registerEntityModifier(loop);
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);



		mPhysicsHandler.setEnabled(false);
	}
	
	
	public void startEnemy(){
		// The position is anywhere in [0,800)×[0,480), so an enemy can start partly off-screen.
		// The bounce checks then steer it back.
		int posx = (int)(Math.random()*xFin);
		int posy = (int)(Math.random()*yFin);
		setPosition(posx, posy);
		mPhysicsHandler.setEnabled(true);
		// The X speed falls in [150,250), so the Y speed falls in (310,410] and both start
		// positive. The enemy first moves right and down.
		setVelocityByX((float)(Math.random()*(ConstantsGeneric.MAX_VELOCITY_ENEMY_X-ConstantsGeneric.MIN_VELOCITY_ENEMY_X)+ConstantsGeneric.MIN_VELOCITY_ENEMY_X)); 
		inicializada=true;
	}
	
	public void stopEnemy(){
		inicializada=false;
		mPhysicsHandler.setEnabled(false);
	}
	
	
	
	// The Y speed is derived from the X speed so that both add up to twice the base velocity
	public void setVelocityByX(float velocityx){
		mPhysicsHandler.setVelocityX(multiplicadorVelocity*velocityx);
		// When the X speed is negative, adding it gives the same magnitude rule. For example, −200
		// gives 560 − 200 = 360. An X speed of 0 takes this branch and gives 560.
		if (velocityx>0){
			mPhysicsHandler.setVelocityY(multiplicadorVelocity*(2*ConstantsGeneric.VELOCITY_ENEMY)-velocityx);
		}else{
			mPhysicsHandler.setVelocityY(multiplicadorVelocity*(2*ConstantsGeneric.VELOCITY_ENEMY)+velocityx);
		}
	}
	
	/**
	 * These set an explicit sign rather than flipping the speed. An enemy that is still past the
	 * edge on the next frame therefore keeps heading back instead of reversing again.
	 */
	public void setPositiveX(){
		if (mPhysicsHandler.getVelocityX()<0){
			mPhysicsHandler.setVelocityX(mPhysicsHandler.getVelocityX()*-1);
		}
	}
	
	public void setNegativeY(){
		if (mPhysicsHandler.getVelocityY()>0){
			mPhysicsHandler.setVelocityY(mPhysicsHandler.getVelocityY()*-1);
		}
	}
	
	public void setPositiveY(){
		if (mPhysicsHandler.getVelocityY()<0){
			mPhysicsHandler.setVelocityY(mPhysicsHandler.getVelocityY()*-1);
		}
	}
	
	public void setNegativeX(){
		if (mPhysicsHandler.getVelocityX()>0){
			mPhysicsHandler.setVelocityX(mPhysicsHandler.getVelocityX()*-1);
		}
	}
	public void changeDirectionX(){
		mPhysicsHandler.setVelocityX(mPhysicsHandler.getVelocityX()*-1);
	}
	public void changeDirectionY(){
		mPhysicsHandler.setVelocityY(mPhysicsHandler.getVelocityY()*-1);
	}
	public float getVelocityX(){
		return mPhysicsHandler.getVelocityX();
	}
	public float getVelocityY(){
		return mPhysicsHandler.getVelocityY();
	}
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			if (inicializada){
				// isGameOver guards the call, so an overlap lasting several frames triggers
				// doGameOver only once.
				if (collidesWith(activity.getPlayer())){
					if (!activity.isGameOver()){
						activity.doGameOver();
					}
				}
				// The else-if chain handles one edge per frame. At a corner, Y is only corrected
				// once X is back in range.
				if (getX()<xIni){
					setPositiveX();
				}else if (getX()+getWidth()>xFin){
					setNegativeX();
				}else if (getY()<yIni){
					setPositiveY();
				}else if (getY()+getHeight()>yFin){
					setNegativeY();
				}
			}
		}
}
