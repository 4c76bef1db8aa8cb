/*
 * Creates NUM_ENEMIES (4) GraphicEnemy sprites, one per texture "enemy_0" to "enemy_3", and
 * applies attach, start and stop to all of them together. doAttachs must run before doStart,
 * because the enemies only move and collide once they are in the scene.
 */
package com.dorronix.square.graphics;

import com.dorronix.square.activities.ActivityGamePlaying;
import com.dorronix.square.constants.ConstantsGeneric;

public class GraphicEnemies {
	
	private GraphicEnemy[] enemies;
	private ActivityGamePlaying activity;
	
	public GraphicEnemies(ActivityGamePlaying activity){
		enemies=new GraphicEnemy[ConstantsGeneric.NUM_ENEMIES];
		
		for (int i=0;i<ConstantsGeneric.NUM_ENEMIES;i++){
			enemies[i]=new GraphicEnemy(activity,i);
		}
		this.activity=activity;
	}
	
	public void doAttachs(){
		for (int i=0;i<ConstantsGeneric.NUM_ENEMIES;i++){
			// Z index 100 draws enemies above the player (50) and the bases (10).
			enemies[i].setZIndex(100);
			activity.getScene().attachChild(enemies[i]);
		}
	}
	
	public void doStart(){
		for (int i=0;i<ConstantsGeneric.NUM_ENEMIES;i++){
			enemies[i].startEnemy();
		}
	}
	
	public void doStop(){
		for (int i=0;i<ConstantsGeneric.NUM_ENEMIES;i++){
			enemies[i].stopEnemy();
		}
	}
}
