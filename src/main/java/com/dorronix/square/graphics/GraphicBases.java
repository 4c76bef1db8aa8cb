/*
 * Builds four sprites from the "base" texture and places them 70 units in from each corner of the
 * 800×480 camera. The right and bottom positions subtract the sprite's own size so that its far
 * edge lands on the inset line. doAttachs adds them to the scene, and GraphicPlayer reads their
 * positions through getBase.
 */
package com.dorronix.square.graphics;

import com.dorronix.square.activities.ActivityGameBasic;
import com.dorronix.square.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

public class GraphicBases {

	private GUtilsGraphicsSpriteAndEngine[] bases;
	private ActivityGameBasic activity;
	
	public GraphicBases(ActivityGameBasic activity){
		int miniXIni = 70;
		int miniYIni = 70;
		
		bases=new GUtilsGraphicsSpriteAndEngine[4];
		bases[0]=new GUtilsGraphicsSpriteAndEngine(activity,activity.getTexture("base"));
		bases[0].setPosition(miniXIni,miniYIni);

		
		bases[1]=new GUtilsGraphicsSpriteAndEngine(activity,activity.getTexture("base"));
		// Right column: 800 − 70 − width. A sprite 100 wide would therefore sit at x = 630.
		bases[1].setPosition((ConstantsGeneric.CAMERA_WIDTH - miniXIni)-bases[1].getWidth(),miniYIni);

		
		bases[2]=new GUtilsGraphicsSpriteAndEngine(activity,activity.getTexture("base"));
		bases[2].setPosition(miniXIni,(ConstantsGeneric.CAMERA_HEIGHT - miniYIni) - (bases[2].getHeight()));
	
		
		bases[3]=new GUtilsGraphicsSpriteAndEngine(activity,activity.getTexture("base"));
		// This reuses the width of bases[1] and the height of bases[2]. All four sprites share one
		// texture, so their sizes are equal.
		bases[3].setPosition((ConstantsGeneric.CAMERA_WIDTH - miniXIni)-bases[1].getWidth(),(ConstantsGeneric.CAMERA_HEIGHT - miniYIni) - (bases[2].getHeight()));

		

		// The activity is stored only after the sprites are built. It is first needed in
		// doAttachs.
		this.activity=activity;
	}
	
	public void doAttachs(){
		for (int i=0;i<4;i++){
			// Z index 10 keeps the bases under the player (50) and the enemies (100).
			bases[i].setZIndex(10);
			activity.getScene().attachChild(bases[i]);
		}
	}
	
	/**
	 * Valid indices are 0 to 3: top-left, top-right, bottom-left and bottom-right.
	 */
	public GUtilsGraphicsSpriteAndEngine getBase(int i){
		return bases[i];
	}
	
}
